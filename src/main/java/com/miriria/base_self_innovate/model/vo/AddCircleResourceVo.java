/*
 * A write-only holder that the caller fills and serializes, so the field names become the JSON
 * keys the request expects, for example {url, width: 1080, height: 720}.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * An uploaded image of a new post, sent as JSON in the add-circle request.
 */
public class AddCircleResourceVo {
    private String url;
    private int width;
    private int height;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
