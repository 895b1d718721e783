package com.ixvafen.helloSchool.beans;

/**
 * One place in the location picker list.
 */
public class WeiZhiBean {
    public String name;         //位置名称
    public String address;      //详细地址
    public String province;     //省份
    public String city;         //城市
    public String district;     //区域
    public double lng;          //经度
    public double lat;          //纬度
    /**
     * Set on the client only, to mark which row in the list is chosen.
     */
    public boolean isSelect;    //是否选择
    public String photo;        //微信加的一个字段，指代微信位置列表中每个item左侧图标
}
