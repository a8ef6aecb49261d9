/*
 * Presenter for the exchange detail screen. Its init is empty, so it loads no data and sets up no
 * listeners.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.ExchangeDetailContract;

public class ExchangeDetailPresenter extends BasePresenterImp implements ExchangeDetailContract.Presenter {
    @Override
    public void init(@Nullable Context params) {

    }
}
