/*
 * Mutable holder of nine private string fields, each exposed through a getter and setter pair.
 * None of them has an initializer, so every getter returns null until its setter has been called.
 * The accessors store and return references as given, with no checks, so null or empty values pass
 * straight through.
 */
package com.ixvafen.helloSchool.beans;

public class DdAbnormalBean {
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
     * These five fields follow the same accessor pattern as touxiang and yinmixinxi above.
     */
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

    /**
     * tel is declared after its own accessors, which Java permits, so declaration order does not
     * affect behaviour.
     */
    private String tel;
    /**
     * tishi is the one field here that DdCompleteBean does not have.
     */
    private String tishi;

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

    public String getTishi() {
        return tishi;
    }

    public void setTishi(String tishi) {
        this.tishi = tishi;
    }
}
