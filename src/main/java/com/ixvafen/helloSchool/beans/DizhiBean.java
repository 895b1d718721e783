/*
 * Ten public string fields with no initializers; each, including lat and lng, is null until set.
 */
package com.ixvafen.helloSchool.beans;

public class DizhiBean {
    public String addressId;
    public String addressed;
    public String addtime;
    public String defaults;
    public String intro;
    public String lat;
    public String lng;
    public String memberId;
    public String name;
    public String tel;
}
