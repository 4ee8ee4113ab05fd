/*
 * Feedback screen. The data-bound layout forwards clicks and text edits to an inner handler, which
 * keeps the trimmed feedback text and contact in fields. Once both are non-empty, the handler
 * passes them to a FeedbackPresenter. The presenter reports back through the FeedbackView
 * callbacks: success closes the screen and shows a toast, and other messages are shown as toasts.
 */
package com.wb.wbs.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.miriria.base_self_innovate.mvp.feedback.FeedbackPresenter;
import com.miriria.base_self_innovate.mvp.feedback.FeedbackView;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.databinding.KjActivityFeedbackBinding;

public class KJ_FeedBackActivity extends VC_BaseActivity implements FeedbackView {

    private String content = "";
    private String contact = "";
    private FeedbackPresenter presenter;
    private KjActivityFeedbackBinding feedbackBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Created before the layout is bound, so it already exists when any handler click reaches
         // it.
         presenter = new FeedbackPresenter(this);

        feedbackBinding = DataBindingUtil.setContentView(this,R.layout.kj_activity_feedback);
        feedbackBinding.setFeedbackHandler(new FeedBackHandler());

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFeedBakc() {
        finish();
        showCustomToast("反馈成功，我们将跟进处理");
    }

    @Override
    public void onMessageShow(String message) {
        showCustomToast(message);
    }

    public class FeedBackHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.ok:
                    // content is stored trimmed, so input made only of spaces also counts as empty
                    // here.
                    if (content.equals("")) {
                        showToast("内容不能为空哦");
                        return;
                    }
                    if(StringUtil.isBlank(contact)){
                        showToast("请输入联系方式");
                        return;
                    }
                    // The presenter takes contact first and content second.
                    presenter.feedBack(contact,content);
                    break;
            }
        }

        public void onAfterTextChanged(Editable content) {
            // Qualified with the outer class because the parameter shadows the content field.
            KJ_FeedBackActivity.this.content = content.toString().trim();
        }

        public void onAfterText(Editable s) {
            // Kept trimmed, so the blank check above sees the same value the presenter receives.
            contact = s.toString().trim();
        }
    }
}
