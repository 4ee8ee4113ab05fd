/*
 * Shows the cancellation layout with a cancel and a confirm button, both routed to this dialog's
 * onClick. Either tap closes the dialog, and only a confirm tap goes on to the listener given at
 * construction.
 */
package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wb.wbs.R;

/** Asks before the account is cancelled; confirm hands over to the listener. */
public class CancellationDlg extends Dialog implements View.OnClickListener {
    private final OnClickListener listener;

    public CancellationDlg(Context context, OnClickListener listener) {
        // R.style.Dialog sets the theme of this dialog's window.
        super(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_cancellation);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss; the id check below decides only whether confirm is reported.
        dismiss();
        if (v.getId() == R.id.tv_confirm) {
            listener.confirm();
        }
    }

    public interface OnClickListener {
        void confirm();
    }
}
