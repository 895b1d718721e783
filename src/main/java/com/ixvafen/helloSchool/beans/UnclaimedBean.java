/*
 * Holds one order record as public string fields, read and written directly with no accessors;
 * AbnormalFragment, CompleteFragment and DeletedFragment use it as their list item type.
 */
package com.ixvafen.helloSchool.beans;

public class UnclaimedBean {

    public String ordersId;
    public String orderno; //完成订单标号
    public String moneys; //金额
    public String type; //类型
    public String intro; //简介
    public String conceal; //起点到终点的距离
    public String remark; //备注
    public String startaddress; //接单地点
    public String endaddress; //送达地点
    public String needtime; //需要时间
    public String sonId; //接单的人的id
    public String username; //接单人的姓名、
    public String tel; //接单人的电话
    public String title; //标题
    public String content; //内容
    public String avatar; //头像

    /**
     * Sets every field to an empty string, so a new instance never holds null until a caller
     * assigns one.
     */
    public UnclaimedBean() {
        this.ordersId = "";
        this.orderno = "";
        this.moneys = "";
        this.type = "";
        this.intro = "";
        this.conceal = "";
        this.remark = "";
        this.startaddress = "";
        this.endaddress = "";
        this.needtime = "";
        this.sonId = "";
        this.username = "";
        this.tel = "";
        this.title = "";
        this.content = "";
        this.avatar = "";
    }
}
