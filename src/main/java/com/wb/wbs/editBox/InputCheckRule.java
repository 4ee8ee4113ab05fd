/*
 * Carries the maximum and minimum text lengths into FloatEditorActivity inside the Intent, which
 * is why it is Serializable; the constructor takes the maximum first.
 */
package com.wb.wbs.editBox;

import java.io.Serializable;

/** Length limits of the floating editor's text. */
public class InputCheckRule implements Serializable {
    private final int maxLength;
    private final int minLength;

    public InputCheckRule(int maxLength, int minLength) {
        this.maxLength = maxLength;
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }
}
