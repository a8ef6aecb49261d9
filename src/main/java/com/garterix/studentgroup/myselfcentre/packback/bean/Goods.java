package com.garterix.studentgroup.myselfcentre.packback.bean;

/**
 * One goods item of the pack: its id, the picture's url and its title.
 */
public class Goods {

	private int id;
	private String path;
	private String title;

	public int getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getTitle() {
		return title;
	}
}
