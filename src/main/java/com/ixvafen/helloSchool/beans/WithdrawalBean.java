/*
 * Holds one public Amount string as text; it starts null until assigned.
 */
package com.ixvafen.helloSchool.beans;

//提现金额
public class WithdrawalBean {
    public String Amount;
}
