package com.talnetra.douwork.entity;

/** A server answer: code 200 on success, msg, and the data of the call. */
public class PartBaseEntity {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    @Override public String toString() {
        return "PartBaseEntity{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
