/*
 * Shows a centred dialog with a title and a body text. Its confirm button hands the body text to
 * the caller's copy callback and then closes, and its close icon only dismisses. The constructor
 * stores the text and callback; onCreate sets dlg_complaint as the content and writes the text
 * into it.
 */
package com.wb.wbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miriria.base_self_innovate.util.LogUtil;
import com.wb.wbs.R;

public class ComplaintDlg extends Dialog {
    private Context context;
    private OnClickListener listener;
    private String title;
    private String connectStr;


    public ComplaintDlg(Context context,String title,String content, OnClickListener listener) {
        super(context);
        this.context = context;
        this.title = title;
        this.connectStr = content;
        this.listener = listener;
        // Logs both strings at error level each time a dialog is built.
        LogUtil.e("connectDlg  title:"+title+"   content:"+content);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dlg_complaint);
        // The dialog is not cancelable, so the back key does not close it and only the two buttons
        // do.
        this.setCancelable(false);

        Window window = getWindow();
        // A transparent window background leaves only the layout's own background visible. The
        // window spans the full width and wraps its height.
        window.setBackgroundDrawableResource(R.color.trans);
        final WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.alpha = 1f;
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);



        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so a non-null listener must be
                // passed to the constructor. The copy happens before the dialog is dismissed.
                listener.copy(connectStr);
                dismiss();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(connectStr);

    }


    /**
     * Receives the body text when confirm is pressed.
     */
    public interface OnClickListener{

        void copy(String content);
    }

}
