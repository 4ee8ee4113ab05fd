// Stand-in for BGARefreshLayout: the texts of the pull-down header and of the loading-more footer.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    private final Context context;
    private final boolean loadingMoreEnabled;
    String pullDownRefreshText = "下拉刷新", releaseRefreshText = "释放更新", refreshingText = "加载中...", loadingMoreText = "加载中...";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.context = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownRefreshText(String text) {
        pullDownRefreshText = text;
    }

    public void setReleaseRefreshText(String text) {
        releaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        refreshingText = text;
    }

    public void setLoadingMoreText(String text) {
        loadingMoreText = text;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /**
     * Header and footer are plain grey text rows here, without the library's arrow and spinner
     * animations.
     */
    TextView row() {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(0xFFF2F2F2);
        row.setTextColor(Color.DKGRAY);
        return row;
    }
}
