/*
 * Lets the logged-in user edit their profile: avatar, nickname, birth date (shown as age and
 * constellation), hobbies and signature. Edits are held in fields (face, birth, hobby, sign) and
 * in the text views until Save. On Save, the profile is sent at once if no new picture was picked;
 * otherwise the picture is compressed and uploaded first, and the returned value is sent as the
 * avatar. When the update succeeds, autoLogin fetches the user again, and loginSuccess stores the
 * result and closes the screen. The nickname and signature share one floating editor, and
 * inputType tells onSubmit which of them the text belongs to.
 */
package com.wb.wbs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.base_network.FileUploadNetWordResult;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.mvp.autoLogin.AutoLoginPresenter;
import com.miriria.base_self_innovate.mvp.autoLogin.AutoLoginViews;
import com.miriria.base_self_innovate.mvp.updateUser.UpdateUserPresenter;
import com.miriria.base_self_innovate.mvp.updateUser.UpdateUserView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.StringUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.wb.wbs.R;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.bean.LG_UserHobbyBean;
import com.wb.wbs.databinding.WbActivityEditBinding;
import com.wb.wbs.dialog.LG_HobbyDlg;
import com.wb.wbs.editBox.EditorCallback;
import com.wb.wbs.editBox.FloatEditorActivity;
import com.wb.wbs.editBox.InputCheckRule;
import com.wb.wbs.utils.SignUtils;
import com.yy.editinformation.utils.GG_TimeUtil;
import com.yy.editinformation.utils.PhotoUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class WB_EditActivity extends VC_BaseActivity implements EditorCallback, UpdateUserView, AutoLoginViews {
    /**
     * Selects where onSubmit puts the editor's text: 1 is the nickname, 2 is the signature, and
     * any other value goes to the label view. It is set just before each openDefaultEditor call.
     */
    private int inputType = 1;
    private WbActivityEditBinding editBinding;
    private UserVo user;
    /**
     * Local path of the image picked through Matisse. While it is empty, Save skips the upload and
     * sends the profile directly.
     */
    private String face = "";
    /**
     * Value returned by a successful upload. While it is blank, updateUser sends the user's
     * current face instead.
     */
    private String newFace = "";
    private UpdateUserPresenter updateUserPresenter;
    private AutoLoginPresenter autoLoginPresenter;
    /**
     * Starts as the stored birth time and is replaced only when the picker accepts a date giving
     * an age of at least 18.
     */
    private long birth;
    //兴趣爱好
    private String hobby = "";
    //个性签名
    private String sign = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏透明// 设置状态栏黑色字体
        setTransparent();
        setStatusBarTextBlack();

        editBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_edit);
        editBinding.setEditHandler(new EditHandler());
        updateUserPresenter = new UpdateUserPresenter(this);
        autoLoginPresenter = new AutoLoginPresenter(this);

        init();
    }

    private void init() {
        user = AppUtil.getLoginResponse().getUserVo();
        birth = user.getBirth();

        hobby = user.getHobby();
        sign = user.getSign();

        if (user != null) {
            Glide.with(this).load(user.getFace()).circleCrop().into(editBinding.face);
            editBinding.nick.setText(user.getNick());
            // Age is derived from the birth time and shown with the 岁 suffix, for example "25岁".
            editBinding.age.setText(GG_TimeUtil.getAgeFromBirthTime(user.getBirth()) + "岁");
            // The birth time is formatted as yyyy-MM-dd before being mapped to a constellation
            // name.
            editBinding.xz.setText(GG_TimeUtil.date2Constellation(GG_TimeUtil.longToString(user.getBirth(), "yyyy-MM-dd")));
            editBinding.hobby.setText(hobby);
            editBinding.sign.setText(SignUtils.getUserSign());
        }
    }


    /**
     * 登录成功
     *
     * @param loginResponse
     */
    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        dissmissProgressDlg();
        // Storing the fresh response means later AppUtil.getLoginResponse() reads return the
        // updated profile.
        AppUtil.saveLoginResponse(loginResponse);
        showToast("更新成功，头像、昵称、个性签名审核通过后显示");

        finish();
    }

    /**
     * 登录失败
     *
     * @param msg
     */
    @Override
    public void loginFailed(String msg) {
        // The update has already gone through here, but the stored user is not refreshed and the
        // screen stays open.
        dissmissProgressDlg();
        showToast(msg);
    }


    /**
     * 更新成功
     *
     * @param netWordResult
     */
    @Override
    public void updateSuccess(NetWordResult netWordResult) {
        //更新本地用户资料
        autoLoginPresenter.autoLogin(AppUtil.getLoginResponse().getUserVo().getUserId());
    }

    /**
     * 更新失败
     *
     * @param msg
     */
    @Override
    public void updateFailed(String msg) {
        // The screen stays open with all edits kept, so Save can be pressed again.
        showCustomToast(msg);
        dissmissProgressDlg();
    }


    private void updateUser() {
        // The nickname is read (trimmed) from the text view, not from user. Sex, province and city
        // codes, occupation, height and weight pass through unchanged from the stored user, while
        // birth, sign and hobby come from the edited fields.
        updateUserPresenter.updateUser(user.getUserId(), editBinding.nick.getText().toString().trim(),
                StringUtil.isBlank(newFace) ? user.getFace() : newFace,
                user.getSex(),
                birth, user.getProCode(), user.getCityCode(),
                user.getOccupation(), user.getHeight(), user.getWeight(), sign, hobby);
    }

    private void upImageFile(String path) {
        File file = new File(path);
        // A missing file stops the chain here, so no profile update is sent.
        if (!file.exists()) {
            showCustomToast("文件不存在");
            dissmissProgressDlg();
            return;
        }

        // Posts the file to PROXY_SERVER_URL + "/api/file/upload" with 1001 as the last argument.
        // On each failure path the progress dialog is dismissed, but on success it stays open
        // while updateUser continues the chain.
        new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onUploadFail(String erroString) {
                dissmissProgressDlg();
                showCustomToast(erroString);
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult fileUploadNetWordResult) {
                // Only a SUCCESS code continues. The data is cast to String and used as the new
                // avatar.
                if (fileUploadNetWordResult.getCode() == NetWordResult.SUCCESS) {
                    newFace = (String) fileUploadNetWordResult.getData();

                    //更新用户资料
                    updateUser();
                } else {
                    showCustomToast("上传失败，请重试");
                    dissmissProgressDlg();
                }
            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {

            }

        }).upload(Constant.PROXY_SERVER_URL + "/api/file/upload", file, 1001);
    }


    @Override
    public void onMessageShow(String tip) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }

    public class EditHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.save:
                    // With no picked image, the update goes out directly. Otherwise the picked
                    // file passes through PhotoUtils.getSmallBitmap and compressAndSave, and the
                    // path that compressAndSave returns is uploaded.
                    if (StringUtil.isBlank(face)) {
                        updateUser();
                    } else {
                        String saveDir = PhotoUtils.compressAndSave(PhotoUtils.getSmallBitmap(face));
                        //上传头像
                        upImageFile(saveDir);
                    }
                    break;
                case R.id.back:
                    finish();
                    break;
                case R.id.nickRl:
                    // Nickname and signature open the same editor with different InputCheckRule
                    // values; inputType must be set before opening so the submitted text lands in
                    // the right field.
                    inputType = 1;
                    FloatEditorActivity.openDefaultEditor(getBaseContext(), WB_EditActivity.this, new InputCheckRule(8, 1));
                    break;
                case R.id.signRl:
                    inputType = 2;
                    FloatEditorActivity.openDefaultEditor(getBaseContext(), WB_EditActivity.this, new InputCheckRule(255, 1));
                    break;
                case R.id.hobbyRl:
                    new LG_HobbyDlg(WB_EditActivity.this, new LG_HobbyDlg.OnClicklistener() {
                        @Override
                        public void onSave(ArrayList<LG_UserHobbyBean> list) {
                            // Joins the texts of the selected items with commas, for example "A"
                            // and "B" selected gives "A,B". A blank buffer decides whether a comma
                            // goes first, and with nothing selected hobby becomes "".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isSelect()) {
                                    if (StringUtil.isBlank(stringBuffer.toString().trim())) {
                                        stringBuffer.append(list.get(i).getText());
                                    } else {
                                        stringBuffer.append(",").append(list.get(i).getText());
                                    }
                                }
                            }
                            hobby = stringBuffer.toString().trim();
                            editBinding.hobby.setText(hobby);
                        }
                    }).builder().show();
                    break;
                case R.id.ageRl:
                    checkBrith();
                    break;
                case R.id.xzRl:
                    // The options come from R.array.xz. Picking one changes only the xz text view,
                    // because updateUser takes no value from it.
                    List<String> list = Arrays.asList(BaseApplication.getINSTANCE().getResources().getStringArray(R.array.xz));
                    select(list, editBinding.xz);
                    break;
                case R.id.faceRl:
                    RxPermissions rxPermissions = new RxPermissions(WB_EditActivity.this);
                    final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
                    // The image picker opens only after storage read access is granted. It allows
                    // one image and uses request code 123, which onActivityResult checks.
                    rxPermissions.request(READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // 已经获取权限
                                Matisse.from(WB_EditActivity.this)
                                        .choose(MimeType.ofImage())//只显示图片
                                        .showSingleMediaType(true)
                                        .maxSelectable(1)
                                        .imageEngine(new GlideEngine())//图片加载引擎
                                        .forResult(123);
                            } else {
                                // 未获取权限
                                showCustomToast("请授权后使用");
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onAttached(ViewGroup parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 123 is handled. The first chosen path is shown in
        // the avatar view and kept in face for the upload on Save.
        if (resultCode == RESULT_OK && requestCode == 123) {
            Glide.with(getActivity()).load(Matisse.obtainPathResult(data).get(0)).circleCrop().into(editBinding.face);
            face = Matisse.obtainPathResult(data).get(0);
        }
    }

    @Override
    public void onSubmit(String input) {
        // The nickname goes both to the view and to user. The signature goes to the view and to
        // sign, which updateUser sends.
        if (inputType == 1) {
            editBinding.nick.setText(input.trim());
            user.setNick(input.trim());
        } else if (inputType == 2) {
            editBinding.sign.setText(input.trim());
            sign = input.trim();
        } else {
            editBinding.label.setText(input.trim());
        }
    }

    //生日选择
    private void checkBrith() {
        TimePickerBuilder pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Ages below 18 are rejected. The age, constellation and birth then stay as they
                // were.
                if (GG_TimeUtil.getAgeFromBirthTime(GG_TimeUtil.dateToLong(date)) < 18) {
                    showToast("年龄未满18~");
                    return;
                }
                // Reached only for ages of 18 or more. The same date sets the age text, the
                // constellation text and birth, so all three stay consistent.
                editBinding.age.setText(GG_TimeUtil.getAgeFromBirthTime(GG_TimeUtil.dateToLong(date)) + "岁");
                editBinding.xz.setText(GG_TimeUtil.date2Constellation(GG_TimeUtil.dateToString(date, "yyyy-MM-dd")));
                birth = GG_TimeUtil.dateToLong(date);
            }
        })
                .setCancelColor(0xFF333333)
                .setSubmitColor(0xFF2AC3B4);
        TimePickerView timePickerView = pickerView.build();
        timePickerView.show();//弹出时间选择器
    }

    //通用单项选择
    private void select(final List<String> list, final TextView textView) {
        OptionsPickerView singlePickerVew = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into list in the single column; the other two option
                // indexes are not used.
                textView.setText(list.get(options1));
            }
        })
                .isRestoreItem(false)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setLabels("", "", "")
                .isRestoreItem(true)
                .setCancelColor(0xFF333333)
                .setSubmitColor(0xFF2AC3B4)
                .setContentTextSize(20)
                .build();
        // If setPicker throws, the stack trace is printed and the picker is still shown.
        try {
            singlePickerVew.setPicker(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        singlePickerVew.show();
    }

}
