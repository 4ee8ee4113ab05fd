/*
 * Loading config either succeeds, possibly with a null response, or fails with a message, so a
 * success handler must null-check before reading any part.
 */
package com.miriria.base_self_innovate.mvp.config;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.ConfigResponse;

public interface ConfigDataView extends BaseView {

    /**
     * The response is null when the backend sent no data.
     */
    void getDataSuccess(ConfigResponse response);

    void getDataFailed(String message);
}
