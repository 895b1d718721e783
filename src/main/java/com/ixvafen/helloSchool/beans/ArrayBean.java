/*
 * Generic list response that keeps ErrorBean's message and adds two item lists and a count.
 */
package com.ixvafen.helloSchool.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean {
    public ArrayList<M> list;
    public ArrayList<M> content;
    public int count;
}
