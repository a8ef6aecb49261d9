/*
 * Empty View, Presenter and Model roles adding nothing beyond the base interfaces.
 */
package com.garterix.studentgroup.contract;

public interface HomeMainContract {

    interface View extends BaseViewInterface{

    }

    interface Presenter extends BasePresenterInterface{

    }


    interface Model {

    }
}
