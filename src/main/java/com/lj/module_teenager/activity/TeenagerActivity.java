package com.lj.module_teenager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lj.module_teenager.R;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.StringUtil;

/** 青少年模式: without a stored password it sets one (entered twice); with one it closes the mode. */
public class TeenagerActivity extends BaseActivity {

    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_pass1)
    LinearLayout ll_pass1;
    @BindView(R.id.ll_pass2)
    LinearLayout ll_pass2;
    @BindView(R.id.edt_pass1)
    EditText edt_pass1;
    @BindView(R.id.edt_pass2)
    EditText edt_pass2;
    @BindView(R.id.tv_pass1_1)
    TextView tv_pass1_1;
    @BindView(R.id.tv_pass1_2)
    TextView tv_pass1_2;
    @BindView(R.id.tv_pass1_3)
    TextView tv_pass1_3;
    @BindView(R.id.tv_pass1_4)
    TextView tv_pass1_4;
    @BindView(R.id.tv_pass2_1)
    TextView tv_pass2_1;
    @BindView(R.id.tv_pass2_2)
    TextView tv_pass2_2;
    @BindView(R.id.tv_pass2_3)
    TextView tv_pass2_3;
    @BindView(R.id.tv_pass2_4)
    TextView tv_pass2_4;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_done)
    TextView tv_done;

    private boolean closing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        setContentView(R.layout.activity_teenager);
        ButterKnife.bind(this);
        closing = !StringUtil.isBlank(AppUtil.getTeenagePassword());
        edt_pass1.addTextChangedListener(new BoxesWatcher(tv_pass1_1, tv_pass1_2, tv_pass1_3, tv_pass1_4));
        edt_pass2.addTextChangedListener(new BoxesWatcher(tv_pass2_1, tv_pass2_2, tv_pass2_3, tv_pass2_4));
        if (closing) {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.teenager_close_title);
            ((TextView) findViewById(R.id.tv_pass1_hint)).setText(R.string.teenager_input_password);
            ((TextView) findViewById(R.id.tv_confirm)).setText(R.string.teenager_confirm);
            showStep(ll_pass1, edt_pass1);
        }
    }

    private void showStep(LinearLayout step, EditText input) {
        ll_explain.setVisibility(View.GONE);
        ll_pass1.setVisibility(View.GONE);
        step.setVisibility(View.VISIBLE);
        showSoftInput(input);
    }

    @OnClick({R.id.tv_pass1_1, R.id.tv_pass1_2, R.id.tv_pass1_3, R.id.tv_pass1_4,
            R.id.tv_pass2_1, R.id.tv_pass2_2, R.id.tv_pass2_3, R.id.tv_pass2_4,
            R.id.tv_next, R.id.tv_done, R.id.back, R.id.tv_confirm})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            hideSoftInput();
            finish();
        } else if (id == R.id.tv_next) {
            showStep(ll_pass1, edt_pass1);
        } else if (id == R.id.tv_confirm) {
            confirmFirst();
        } else if (id == R.id.tv_done) {
            confirmSecond();
        } else {
            showSoftInput(v.getParent() == tv_pass1_1.getParent() ? edt_pass1 : edt_pass2);
        }
    }

    private void confirmFirst() {
        String password = edt_pass1.getText().toString();
        if (password.length() != 4) {
            showCustomToast(getString(R.string.teenager_input_password));
            return;
        }
        if (!closing) {
            edt_pass2.setText("");
            showStep(ll_pass2, edt_pass2);
            return;
        }
        if (password.equals(AppUtil.getTeenagePassword())) {
            AppUtil.clearTeenagePassword();
            showCustomToast(getString(R.string.teenager_closed));
            hideSoftInput();
            finish();
        } else {
            edt_pass1.setText("");
            showCustomToast(getString(R.string.teenager_wrong_password));
        }
    }

    private void confirmSecond() {
        String first = edt_pass1.getText().toString();
        String second = edt_pass2.getText().toString();
        if (!second.equals(first)) {
            edt_pass2.setText("");
            showCustomToast(getString(R.string.teenager_mismatch));
            return;
        }
        AppUtil.setTeenagePassword(first);
        showCustomToast(getString(R.string.teenager_opened));
        hideSoftInput();
        finish();
    }

    /** One dot per digit in the four boxes. */
    private static class BoxesWatcher implements TextWatcher {
        private final TextView[] boxes;

        BoxesWatcher(TextView... boxes) {
            this.boxes = boxes;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            for (int i = 0; i < boxes.length; i++) {
                boxes[i].setText(i < s.length() ? "●" : "");
            }
        }
    }
}
