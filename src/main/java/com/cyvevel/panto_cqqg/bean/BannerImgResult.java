package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 首页轮播图 (home/slideshow): the picture ImgPath and the page ImgUrl that a tap opens.
 */
public class BannerImgResult implements Serializable {
    private String ImgPath;
    private String ImgUrl;

    public String getImgPath() {
        return ImgPath;
    }

    public String getImgUrl() {
        return ImgUrl;
    }
}
