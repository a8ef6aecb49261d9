/*
 * Gson wrapper for an article list; articles stays null if the key is missing.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class ArticleListBean {

    private List<ArticleBean> articles;

    public List<ArticleBean> getArticles() {
        return articles;
    }
}
