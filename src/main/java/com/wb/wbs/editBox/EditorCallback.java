package com.wb.wbs.editBox;

import android.view.ViewGroup;

/**
 * Receives the result of {@link FloatEditorActivity}.
 */
public interface EditorCallback {
    /** The editor closed without a result. */
    void onCancel();

    /** The entered text, within the rule's lengths. */
    void onSubmit(String input);

    /** The editor's panel is on screen. */
    void onAttached(ViewGroup parent);
}
