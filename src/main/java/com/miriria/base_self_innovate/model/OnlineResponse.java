/*
 * Has only getters, so all four fields come from parsed data. A reader branches on getDataType
 * before picking a user: 1 means onlineUserVo, and any other value, such as 2, means matchUserVo
 * with content.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * An entry of the topic feed: dataType 1 is an online user (onlineUserVo), any other a topic
 * (content) by matchUserVo.
 */
public class OnlineResponse {
    private int dataType;
    private UserVo onlineUserVo;
    private UserVo matchUserVo;
    private String content;

    public int getDataType() {
        return dataType;
    }

    public UserVo getOnlineUserVo() {
        return onlineUserVo;
    }

    public UserVo getMatchUserVo() {
        return matchUserVo;
    }

    public String getContent() {
        return content;
    }
}
