/*
 * Four public strings: reason, orderno, num and addtime; num is stored as text.
 */
package com.ixvafen.helloSchool.beans;

public class RevenueRecordBean {
    public String reason;
    public String orderno;
    public String num;
    public String addtime;

}
