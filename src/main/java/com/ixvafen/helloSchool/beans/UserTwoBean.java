/*
 * Declares an empty class with no fields, constructor or methods.
 */
package com.ixvafen.helloSchool.beans;

public class UserTwoBean {
}
