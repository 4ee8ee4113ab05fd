/*
 * Bundles a post's author, its text and counts, and its images into one feed item. It has only
 * getters, so every part comes from parsing.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * A post with its author and images.
 */
public class CircleListRespone {
    private UserVo userVo;
    private CircleVo circleVo;
    /**
     * Null, not empty, when the data has no image list, so a reader checks before looping.
     */
    private List<CircleResourceVo> circleResourceVos;

    public UserVo getUserVo() {
        return userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
