package com.ixvafen.helloSchool.network;

/**
 * Every response body: {"code":200,"message":"...","datas":...}. code 200 is success, 999 a lost
 * session, anything else a failure whose message is shown.
 */
public class BaseEntityRes<T> {
    /**
     * int, so a body without code reads as 0, which counts as a failure.
     */
    public int code;
    public String message;
    /**
     * Null when the body has no datas.
     */
    public T datas;
}
