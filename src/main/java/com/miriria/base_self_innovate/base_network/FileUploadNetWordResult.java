package com.miriria.base_self_innovate.base_network;

import java.io.Serializable;

/**
 * The backend's answer to a file upload: code 1000 is success and data is the URL of the stored file.
 */
public class FileUploadNetWordResult implements Serializable {

    private int code;
    private String message;
    private Object data;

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
}
