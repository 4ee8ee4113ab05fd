/*
 * Holds a full profile parsed from backend data. Everything is read-only except nick and face, the
 * only two fields that can be replaced in place.
 */
package com.miriria.base_self_innovate.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile; Serializable because screens pass it as the "userVo" extra.
 */
public class UserVo implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding,
     * removing or retyping a field makes copies serialized before the change unreadable.
     */
    private long userId;
    private String imId;
    private String nick;
    private String face;
    private int sex;
    private int age;
    /**
     * age, birth and vipEndTime are each kept as sent; nothing here derives age from birth or
     * checks whether vipEndTime has passed.
     */
    private long birth;
    private int height;
    private int weight;
    /**
     * Each place comes as a name-and-code pair, pro with proCode and city with cityCode. Changing
     * one value does not update its partner.
     */
    private String pro;
    private String proCode;
    private String city;
    private String cityCode;
    private String occupation;
    private String motion;
    private String hobby;
    private String sign;
    private int vip;
    private long vipEndTime;
    /**
     * Both lists are null when the data omits them. Serialization also needs the list objects
     * themselves to be serializable, as ArrayList is; otherwise writing the user out throws
     * NotSerializableException.
     */
    private List<String> photoList;
    private List<String> labelList;

    public long getUserId() {
        return userId;
    }

    public String getImId() {
        return imId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public long getBirth() {
        return birth;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getPro() {
        return pro;
    }

    public String getProCode() {
        return proCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getMotion() {
        return motion;
    }

    public String getHobby() {
        return hobby;
    }

    public String getSign() {
        return sign;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public List<String> getLabelList() {
        return labelList;
    }
}
