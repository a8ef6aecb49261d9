package com.garterix.studentgroup.main.search;

/**
 * A hot keyword of the search screen: its text and the id the search is sent with.
 */
public class SearchFireDatas {
    private String keyword;
    private String id;

    public SearchFireDatas(String keyword, String id) {
        this.keyword = keyword;
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getId() {
        return id;
    }
}
