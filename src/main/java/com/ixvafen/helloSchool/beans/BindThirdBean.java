/*
 * Holds four public strings: weixin, apple, qq and tel, all initially null.
 */
package com.ixvafen.helloSchool.beans;

public class BindThirdBean {
    public String weixin;
    public String apple;
    public String qq;
    public String tel;
}
