package com.ixvafen.helloSchool.beans;

//异常申报
public class YichangshenbaoBean {
}
