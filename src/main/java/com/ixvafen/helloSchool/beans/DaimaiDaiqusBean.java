/*
 * Pairs a count with a list of DaimaiDaiquBean records; both start null.
 */
package com.ixvafen.helloSchool.beans;

import java.util.List;

public class DaimaiDaiqusBean {
    public Integer count;
    public List<DaimaiDaiquBean> content;
}
