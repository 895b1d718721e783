/*
 * Holds four public fields with no constructor; strings start null, ints zero.
 */
package com.ixvafen.helloSchool.beans;

public class WebBean {
    public int Id;
    public String RealName;
    public int UserId;
    public String VideoPath;//视频路径

}
