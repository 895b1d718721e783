package com.ixvafen.helloSchool.beans;

//校园服务详情
public class XiaoyuanfuwuxqBean {
}
