/*
 * Empty presenter, view and model roles for an article publishing screen.
 */
package com.garterix.studentgroup.contract;

public interface PublishArticleContract {
    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{}

    interface Model{

    }
}
