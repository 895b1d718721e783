/*
 * Holds three public strings: addtime, noticeId and title.
 */
package com.ixvafen.helloSchool.beans;

public class MessageListBean {
    public String addtime;
    public String noticeId;
    public String title;
}
