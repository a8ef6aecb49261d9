/*
 * Wraps the user's own ArticleBean items. The list stays null until filled from outside.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MyArticleListBean {

    private List<ArticleBean> articles;

    public List<ArticleBean> getArticles() {
        return articles;
    }
}
