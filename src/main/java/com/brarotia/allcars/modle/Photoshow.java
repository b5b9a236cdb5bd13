/*
 * Holds one picture article for the top of the guide page: its id, title, picture address and
 * click count.
 */
package com.brarotia.allcars.modle;

/**
 * 攻略页顶部的图片文章
 */
public class Photoshow {
	private int Id;//文章id
	private String Title;//标题
	private String Photo;//图片地址
	/**
	 * The click count is kept as text, like the matching field of GongLueList.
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

	public String getClick() {
		return Click;
	}

	public void setClick(String click) {
		Click = click;
	}
}
