/*
 * Holds one article row for the list adapter, with an int id and text fields for title, thumbnail
 * address, date and clicks.
 */
package com.brarotia.allcars.modle;

/**
 * 攻略文章列表的一行
 */
public class GongLueList {
	private int Id;//文章id
	private String Title;//标题
	private String Photo;//缩略图地址
	private String PubDate;//发布日期
	/**
	 * The click count is kept as text, so the adapter shows it without converting it.
	 */
	private String Click;//点击量

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getPubDate() {
		return PubDate;
	}

	public void setPubDate(String pubDate) {
		PubDate = pubDate;
	}

	public String getClick() {
		return Click;
	}

	public void setClick(String click) {
		Click = click;
	}
}
