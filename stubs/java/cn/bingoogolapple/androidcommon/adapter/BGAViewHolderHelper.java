// Stand-in for BGABaseAdapter (androidcommon): view lookups and setters for one row, handed to fillData.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {
    private final View convertView;

    public BGAViewHolderHelper(View convertView) {
        this.convertView = convertView;
    }

    public ImageView getImageView(int viewId) {
        return convertView.findViewById(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        ((TextView) convertView.findViewById(viewId)).setText(text == null ? "" : text);
        return this;
    }
}
