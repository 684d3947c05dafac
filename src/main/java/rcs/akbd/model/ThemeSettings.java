/*
 * A Serializable record of a theme's settings: name, thumbnail, author, version and path strings,
 * plus count, rating, priority and order integers. Each field has a plain getter and setter with
 * no range checks, so an unset int reads as 0 and an unset String reads as null.
 */
package rcs.akbd.model;

import java.io.Serializable;

public class ThemeSettings implements Serializable{
	private String name;
	private String thumbnail;
	private int count;
	private int rating;
	private String author;
	private String version;
	private int priority;
	private String path;
	/**
	 * order and priority are independent ints. Nothing here derives one from the other or keeps
	 * either one unique.
	 */
	private int order;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthor() {
		return author;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getCount() {
		return count;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public int getRating() {
		return rating;
	}

	public String getPath() {
		return path;
	}

	public int getPriority() {
		return priority;
	}


}
