/*
 * Holds a post's own fields. Only the like count and the liked flag can change after parsing;
 * everything else is read-only.
 */
package com.miriria.base_self_innovate.model;

/**
 * A post's text, time and counts; hasLaud is whether the asking user liked it.
 */
public class CircleVo {
    private long id;
    private String content;
    private String timeStr;
    private long likes;
    private long comments;
    private boolean hasLaud;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public long getLikes() {
        return likes;
    }

    /**
     * Nothing ties likes to hasLaud, since setting one leaves the other as it was. A like on a
     * post showing 4 must set hasLaud to true and likes to 5, as two separate calls.
     */
    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public boolean isHasLaud() {
        return hasLaud;
    }

    public void setHasLaud(boolean hasLaud) {
        this.hasLaud = hasLaud;
    }
}
