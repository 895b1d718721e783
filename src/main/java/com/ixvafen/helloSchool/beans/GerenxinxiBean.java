/*
 * Seventeen public string fields with no defaults; even numeric-looking ones such as moneys are
 * typed as String and read null until set.
 */
package com.ixvafen.helloSchool.beans;

public class GerenxinxiBean {
    public String addtime;
    public String avatar;
    public String confirm;
    public String draw;
    public String idcard;
    public String logincode;
    public String memberId;
    public String moneys;
    public String school;
    public String schoolcard;
    public String schoolcardimg;
    public String schoolclass;
    public String sex;
    public String status;
    public String tel;
    public String truename;
    public String username;
}
