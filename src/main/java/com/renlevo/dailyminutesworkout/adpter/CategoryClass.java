/*
 * Holds one row of the main list, filled once by the constructor and never changed afterwards;
 * callers read back the title and imgid through the getters.
 */
package com.renlevo.dailyminutesworkout.adpter;

/**
 * One exercise row of the main list: its id, title, colour code and small image.
 */
public class CategoryClass {
	private int id;
	private String title;
	private String colorCode;
	private int imgid;

	public CategoryClass(int id, String title, String colorCode, int imgid) {
		this.id = id;
		this.title = title;
		this.colorCode = colorCode;
		this.imgid = imgid;
	}

	public String getTitle() {
		return title;
	}

	public int getImgid() {
		return imgid;
	}
}
