package com.garterix.studentgroup.utilis.message;

/**
 * One notice of the notice feed, as NoticeParseXML reads it from a list element; every field is
 * kept as the text of its tag.
 */
public class Notice {
	private String id;
	private String title;
	private String wordTitle;
	private String wordPath;
	private String content;
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getWordTitle() {
		return wordTitle;
	}

	public void setWordTitle(String wordTitle) {
		this.wordTitle = wordTitle;
	}

	public String getWordPath() {
		return wordPath;
	}

	public void setWordPath(String wordPath) {
		this.wordPath = wordPath;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
