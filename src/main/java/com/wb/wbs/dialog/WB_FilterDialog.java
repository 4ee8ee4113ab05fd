/*
 * Shows a bottom-anchored dialog where the user picks a sex filter and an age, then reports both
 * to a registered listener when the commit button is tapped. onCreate sets the layout, binds the
 * views and positions the window, and only then calls init, which wires the click handlers and the
 * single-thumb seek bar. The fields type and age hold the current choice: button clicks update
 * type, the seek bar callback updates age, and commit reads both. setOnFilterListener has to be
 * called before commit is tapped, because onClick uses the listener directly.
 */
package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.wb.wbs.R;

/**
 * 筛选框
 */
public class WB_FilterDialog extends Dialog implements View.OnClickListener{

    private RangeSeekBar ageBar;
    private TextView boy, girl, noSex, commitBtn;
    private int type = 0;//0不限性别 1boy 2girl
    /**
     * Starts at 20 to match the seek bar's initial progress, so committing without dragging
     * reports age 20.
     */
    private int age = 20;

    /**
     * Receives the sex code (the same 0/1/2 values held in type) and the age as an int.
     */
    public interface OnFilterListener{
        /**
         * 提交筛选条件
         */
        void onFilter(int sex, int age);
    }

    private OnFilterListener listener;

    public void setOnFilterListener(OnFilterListener l){
        this.listener = l;
    }

    /**
     * Private, so outside callers get the no-title theme through the one-argument constructor.
     */
    private WB_FilterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WB_FilterDialog(Context context) {
        this(context, R.style.NoTitleDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById, and init runs last because it uses the bound
        // views.
        setContentView(R.layout.wb_dialog_filter);

        ageBar = findViewById(R.id.ageBar);
        boy = findViewById(R.id.boy);
        girl = findViewById(R.id.girl);
        noSex = findViewById(R.id.noSex);
        commitBtn = findViewById(R.id.commitBtn);

        // Tapping outside closes the dialog without calling the listener, so nothing is reported.
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        if (window != null) {
            // 设置弹窗的进入和退出动画
            window.setWindowAnimations(R.style.picker_view_slide_anim);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 弹窗高度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置控件宽度充满屏幕
        }
        init();
    }

    private void init(){
        boy.setOnClickListener(this);
        girl.setOnClickListener(this);
        noSex.setOnClickListener(this);

        commitBtn.setOnClickListener(this);

        // In single mode only the left value is meaningful, which is why onRangeChanged reads
        // leftValue.
        ageBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE);
        ageBar.setProgress(20);
        // Sets the indicator label to a fixed "20" so it matches the initial progress until the
        // first change.
        ageBar.setIndicatorTextStringFormat("20");
        ageBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(final RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The cast truncates, so a thumb value of 23.7 gives age 23, and the label shows
                // that truncated value.
                age = (int) leftValue;
                ageBar.setIndicatorTextStringFormat(String.valueOf(age));
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each sex button sets type and restyles all three buttons, so exactly one shows the
        // selected background.
        switch (v.getId()){

            case R.id.boy:
                type = 1;
                boy.setTextColor(Color.parseColor("#FFFFFF"));
                girl.setTextColor(Color.parseColor("#333333"));
                noSex.setTextColor(Color.parseColor("#333333"));
                boy.setBackgroundResource(R.drawable.select_bg);
                girl.setBackgroundResource(R.drawable.unselect_bg);
                noSex.setBackgroundResource(R.drawable.unselect_bg);
                break;

            case R.id.girl:
                type = 2;
                boy.setTextColor(Color.parseColor("#333333"));
                girl.setTextColor(Color.parseColor("#FFFFFF"));
                noSex.setTextColor(Color.parseColor("#333333"));
                boy.setBackgroundResource(R.drawable.unselect_bg);
                girl.setBackgroundResource(R.drawable.select_bg);
                noSex.setBackgroundResource(R.drawable.unselect_bg);
                break;

            case R.id.noSex:
                type = 0;
                boy.setTextColor(Color.parseColor("#333333"));
                girl.setTextColor(Color.parseColor("#333333"));
                noSex.setTextColor(Color.parseColor("#FFFFFF"));
                boy.setBackgroundResource(R.drawable.unselect_bg);
                girl.setBackgroundResource(R.drawable.unselect_bg);
                noSex.setBackgroundResource(R.drawable.select_bg);
                break;

            case R.id.commitBtn:
                // Reports the current choice; for example, tapping girl with the bar at 30 gives
                // onFilter(2, 30). The dialog then closes.
                listener.onFilter(type, age);
                dismiss();
                break;

        }
    }
}
