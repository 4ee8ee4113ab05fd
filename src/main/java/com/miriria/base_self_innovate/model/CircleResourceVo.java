/*
 * Holds just the image address; it is read-only, so only parsing can fill it.
 */
package com.miriria.base_self_innovate.model;

/**
 * An image of a post.
 */
public class CircleResourceVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
