// Stand-in for PictureSelector 2.x (not available in the version called): a picked picture, as a readable
// file (no cropping or compressing is done, so all paths name the same file).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    /**
     * Unlike PictureSelector, gives the picked file rather than null when nothing was cropped.
     */
    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
