/*
 * Holds four private strings behind plain getters and setters, matching WupinjiaoyiBean without
 * dizhitwo. Setters store whatever they receive, null included, and unset fields read back as
 * null.
 */
package com.ixvafen.helloSchool.beans;

public class XiaoyuanfuwuBean {
    private String jiage;
    private String shijian;
    private String dizhione;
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

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
