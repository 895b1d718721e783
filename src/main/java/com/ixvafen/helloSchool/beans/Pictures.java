/*
 * Holds three public strings: imgId, imgpath and imagepath.
 */
package com.ixvafen.helloSchool.beans;

public class Pictures {
    public String imgId;
    public String imgpath;
    public String imagepath;
}
