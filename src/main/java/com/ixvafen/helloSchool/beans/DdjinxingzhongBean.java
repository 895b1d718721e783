/*
 * Flat record of sixteen public string fields, each starting as an empty string, so a field that
 * is never assigned reads as empty rather than null.
 */
package com.ixvafen.helloSchool.beans;

public class DdjinxingzhongBean {
    public  String memberId="";
    public  String ordersId="";
    public  String orderno="";
    public  String moneys="";
    public  String type="";
    public  String intro="";
    public  String conceal="";
    public  String remark="";
    public  String needtime="";
    public  String startaddress="";
    public  String endaddress="";
    public  String username="";
    public  String tel="";
    public  String avatar="";
    public  String title="";
    public  String content="";
}
