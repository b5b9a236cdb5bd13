/*
 * Holds the fields of one article, with lower-case names, set one by one through the setters as
 * values are found.
 */
package com.brarotia.allcars.modle;

/**
 * 文章详情XML中的数据，由 PullToXml 填充
 */
public class XMLData {
	private String title;
	private String pubdate;
	private String clickcounturl;
	private String author;
	private String source;
	/**
	 * The article body is kept as one string, exactly as it was set.
	 */
	private String bodycontent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPubdate() {
		return pubdate;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setClickcounturl(String clickcounturl) {
		this.clickcounturl = clickcounturl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getBodycontent() {
		return bodycontent;
	}

	public void setBodycontent(String bodycontent) {
		this.bodycontent = bodycontent;
	}
}
