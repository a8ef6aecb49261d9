/*
 * Empty presenter, view and model roles for the TaskDetail4Train screen.
 */
package com.garterix.studentgroup.contract;

public interface TaskDetail4TrainContract {
    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{}

    interface Model{}
}
