/*
 * Reports whether a download record was accepted; failure carries only the message text.
 */
package com.miriria.base_self_innovate.mvp.downloadBehavior;

import com.miriria.base_self_innovate.base_.BaseView;

public interface DownloadBehaviorView extends BaseView {
    void addDownloadBehaviorSuccess();

    void addDownloadBehaviorFailed(String message);
}
