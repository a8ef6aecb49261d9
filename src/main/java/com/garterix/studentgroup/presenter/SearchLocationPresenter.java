/*
 * Implements SearchLocationContract.Presenter without adding any members of its own.
 */
package com.garterix.studentgroup.presenter;

import com.garterix.studentgroup.contract.SearchLocationContract;

public class SearchLocationPresenter implements SearchLocationContract.Presenter {

}
