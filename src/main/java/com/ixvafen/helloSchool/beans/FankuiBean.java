/*
 * Empty class with no state, so instances carry no data.
 */
package com.ixvafen.helloSchool.beans;

public class FankuiBean {
}
