package com.miriria.base_self_innovate.base_;

public interface BasePresenter {

    void start();

    void stop();
}
