/*
 * Hosts a ViewPager of child fragments under clickable tab labels and a release button. THandler
 * switches pages or starts the release screen, and each page change restyles the tab labels so the
 * selected one stands out. init fills the tab and page lists and sets up the pager whenever the
 * view is created.
 */
package com.wb.wbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.wb.wbs.R;
import com.wb.wbs.adapter.ViewPagerAdapter;
import com.wb.wbs.databinding.WbFragmentTBinding;
import com.wb.wbs.dialog.WB_ReleaseDialog;
import com.wb.wbs.view.WB_SquareView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WB_TFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private WbFragmentTBinding tBinding;
    private Activity activity;
    private List<TextView> tabs = new ArrayList<>();
    private List<Fragment> views = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        tBinding = DataBindingUtil.inflate(inflater, R.layout.wb_fragment_t, container, false);
        tBinding.setTHandler(new THandler());
        // Climbs getParent to the outermost activity, which is handed to the page fragment;
        // requireNonNull throws if the fragment is not attached.
        activity = getActivity();
        while (Objects.requireNonNull(activity).getParent() != null) {
            activity = activity.getParent();
        }
        init();
        return tBinding.getRoot();
    }

    private void init() {
        // tabs and views must stay index-aligned, since changedTabState looks up tabs by page
        // position. A recreated view runs init again.
        tabs.clear();
        views.clear();
        tabs.add(tBinding.square);
        views.add(new WB_SquareView(activity, 0)) ;
        // getChildFragmentManager is used because the pages are fragments nested inside this one.
        ViewPagerAdapter tAdapter = new ViewPagerAdapter(getChildFragmentManager(), views);
        tBinding.squareViewPager.setAdapter(tAdapter);
        tBinding.squareViewPager.addOnPageChangeListener(this);
    }

    public class THandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.square:
                    tBinding.squareViewPager.setCurrentItem(0);
                    break;
                case R.id.topic:
                    tBinding.squareViewPager.setCurrentItem(1);
                    break;
                case R.id.release:
                    // WB_ReleaseDialog is launched through an Intent, so it runs as an activity of
                    // its own rather than as a dialog shown over this fragment.
                    Intent intent = new Intent(getContext(), WB_ReleaseDialog.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    // 修改标题显示
    private void changedTabState(int position) {
        // Example: position 0 gives tab 0 white text on login_btn, and every other tab grey text
        // on un_follow_bg.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(Color.parseColor(i == position ? "#FFFFFF" : "#666666"));
            tabs.get(i).setBackgroundResource(i == position ? R.drawable.login_btn : R.drawable.un_follow_bg);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab styles change only here. init does not style the tabs, so the layout's initial look
        // stays until the first page selection.
        changedTabState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
