/*
 * Callbacks that GetHobbyListPresenter uses to deliver the hobby name list on success, or the raw
 * result and message on failure.
 */
package com.miriria.base_self_innovate.mvp.getHobbyList;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import java.util.List;

public interface GetHobbyListView extends BaseView {

    void getHobbyListSuccess(List<String> hobbyList);

    void getHobbyListFailed(NetWordResult netWordResult, String message);

}
