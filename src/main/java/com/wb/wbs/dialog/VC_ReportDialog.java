/*
 * A dialog with no title bar showing the vc_dialog_report layout with a scale window animation;
 * the click handler on its report text has an empty body. All setup runs in init from the
 * constructor, so the content is in place before show.
 */
package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wb.wbs.R;

public class VC_ReportDialog extends Dialog {

    public VC_ReportDialog(@NonNull Context context) {
        super(context);
        init();
    }


    private void init() {
        // The window feature must be requested before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vc_dialog_report, null);
        TextView tvReport = view.findViewById(R.id.tv_report);
        setContentView(view);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        // The animation comes from a style resource that defines the window's enter and exit
        // animations.
        dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
        }
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
