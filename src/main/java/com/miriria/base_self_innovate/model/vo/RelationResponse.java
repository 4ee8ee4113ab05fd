/*
 * Wraps just the related user; getUserVo returns null when the data omits it.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * One row of the user's relation (follow) list.
 */
public class RelationResponse {
    private UserVo userVo;

    public UserVo getUserVo() {
        return userVo;
    }
}
