package com.miriria.base_self_innovate.base_network;

import java.io.Serializable;

/**
 * The backend's answer to every request. code 1000 is success; data is the payload as Gson read it
 * (map, list, string or number), to be converted with GsonUtil.
 */
public class NetWordResult implements Serializable {

    public static final int SUCCESS = 1000;

    private int code;
    private String message;
    private Object data;

    public NetWordResult() {
    }

    public NetWordResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NetWordResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
