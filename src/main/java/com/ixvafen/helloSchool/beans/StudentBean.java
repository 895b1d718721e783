/*
 * Holds one public schoolcardimg string, null until assigned.
 */
package com.ixvafen.helloSchool.beans;

public class StudentBean {
 public String schoolcardimg;
}
