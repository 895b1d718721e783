/*
 * Plain data holder for a single record, made of an img list of Pictures and eighteen public
 * string fields.
 */
package com.ixvafen.helloSchool.beans;

import java.util.ArrayList;

public class DaimaiDaiquBean {
    /**
     * img has no initializer, so it stays null until assigned, unlike the string fields, which
     * start as empty strings.
     */
    public ArrayList<Pictures> img;
    public  String ordersId="";
    public  String memberId="";
    public  String moneys="";
    public  String intro="";
    public  String remark="";
    public  String startaddress ="";
    public  String endaddress="";
    public  String needtime="";
    public  String addtime="";
    public  String avatar="";
    public  String username="";
    public  String conceal="";
    public  String title="";
    public  String content="";
    public  String margin="";
    public  String tel="";
    public  String status="";
    public  String my="";

}
