package com.wb.wbs.editBox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.wb.wbs.R;

/**
 * A floating input panel over the calling screen. The text is held to the rule's maximum length
 * and handed to the callback on submit.
 */
public class FloatEditorActivity extends Activity {
    public static final String KEY_RULE = "rule";

    // An Intent cannot carry the callback, so the screen that opens the editor is kept here.
    private static EditorCallback pendingCallback;

    private EditorCallback callback;
    private InputCheckRule rule;
    private EditText etContent;
    private TextView tvCount;
    private boolean delivered;

    public static void openDefaultEditor(Context context, EditorCallback callback, InputCheckRule rule) {
        pendingCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        intent.putExtra(KEY_RULE, rule);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_editor);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        callback = pendingCallback;
        pendingCallback = null;
        rule = (InputCheckRule) getIntent().getSerializableExtra(KEY_RULE);
        if (rule == null) {
            rule = new InputCheckRule(Integer.MAX_VALUE, 0);
        }

        etContent = findViewById(R.id.et_content);
        tvCount = findViewById(R.id.tv_count);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rule.getMaxLength())});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        showCount();
        etContent.requestFocus();

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.float_editor_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        if (callback != null) {
            callback.onAttached((ViewGroup) findViewById(R.id.float_editor_root));
        }
    }

    private void showCount() {
        if (rule.getMaxLength() < Integer.MAX_VALUE) {
            tvCount.setText(etContent.length() + "/" + rule.getMaxLength());
        }
    }

    private void submit() {
        String text = etContent.getText().toString().trim();
        if (text.length() < rule.getMinLength()) {
            Toast.makeText(this, "至少输入" + rule.getMinLength() + "个字", Toast.LENGTH_SHORT).show();
            return;
        }
        delivered = true;
        if (callback != null) {
            callback.onSubmit(text);
        }
        finish();
    }

    @Override
    public void finish() {
        if (!delivered && callback != null) {
            delivered = true;
            callback.onCancel();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
