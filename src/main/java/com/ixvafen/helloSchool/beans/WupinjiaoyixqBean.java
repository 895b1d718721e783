package com.ixvafen.helloSchool.beans;

//物品交易详情
public class WupinjiaoyixqBean {
}
