/*
 * Counts pages from 1: nextPage adds one with no upper limit, and reset returns to page 1.
 */
package com.miriria.base_self_innovate.util;

/**
 * Paging state of a list: pages count from 1.
 */
public class PageInfo {

    private static final int FIRST_PAGE = 1;

    private int page = FIRST_PAGE;

    public int getPage() {
        return page;
    }

    public void reset() {
        page = FIRST_PAGE;
    }

    public void nextPage() {
        page++;
    }

    public boolean isFirstPage() {
        return page == FIRST_PAGE;
    }
}
