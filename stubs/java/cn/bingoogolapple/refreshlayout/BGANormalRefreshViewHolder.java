// Stand-in for BGARefreshLayout: the pull-down header and loading-more footer (text and spinner) of a BGARefreshLayout.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BGANormalRefreshViewHolder {
    private final Context context;
    private final boolean loadingMoreEnabled;
    private String pullDownRefreshText = "下拉刷新";
    private String releaseRefreshText = "释放更新";
    private String refreshingText = "加载中...";
    private String loadingMoreText = "加载中...";

    private LinearLayout headerView;
    private TextView headerText;
    private ProgressBar headerProgress;
    private LinearLayout footerView;
    private TextView footerText;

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
        if (footerText != null) {
            footerText.setText(text);
        }
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    int getHeaderHeight() {
        return dp(60);
    }

    View getRefreshHeaderView() {
        if (headerView == null) {
            headerView = row(getHeaderHeight());
            headerProgress = spinner();
            headerView.addView(headerProgress);
            headerText = label(pullDownRefreshText);
            headerView.addView(headerText);
            changeToIdle();
        }
        return headerView;
    }

    View getLoadMoreFooterView() {
        if (footerView == null) {
            footerView = row(dp(48));
            footerView.addView(spinner());
            footerText = label(loadingMoreText);
            footerView.addView(footerText);
        }
        return footerView;
    }

    void changeToIdle() {
        show(pullDownRefreshText, false);
    }

    void changeToPullDown() {
        show(pullDownRefreshText, false);
    }

    void changeToReleaseRefresh() {
        show(releaseRefreshText, false);
    }

    void changeToRefreshing() {
        show(refreshingText, true);
    }

    private void show(String text, boolean spinning) {
        if (headerText != null) {
            headerText.setText(text);
            headerProgress.setVisibility(spinning ? View.VISIBLE : View.GONE);
        }
    }

    private LinearLayout row(int height) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(0xFFF2F2F2);
        row.setMinimumHeight(height);
        return row;
    }

    private ProgressBar spinner() {
        ProgressBar progress = new ProgressBar(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(8);
        progress.setLayoutParams(lp);
        return progress;
    }

    private TextView label(String text) {
        TextView label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setText(text);
        return label;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
