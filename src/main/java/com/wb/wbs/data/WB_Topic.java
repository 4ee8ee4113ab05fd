package com.wb.wbs.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/** A topic kept on the device with its join state. */
@Entity
public class WB_Topic {
    @Id(autoincrement = true)
    private Long id;
    private long topicId;
    private String title;
    private String content;
    private String image;
    private boolean isJoin;

    @Generated(hash = 642508117)
    public WB_Topic(Long id, long topicId, String title, String content, String image, boolean isJoin) {
        this.id = id;
        this.topicId = topicId;
        this.title = title;
        this.content = content;
        this.image = image;
        this.isJoin = isJoin;
    }

    @Generated(hash = 1318421447)
    public WB_Topic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTopicId() {
        return this.topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getIsJoin() {
        return this.isJoin;
    }

    public void setIsJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }
}
