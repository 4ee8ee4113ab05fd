package com.miriria.base_self_innovate.base_;

/**
 * Hooks every MVP view has: a request began, ended, or has a message for the user.
 */
public interface BaseView {

    void onBegin();

    void onFinish();

    void onMessageShow(String msg);
}
