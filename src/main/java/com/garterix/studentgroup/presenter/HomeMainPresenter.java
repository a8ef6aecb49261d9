/*
 * Presenter for the home main screen. Its init is empty, so it loads nothing and sets up no
 * listeners.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.HomeMainContract;

public class HomeMainPresenter extends BasePresenterImp implements HomeMainContract.Presenter {

    @Override
    public void init(@Nullable Context params) {

    }
}
