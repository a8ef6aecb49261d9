/*
 * Empty presenter, view and model roles for a task submission screen.
 */
package com.garterix.studentgroup.contract;

public interface SubmitTaskContract {
    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{}

    interface Model{}
}
