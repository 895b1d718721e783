/*
 * Mutable holder of eight private string fields, each with a getter and setter and all null until
 * set. It carries the same fields as DdAbnormalBean except tishi. The setters store whatever
 * reference they receive, null included, without checks.
 */
package com.ixvafen.helloSchool.beans;

public class DdCompleteBean {
    private String touxiang;
    private String yinmixinxi;

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public String getYinmixinxi() {
        return yinmixinxi;
    }

    public void setYinmixinxi(String yinmixinxi) {
        this.yinmixinxi = yinmixinxi;
    }


    /**
     * The six fields below use the same plain accessor pattern as the two above, with no
     * validation in either direction.
     */
    private String tel;
    private String name;
    private String jine;
    private String dizhione;
    private String dizhitwo;
    private String beizhu;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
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
