package com.ixvafen.helloSchool.beans;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens.
 */
public class Image implements Serializable {

    /// <summary>
    /// 编号
    /// </summary>
    public int Id;
    /// <summary>
    /// 父编号
    /// </summary>
    public int ParentId;

    public String PictureUrl;
    /// <summary>
    /// 地址
    /// </summary>
    public String ImageUrl;
    public String ImagePath;
    /**
     * Set by the String constructor for a local file; the remote URL fields then stay null.
     */
    public String FilePath;//本地路径


    public Image(){}

    public Image(String filePath) {
       this.FilePath=filePath;
    }
}
