package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wb.wbs.R;

/**
 * Asks before the account is cancelled; confirm hands over to the listener.
 */
public class CancellationDlg extends Dialog {
    private final OnClickListener listener;

    public CancellationDlg(Context context, OnClickListener listener) {
        super(context, R.style.App6CardDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cancellation);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.82f);
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
    }

    public interface OnClickListener {
        void confirm();
    }
}
