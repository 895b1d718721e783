/*
 * Holds four image-related strings and a Bitmap, all null until set.
 */
package com.ixvafen.helloSchool.beans;

import android.graphics.Bitmap;

public class PictureBean {
    public String image;
    public String videopath;
    public String exhibitionImg;
    public String imagepath;
    public Bitmap bitmap;
}
