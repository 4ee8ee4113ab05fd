/*
 * Pairs a fetched user with a token object and a follow flag. The user and the token can only be
 * read after parsing.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * A user as fetched by getUser; hasRelation tells whether the asking user follows them.
 */
public class UserDetailResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    private boolean hasRelation;

    public UserVo getUserVo() {
        return userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public boolean isHasRelation() {
        return hasRelation;
    }

    /**
     * The only setter, so the follow state can be flipped on this object in place while the rest
     * stays as parsed.
     */
    public void setHasRelation(boolean hasRelation) {
        this.hasRelation = hasRelation;
    }
}
