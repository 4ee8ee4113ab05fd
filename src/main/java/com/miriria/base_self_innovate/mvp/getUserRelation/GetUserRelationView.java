/*
 * Callbacks for a page of user relations: the list and its count on success, only a message on
 * failure.
 */
package com.miriria.base_self_innovate.mvp.getUserRelation;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.vo.RelationResponse;

import java.util.List;

public interface GetUserRelationView extends BaseView {

    /**
     * Never null: missing data arrives as an empty list. total is the number of relations on this
     * page.
     */
    void getUserRelationList(List<RelationResponse> response, int total);

    void userListFiled(String message);
}
