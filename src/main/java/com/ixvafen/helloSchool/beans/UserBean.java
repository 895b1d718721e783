/*
 * Holds a user's profile, account and login data as public string fields with no accessors or
 * validation; values such as status and confirm are kept as text, not numbers or booleans.
 */
package com.ixvafen.helloSchool.beans;

public class UserBean {
    public String memberId;
    public String tel; //手机号
    public String username;//用户名
    public String avatar;//头像
    public String truename;//真实姓名
    public String idcard;//身份证号
    public String school;//学校
    public String schoolclass;//班级
    public String schoolcard;
    public String confirm;//是否确认过身份
    public String status;//用户状态，1=正常，0=禁用
    public String sex;
    public String schoolcardimg;
    public String addtime;
    public String moneys;
    public String draw;//是否在提现
    public String logincode;
    public String token;
    public String had;
    /**
     * Sets each field to an empty string except draw, which is not assigned here and so starts as
     * null.
     */
    public UserBean() {
        this.memberId = "";
        this.tel = "";
        this.username = "";
        this.avatar = "";
        this.truename = "";
        this.idcard = "";
        this.school = "";
        this.schoolclass = "";
        this.schoolcard = "";
        this.confirm = "";
        this.status = "";
        this.sex = "";
        this.schoolcardimg = "";
        this.addtime = "";
        this.moneys = "";
        this.logincode = "";
        this.token = "";
        this.had = "";
    }
}
