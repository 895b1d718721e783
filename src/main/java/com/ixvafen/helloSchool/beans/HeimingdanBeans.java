/*
 * Pairs a count with a list of HeimingdanBean entries; both start null.
 */
package com.ixvafen.helloSchool.beans;

import java.util.ArrayList;

public class HeimingdanBeans {
    public Integer count;
    public ArrayList<HeimingdanBean> content;
}
