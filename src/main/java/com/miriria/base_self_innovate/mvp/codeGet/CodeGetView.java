/*
 * Begin and finish come from BaseView; these two report the SMS request's outcome, and failure
 * carries only its message.
 */
package com.miriria.base_self_innovate.mvp.codeGet;

import com.miriria.base_self_innovate.base_.BaseView;

public interface CodeGetView extends BaseView {

    /**
     * The backend made a code and sends it to the phone.
     */
    void codeGetSuccess();

    void codeGetFailed(String message);
}
