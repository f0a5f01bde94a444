package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 首页新闻 (home/news): title, date and the page that a tap opens.
 */
public class NewsResult implements Serializable {
    private String Title;
    private String Date;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getUrl() {
        return Url;
    }
}
