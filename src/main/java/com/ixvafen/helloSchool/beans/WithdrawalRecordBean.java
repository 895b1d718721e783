/*
 * Holds three public strings of one record; each starts null until assigned.
 */
package com.ixvafen.helloSchool.beans;

//提现信息
public class WithdrawalRecordBean {
    public String num;
    public String reason;
    public String addtime;
}
