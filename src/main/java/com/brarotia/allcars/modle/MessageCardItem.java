/*
 * Holds one card's title, thumbnail reference, body text and source link as strings, each starting
 * as an empty string rather than null. A card can be built empty and filled through setters, or
 * built in one call with all four values.
 */
package com.brarotia.allcars.modle;

/**
 * 卡片消息  或卡片的子消息
 */
public class MessageCardItem {

    public MessageCardItem()
    {}

    /**
     * The argument order is title, thumbnail, content, then source link, which differs from the
     * field declaration order; passing null stores null in place of the empty default.
     */
    public MessageCardItem(String mTitle,String tMedia,String mContent,String contentSoureUrl)
    {
        title = mTitle;
        thumb_media = tMedia;
        content = mContent;
        content_source_url = contentSoureUrl;
    }

    /**
     * 原文地址
     */
    private String content_source_url = "";

    public String getContent_source_url() {
        return content_source_url;
    }

    public void setContent_source_url(String content_source_url) {
        this.content_source_url = content_source_url;
    }

    /**
     * 消息正文
     */
    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 缩略图
     */
    private String thumb_media = "";

    public String getThumb_media() {
        return thumb_media;
    }

    public void setThumb_media(String thumb_media) {
        this.thumb_media = thumb_media;
    }

    /**
     * 标题
     */
    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
