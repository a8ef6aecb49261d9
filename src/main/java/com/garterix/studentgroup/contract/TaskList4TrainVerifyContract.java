/*
 * Declares empty Model, View and Presenter; only View and Presenter extend base interfaces.
 */
package com.garterix.studentgroup.contract;

public interface TaskList4TrainVerifyContract {

    interface Model{

    }

    interface View extends BaseViewInterface{

    }

    interface Presenter extends BasePresenterInterface{

    }
}
