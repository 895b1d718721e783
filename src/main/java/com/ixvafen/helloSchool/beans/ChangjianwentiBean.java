package com.ixvafen.helloSchool.beans;

/**
 * One FAQ entry; questionId is put into the detail page URL.
 */
public class ChangjianwentiBean {
    /**
     * Field names match the JSON keys; Gson fills them by name.
     */
    public String questionId;
    public String title;
    public String content;
}
