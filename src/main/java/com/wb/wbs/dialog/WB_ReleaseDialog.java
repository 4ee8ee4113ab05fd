/*
 * Runs an Activity laid out as a bottom sheet for publishing a post made of one image and some
 * text. Tapping the image asks for storage permissions and opens a single-image picker, and
 * onActivityResult stores the chosen local path in imgUrl and shows a preview. Tapping release
 * checks that both the image and the text are present, shows a progress dialog, compresses the
 * image and uploads it. On a successful upload it builds a one-item resource list as JSON and
 * passes it to AddCirclePresenter. The presenter answers through addCircleSuccess or
 * addCircleFailed, and each of them closes the progress dialog.
 */
package com.wb.wbs.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.FileUploadNetWordResult;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.miriria.base_self_innovate.dialog.CustomProgressDlg;
import com.miriria.base_self_innovate.model.vo.AddCircleResourceVo;
import com.miriria.base_self_innovate.mvp.addCircle.AddCirclePresenter;
import com.miriria.base_self_innovate.mvp.addCircle.AddCircleView;
import com.miriria.base_self_innovate.util.ToastCommon;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wb.wbs.R;
import com.wb.wbs.utils.GlideImgUtil;
import com.yy.editinformation.utils.PhotoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 发布动态弹框
 */
public class WB_ReleaseDialog extends Activity implements View.OnClickListener, AddCircleView {

    private ImageView img, delete;
    private TextView release;
    private EditText content;
    /**
     * Local file path of the picked image, not a remote URL; an empty string means no image is
     * chosen, and release checks for that.
     */
    private String imgUrl = "";

    /**
     * Trimmed text kept in step with the input by the watcher, so whitespace-only input counts as
     * empty.
     */
    private String contentStr = "";

    private AddCirclePresenter addCirclePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wb_dialog_release);

        img            = findViewById(R.id.img);
        delete         = findViewById(R.id.delete);
        content        = findViewById(R.id.content);
        release        = findViewById(R.id.release);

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
        img.setOnClickListener(this);
        delete.setOnClickListener(this);
        release.setOnClickListener(this);

        // The presenter gets this Activity as its AddCircleView, so its results come back to
        // addCircleSuccess and addCircleFailed.
        addCirclePresenter = new AddCirclePresenter(this);

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trims on every change, so "  hi " is stored as "hi".
                contentStr = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private CustomProgressDlg dlg;


    public void showProgressDlg() {
        // Created only when needed; if a dialog already exists it is shown again instead of being
        // replaced.
        if (dlg == null) {
            dlg = new CustomProgressDlg(this, R.style.DialogStyle, false);
        }

        dlg.show();
    }

    public void dismissProgressDlg() {
        // Does nothing when no dialog is showing. Clearing the reference makes the next
        // showProgressDlg build a new dialog.
        if ((dlg != null) && dlg.isShowing()) {
            dlg.dismiss();
            dlg = null;
        }
    }

    private void addCircle(String listJson){
        // Sends the trimmed text, the fixed byte argument 1 and the JSON resource list; the
        // outcome arrives through the view callbacks.
        addCirclePresenter.addCircle(contentStr, (byte)1, listJson);
    }

    /**
     * Each exit path either goes on to addCircle or closes the progress dialog opened by the
     * release click.
     */
    private void upImageFile(final String path) {
        File imgFile = new File(path);
        // A missing compressed file ends the flow here with a toast.
        if (!imgFile.exists())
        {
            ToastCommon.showMyToast(getBaseContext(), "文件不存在");
            dismissProgressDlg();
            return;
        }

        new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult fileUploadNetWordResult) {
                // Any code other than SUCCESS is shown as an upload failure.
                if (fileUploadNetWordResult.getCode() == NetWordResult.SUCCESS)
                {
                    // 只解码边界，获取图片的宽度和高度
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds only the dimensions are read and no bitmap is
                    // allocated; they describe the compressed file at path.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path,options);
                    AddCircleResourceVo resourceVo = new AddCircleResourceVo();
                    // The returned data is cast to String and stored as the resource URL.
                    resourceVo.setUrl((String) fileUploadNetWordResult.getData());
                    resourceVo.setHeight(options.outHeight);
                    resourceVo.setWidth(options.outWidth);

                    List<AddCircleResourceVo> voList = new ArrayList<>();
                    voList.add(resourceVo);
                    Gson gson = new Gson();
                    // A list of one item serializes to a one-element JSON array.
                    String listJson = gson.toJson(voList);

                    // The progress dialog stays open here; the presenter callbacks close it.
                    addCircle(listJson);
                }
                else
                {
                    ToastCommon.showMyToast(getBaseContext(), "图片上传失败，请重试");
                    dismissProgressDlg();
                }
            }

            @Override
            public void onUploadFail(String errorMessage) {
                // A transport-level failure shows the message supplied by the upload utility.
                dismissProgressDlg();
                ToastCommon.showMyToast(getBaseContext(), errorMessage);
            }

            @Override
            public void onProgress(long total, long current, boolean done) {
            }

            @Override
            public void onAfterUpload() {
            }
        }).upload(Constant.PROXY_SERVER_URL + "/api/file/upload", imgFile, 1001);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img:
                // RxPermissions emits true only when both permissions are granted.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // Limits the picker to one image; request code 123 is the one
                                    // onActivityResult checks for.
                                    Matisse.from(WB_ReleaseDialog.this)
                                            .choose(MimeType.ofImage())
                                            .showSingleMediaType(true)
                                            .maxSelectable(1)
                                            .imageEngine(new GlideEngine())
                                            .forResult(123);
                                } else {
                                    ToastCommon.showMyToast(WB_ReleaseDialog.this, "未获取权限");
                                }
                            }
                        });
                break;

            case R.id.delete:
                // Restores the placeholder, so release is rejected until a new image is picked.
                imgUrl = "";
                img.setImageResource(R.drawable.release_add);
                delete.setVisibility(View.GONE);
                break;

            case R.id.release:
                // The image is checked before the text, so with neither set only the "choose
                // image" toast appears.
                if (imgUrl.equals("")){
                    Toast.makeText(getBaseContext(), "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (contentStr.equals("")){
                    Toast.makeText(getBaseContext(), "请输入内容~", Toast.LENGTH_SHORT).show();
                    return;
                }

                showProgressDlg();
                // The bitmap is downscaled and saved to a new file, and that file's path is
                // uploaded instead of imgUrl.
                upImageFile(PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(imgUrl)));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; the first path is used because only
        // one can be selected.
        if(resultCode == RESULT_OK && requestCode == 123){
            Glide.with(getBaseContext()).load(Matisse.obtainPathResult(data).get(0)).apply(RequestOptions.bitmapTransform(new GlideImgUtil(getBaseContext(), 10))).into(img);
            imgUrl = Matisse.obtainPathResult(data).get(0);
            delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: progress is shown through this Activity's own dialog rather than these
     * callbacks.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String message) {

    }

    @Override
    public void addCircleSuccess() {
        dismissProgressDlg();
        ToastCommon.showMyToast(getBaseContext(), "发布成功，审核通过后展示");
        // Closes the Activity once the post is accepted.
        finish();
    }

    @Override
    public void addCircleFailed(NetWordResult netWordResult, String message) {
        // Keeps the Activity open with the image and text intact, so the user can tap release
        // again.
        dismissProgressDlg();
        ToastCommon.showMyToast(getBaseContext(), message);
    }
}
