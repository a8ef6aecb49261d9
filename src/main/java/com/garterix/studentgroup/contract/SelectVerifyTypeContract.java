/*
 * Empty presenter, view and model roles for choosing a verification type.
 */
package com.garterix.studentgroup.contract;

public interface SelectVerifyTypeContract {
    interface Presenter extends BasePresenterInterface{}

    interface View extends BaseViewInterface{}

    interface Model{}
}
