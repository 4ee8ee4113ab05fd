/*
 * Holds one comment read from backend data. It has only getters and no constructor, so its fields
 * can only be set by reflective parsing, and any field the data lacks stays 0 or null.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * A comment on a post with its author.
 */
public class CircleCommentsVo {
    private long id;
    private String content;
    private String timeStr;
    private UserVo userVo;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public UserVo getUserVo() {
        return userVo;
    }
}
