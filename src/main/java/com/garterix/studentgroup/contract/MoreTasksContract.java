/*
 * Empty View, Presenter and Model roles declaring nothing beyond the base interfaces.
 */
package com.garterix.studentgroup.contract;

public interface MoreTasksContract {

    interface View extends BaseViewInterface{

    }

    interface Presenter extends BasePresenterInterface{

    }


    interface Model {

    }
}
