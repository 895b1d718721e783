/*
 * Three public strings: code, android and ios, all initially null.
 */
package com.ixvafen.helloSchool.beans;

public class  EditionBean {
    public String code;
    public String android;
    public String ios;
}
