/*
 * SMS-code login. Both buttons validate the phone first. The code button disables itself and asks
 * the code presenter: a success starts a 60-second countdown that re-enables the button, and a
 * failure re-enables it at once. The login button sends phone and code to the login presenter,
 * which answers with a stored login and the main screen, with needRegister, or with a failure
 * toast. enterMain is shared with SexActivity, so both flows store the login and close the login
 * screens the same way.
 */
package com.miriria.module_login_register.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.mvp.codeGet.CodeGetPresenter;
import com.miriria.base_self_innovate.mvp.codeGet.CodeGetView;
import com.miriria.base_self_innovate.mvp.userLogin.UserLoginPresenter;
import com.miriria.base_self_innovate.mvp.userLogin.UserLoginView;
import com.miriria.base_self_innovate.util.ActivityCollector;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;

/**
 * Phone and SMS code login. A registered phone lands on the main screen; an unknown one goes on
 * to the sex screen to register.
 */
public class NoteLoginActivity extends BaseActivity implements View.OnClickListener, CodeGetView, UserLoginView {

    /**
     * The registration source of a phone login.
     */
    public static final int SOURCE_PHONE = 1;

    private EditText phoneEt;
    private EditText codeEt;
    private TextView getCodeTv;
    /**
     * Kept so onDestroy can cancel it; only the most recent timer is referenced.
     */
    private CountDownTimer countDownTimer;

    private CodeGetPresenter codeGetPresenter;
    private UserLoginPresenter userLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lr_activity_note_login);
        fullScreen(this, true);

        ((TextView) findViewById(R.id.title)).setText(R.string.lr_note_login_title);
        phoneEt = findViewById(R.id.phone);
        codeEt = findViewById(R.id.code);
        getCodeTv = findViewById(R.id.getCode);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);
        getCodeTv.setOnClickListener(this);

        codeGetPresenter = new CodeGetPresenter(this);
        userLoginPresenter = new UserLoginPresenter(this);
    }

    /**
     * The phone when it is a mainland mobile number, else null after a toast.
     */
    private String checkedPhone() {
        // The input is trimmed here, so surrounding spaces never fail the format check.
        String phone = phoneEt.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            showToast("请输入手机号");
            return null;
        }
        // Requires exactly 11 digits with a leading 1: a 1 followed by ten digits passes, while
        // ten digits in total or a leading 2 fails.
        if (!phone.matches("1\\d{10}")) {
            showToast("手机号格式不正确");
            return null;
        }
        return phone;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.getCode) {
            String phone = checkedPhone();
            if (phone != null) {
                // The button is disabled before the request so repeated taps cannot send several
                // codes. codeGetFailed or the end of the countdown re-enables it.
                getCodeTv.setEnabled(false);
                codeGetPresenter.codeGet(phone);
            }
        } else if (id == R.id.login) {
            String phone = checkedPhone();
            if (phone == null) {
                return;
            }
            String code = codeEt.getText().toString().trim();
            if (StringUtil.isBlank(code)) {
                showToast("请输入验证码");
                return;
            }
            // The code is only checked for blankness here; whether it is valid is left to the
            // login request.
            userLoginPresenter.userLogin(phone, code);
        }
    }

    private void startCountDown() {
        // Runs sixty ticks of one second each. onTick shows whole seconds left using integer
        // division, so 59,990 ms left shows 59s.
        countDownTimer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTv.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The button is restored only after the full minute, so it stays disabled from the
                // tap until then.
                getCodeTv.setEnabled(true);
                getCodeTv.setText(R.string.lr_get_code);
            }
        }.start();
    }

    @Override
    public void codeGetSuccess() {
        showToast("验证码已发送");
        startCountDown();
    }

    @Override
    public void codeGetFailed(String message) {
        getCodeTv.setEnabled(true);
        showToast(message);
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        enterMain(this, loginResponse);
    }

    /** Stores the login, opens the main screen and closes the login screens. */
    static void enterMain(Context from, LoginResponse loginResponse) {
        // The login is stored before navigating, so LoginActivity.isLoggedIn finds it on the next
        // start.
        AppUtil.saveLoginResponse(loginResponse);
        ARouter.getInstance().build(Constant.AROUTER_MAIN).navigation(from);
        // This follows the navigation request, so the main screen launch is already requested when
        // the collected activities are finished.
        ActivityCollector.clearAll();
    }

    @Override
    public void needRegister() {
        // The extra keys phone, code and source match the fields SexActivity injects.
        ARouter.getInstance().build(Constant.AROUTER_SEX)
                .withString("phone", phoneEt.getText().toString().trim())
                .withString("code", codeEt.getText().toString().trim())
                .withInt("source", SOURCE_PHONE)
                .navigation(this);
    }

    @Override
    public void loginFailed(String message) {
        showToast(message);
    }

    @Override
    public void onBegin() {
        // Both presenters share these callbacks, so the progress dialog covers code requests and
        // logins alike.
        showProgressDlg();
    }

    @Override
    public void onFinish() {
        dissmissProgressDlg();
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
