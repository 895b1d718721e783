/*
 * Two public strings, moneys and min, both starting as empty strings.
 */
package com.ixvafen.helloSchool.beans;

public class MyqianbaoBean {
    public String moneys="";
    public String min="";
}
