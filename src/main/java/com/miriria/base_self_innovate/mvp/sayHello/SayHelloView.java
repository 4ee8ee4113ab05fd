/*
 * Callbacks for a greeting: the raw result on success, a message on failure.
 */
package com.miriria.base_self_innovate.mvp.sayHello;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface SayHelloView extends BaseView {
    void sayHelloSuccess(NetWordResult netWordResult);

    void sayHelloFailed(String message);
}
