// Stand-in for BGABaseAdapter (androidcommon): tap on a row of a BGARecyclerViewAdapter.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
