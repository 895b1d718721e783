/*
 * Holds a single jine string value behind a getter and setter.
 */
package com.ixvafen.helloSchool.beans;

public class AbnormalBean {
    private String jine;


    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }
}
