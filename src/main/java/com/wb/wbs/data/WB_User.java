package com.wb.wbs.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/** A chat partner kept on the device, so the local chat can show who it is with. */
@Entity
public class WB_User {
    @Id(autoincrement = true)
    private Long id;
    private long userId;
    private String nick;
    private String face;
    private int sex;
    private long birth;
    private String sign;

    @Generated(hash = 1193617287)
    public WB_User(Long id, long userId, String nick, String face, int sex, long birth, String sign) {
        this.id = id;
        this.userId = userId;
        this.nick = nick;
        this.face = face;
        this.sex = sex;
        this.birth = birth;
        this.sign = sign;
    }

    @Generated(hash = 1846722826)
    public WB_User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return this.face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirth() {
        return this.birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
