/*
 * Callbacks for loading a list of users: success gets the parsed UserVo list, failure only a
 * message.
 */
package com.miriria.base_self_innovate.mvp.getUserList;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

public interface GetUserListView extends BaseView {

    /**
     * Never null: missing data arrives as an empty list.
     */
    void GetUserListSuccess(List<UserVo> userList);

    void GetUserListFailed(String message);
}
