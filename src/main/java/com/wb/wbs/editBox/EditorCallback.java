/*
 * Three hooks that FloatEditorActivity calls: onAttached once its view exists, then at most one of
 * onSubmit or onCancel.
 */
package com.wb.wbs.editBox;

import android.view.ViewGroup;

/** Receives the result of {@link FloatEditorActivity}. */
public interface EditorCallback {
    void onCancel();

    void onSubmit(String input);

    void onAttached(ViewGroup parent);
}
