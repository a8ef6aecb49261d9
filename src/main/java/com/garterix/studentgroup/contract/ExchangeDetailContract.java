/*
 * Empty View, Presenter and Model roles that add nothing to the base interfaces.
 */
package com.garterix.studentgroup.contract;

public interface ExchangeDetailContract {

    interface View extends BaseViewInterface{

    }

    interface Presenter extends BasePresenterInterface{

    }


    interface Model {

    }
}
