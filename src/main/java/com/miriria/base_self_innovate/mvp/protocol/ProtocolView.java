/*
 * Callbacks for a protocol request: its text on success, a message on failure.
 */
package com.miriria.base_self_innovate.mvp.protocol;

import com.miriria.base_self_innovate.base_.BaseView;

public interface ProtocolView extends BaseView {

    /**
     * The protocol's text; "" when the backend sent none.
     */
    void getProtocolSuccess(String content);

    void getProtocolFailed(String message);
}
