/*
 * Serializable record of ten public string fields, usable wherever a Serializable value is
 * required.
 */
package com.ixvafen.helloSchool.beans;

import java.io.Serializable;

public class IssueBillBean implements Serializable {
    public String type;
    public String jian;
    public String first;
    public String orderno;
    public String ordersId;
    public String addtime;
    public String jianmoneys;
    public String had;
    public String mymoneys;
    public String moneys;
}
