/*
 * Holds a package-private list of image strings, null until assigned.
 */
package com.ixvafen.helloSchool.beans;

import java.util.ArrayList;

public class ImagesBean {
    ArrayList<String> image;
}
