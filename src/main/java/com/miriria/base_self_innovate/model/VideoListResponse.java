/*
 * Holds one parsed video entry: an id, a title, a cover image address and a playable video
 * address. It has only getters, so any unset field stays 0 or null.
 */
package com.miriria.base_self_innovate.model;

/**
 * A video of the video list.
 */
public class VideoListResponse {
    private long id;
    private String title;
    private String coverUrl;
    private String videoUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
