/*
 * Holds three private strings behind plain getters and setters; date is stored as text, so parsing
 * or formatting it is left to callers, and unset fields read back as null.
 */
package com.ixvafen.helloSchool.beans;

public class XiaoxizhongxinBean {
    private String xiaoxileixing;

    private String xiaoxi;

    private String date;

    public String getXiaoxileixing() {
        return xiaoxileixing;
    }

    public void setXiaoxileixing(String xiaoxileixing) {
        this.xiaoxileixing = xiaoxileixing;
    }

    public String getXiaoxi() {
        return xiaoxi;
    }

    public void setXiaoxi(String xiaoxi) {
        this.xiaoxi = xiaoxi;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
