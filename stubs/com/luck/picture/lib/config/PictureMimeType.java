// Stand-in for PictureSelector 2.x (not available in the version called): the kinds of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
