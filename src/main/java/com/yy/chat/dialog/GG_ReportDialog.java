/*
 * Builds a dialog pinned to the bottom edge whose rows come from the report_reasons string array,
 * one inflated row per entry. Tapping a row dismisses the dialog and then passes the listener a
 * SelectModel holding that row's index and text. The cancel row and taps outside only dismiss.
 */
package com.yy.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miriria.base_self_innovate.model.SelectModel;
import com.yy.chat.R;

/** Bottom sheet of report reasons: a tap hands the reason (index, text) to the listener. */
public class GG_ReportDialog extends Dialog {

    public interface OnReportListener {
        void report(SelectModel selectModel);
    }

    /**
     * May be null; taps then only close the dialog.
     */
    private final OnReportListener listener;

    public GG_ReportDialog(Context context, OnReportListener listener) {
        super(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg_dialog_report);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // With no window the sizing and animation are skipped and the dialog keeps the defaults of
        // its style.
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width, content height and bottom gravity make it open as a sheet that slides in
            // with picker_view_slide_anim.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        LinearLayout reasons = findViewById(R.id.reportReasons);
        String[] items = getContext().getResources().getStringArray(R.array.report_reasons);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.length; i++) {
            // Inflated against reasons but not attached (false), so the row gets that container's
            // layout params; addView at 139 attaches it.
            TextView item = (TextView) inflater.inflate(R.layout.gg_item_report_reason, reasons, false);
            item.setText(items[i]);
            // Made once per row and captured by that row's listener; e.g. the third entry always
            // reports SelectModel(2, items[2]).
            final SelectModel model = new SelectModel(i, items[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss comes first, so the sheet is already closing when the listener runs.
                    dismiss();
                    if (listener != null) {
                        listener.report(model);
                    }
                }
            });
            reasons.addView(item);
        }
        findViewById(R.id.reportCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
