/*
 * Holds a single public margin string, null until assigned.
 */
package com.ixvafen.helloSchool.beans;

public class FeeBean {
    public String margin;
}
