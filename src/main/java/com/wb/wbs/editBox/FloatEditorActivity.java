/*
 * openDefaultEditor parks the callback in a static field and starts the activity with the
 * serialized rule. onCreate takes the callback out of that field, clears it, caps the input at the
 * rule's maximum length and passes the root view to onAttached. Submitting enough trimmed text
 * calls onSubmit and finishes. Cancel or a tap on the background finishes, and finish reports
 * onCancel unless a result was already delivered, so the callback hears at most once.
 */
package com.wb.wbs.editBox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.wb.wbs.R;

/** A floating input panel over the calling screen; the text, held to the rule's lengths, goes to the callback. */
public class FloatEditorActivity extends Activity implements View.OnClickListener {
    // An Intent cannot carry the callback.
    private static EditorCallback pendingCallback;

    private EditorCallback callback;
    private InputCheckRule rule;
    private EditText etContent;
    private boolean delivered;

    public static void openDefaultEditor(Context context, EditorCallback callback, InputCheckRule rule) {
        // Must be set before startActivity; a second call before onCreate runs replaces the first
        // callback.
        pendingCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class).putExtra("rule", rule);
        // Starting an activity from a context that is not an activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_editor);
        callback = pendingCallback;
        pendingCallback = null;
        rule = (InputCheckRule) getIntent().getSerializableExtra("rule");
        etContent = findViewById(R.id.et_content);
        // The filter stops typing beyond maxLength; the minimum is checked only on submit.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rule.getMaxLength())});
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.float_editor_root).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        if (callback != null) {
            callback.onAttached((ViewGroup) findViewById(R.id.float_editor_root));
        }
    }

    @Override
    public void onClick(View v) {
        // Example: with minLength 5, "  abc  " trims to "abc" of length 3, so a toast showing the
        // minimum appears and the panel stays open.
        String text = etContent.getText().toString().trim();
        if (v.getId() != R.id.tv_submit) {
            finish();
        } else if (text.length() < rule.getMinLength()) {
            Toast.makeText(this, "至少输入" + rule.getMinLength() + "个字", Toast.LENGTH_SHORT).show();
        } else {
            // Set before finish so the overridden finish does not also report onCancel.
            delivered = true;
            if (callback != null) {
                callback.onSubmit(text);
            }
            finish();
        }
    }

    @Override
    public void finish() {
        // Covers every exit that goes through finish, including the cancel button, the background
        // tap and the default back press.
        if (!delivered && callback != null) {
            delivered = true;
            callback.onCancel();
        }
        super.finish();
    }
}
