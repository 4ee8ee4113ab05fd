/*
 * Shows an image in a full-screen, non-cancelable modal dialog with an optional close button, and
 * reports show, dismissal and image taps to a listener supplied by the caller. Callers must call
 * builder() before show(), because builder() creates the Dialog that show() uses.
 */
package com.miriria.base_self_innovate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.miriria.base_self_innovate.R;
import com.miriria.base_self_innovate.util.ScreenUtil;

public class LoadBeanDlg {
    private   Context context;
    private     Dialog dialog;
    private View view;
    private String imgPath;
    private boolean showClose;
    private OnClickListener listener;
    /**
     * listener is called without null checks in show() and in both click handlers, so it must not
     * be null.
     */
    public LoadBeanDlg(Context context,String imgPath,boolean showClose,OnClickListener listener){
        this.context=context;
        this.imgPath=imgPath;
        this.showClose=showClose;
        this.listener=listener;
    }

    /**
     * Each call inflates a new view and creates a new Dialog, replacing the earlier reference
     * without dismissing an earlier dialog.
     */
    public  LoadBeanDlg builder(){
       view= LayoutInflater.from(context).inflate(R.layout.dialog_loadbean,null);
        // Before Glide loads imgPath into the image view, the corner radius of 10 dp is converted
        // to this device's pixels.
        Glide.with(context).load(imgPath).apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 10)))).into((ImageView)view.findViewById(R.id.img_content));
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDissmiss();
               dissmiss();
            }
        });
        // Tapping the parent view reports dismissal, closes the dialog, and then fires onClick, so
        // onClick runs after the dialog is gone.
        view.findViewById(R.id.rl_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDissmiss();
                dialog.dismiss();
                listener.onClick();
            }
        });
        if(showClose){
            view.findViewById(R.id.img_close).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.img_close).setVisibility(View.GONE);
        }
        dialog = new Dialog(context, R.style.DialogStyle);
        // With outside-touch and back-key cancellation both off, the dialog closes only through
        // the two click handlers or a call to dissmiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        //设置背景变暗程度
        dialog.getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wl);
        dialog.setContentView(view);
        return this;
    }
    /**
     * Throws NullPointerException if builder() was not called first. onShow fires before the
     * dialog appears.
     */
    public void show(){
        listener.onShow();
        dialog.show();
    }
    /**
     * Unlike the close button, this does not call onDissmiss. It does nothing before builder() or
     * while the dialog is hidden.
     */
    public void dissmiss(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
    public interface OnClickListener{
        void onClick();
        void onShow();
        void onDissmiss();
    }
}
