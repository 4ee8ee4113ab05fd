/*
 * Read-only parsed texts. In the empty ConfigVo that ConfigResponse starts with, both getters
 * return null until config data loads.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * Texts of the config: the complaint dialog's title and body.
 */
public class ConfigVo {
    private String complaintTitle;
    private String complaintContent;

    public String getComplaintTitle() {
        return complaintTitle;
    }

    public String getComplaintContent() {
        return complaintContent;
    }
}
