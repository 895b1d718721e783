/*
 * Holds five private strings, each exposed through a plain getter and setter pair with no checks,
 * defaults or conversion, so an unset field reads back as null.
 */
package com.ixvafen.helloSchool.beans;

public class WupinjiaoyiBean {
    private String jiage;
    private String shijian;
    private String dizhione;
    /**
     * This is the one field that XiaoyuanfuwuBean lacks; the other four fields and their accessors
     * match it.
     */
    private String dizhitwo;
    private String beizhu;

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getDizhione() {
        return dizhione;
    }

    public void setDizhione(String dizhione) {
        this.dizhione = dizhione;
    }

    public String getDizhitwo() {
        return dizhitwo;
    }

    public void setDizhitwo(String dizhitwo) {
        this.dizhitwo = dizhitwo;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
