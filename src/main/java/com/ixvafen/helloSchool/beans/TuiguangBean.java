/*
 * Declares no members, so it holds no data.
 */
package com.ixvafen.helloSchool.beans;

public class TuiguangBean {
}
