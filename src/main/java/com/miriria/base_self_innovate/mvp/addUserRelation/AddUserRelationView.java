/*
 * View callbacks for the add-relation request: the raw result on success, only the error message
 * on failure.
 */
package com.miriria.base_self_innovate.mvp.addUserRelation;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface AddUserRelationView extends BaseView{
    void addUserRelationListSuccess(NetWordResult netWordResult);
    void addUserRelationListFiled(String message);
}
