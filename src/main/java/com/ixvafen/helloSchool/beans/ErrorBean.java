/*
 * Serializable base holding a message string, which ArrayBean inherits.
 */
package com.ixvafen.helloSchool.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {//统一的错误类
    public String message;
}
