/*
 * Holds one page of article data. It has a photo list, a list of GongLueList items, the previous
 * and next page values as strings, and the current page number and type id. Every accessor stores
 * or returns the field directly, without copying lists. Fields stay null or 0 until set.
 */
package com.brarotia.allcars.modle;

import java.util.List;

public class ArticleData {
	private List<Photoshow> Photoshow;
	private List<GongLueList> GongLueList;
	private String PreviouPage;
	private int CurrentPageNumber;
	private int CurrentTypeId;
	private String NextPage;

	public List<Photoshow> getPhotoshow() {
		return Photoshow;
	}

	public void setPhotoshow(List<Photoshow> photoshow) {
		Photoshow = photoshow;
	}

	public List<GongLueList> getGongLueList() {
		return GongLueList;
	}

	public void setGongLueList(List<GongLueList> gongLueList) {
		GongLueList = gongLueList;
	}

	public String getPreviouPage() {
		return PreviouPage;
	}

	public void setPreviouPage(String previouPage) {
		PreviouPage = previouPage;
	}

	public int getCurrentPageNumber() {
		return CurrentPageNumber;
	}

	public void setCurrentPageNumber(int currentPageNumber) {
		CurrentPageNumber = currentPageNumber;
	}

	public int getCurrentTypeId() {
		return CurrentTypeId;
	}

	public void setCurrentTypeId(int currentTypeId) {
		CurrentTypeId = currentTypeId;
	}

	public String getNextPage() {
		return NextPage;
	}

	public void setNextPage(String nextPage) {
		NextPage = nextPage;
	}
}
