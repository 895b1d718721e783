/*
 * Carries payment request values as public strings; the annotation makes Gson read and write the
 * JSON key package into packages, since package is a Java keyword.
 */
package com.ixvafen.helloSchool.beans;

import com.google.gson.annotations.SerializedName;

public class ZaixianzhifuBean {
    //秒
    public String timestamp;
    //随机数
    public String noncestr;
    //商家向财付通申请的商家id
    public String partnerid;
    //预付款Id
    public String prepayid;
    //签名
    public String sign;
    public String appid;
    //扩展字段 暂填写固定Sign=WXPay
    @SerializedName("package") public String packages ;
    public String orderString;
    public String had;
}
