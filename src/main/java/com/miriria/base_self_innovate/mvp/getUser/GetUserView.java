/*
 * Callbacks for loading one user's details; a failure brings only a message, with no result
 * object.
 */
package com.miriria.base_self_innovate.mvp.getUser;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

public interface GetUserView extends BaseView {

    /**
     * Never null: missing data arrives as an empty UserDetailResponse.
     */
    void getUserSuccess(UserDetailResponse response);

    void getUserFailed(String message);
}
