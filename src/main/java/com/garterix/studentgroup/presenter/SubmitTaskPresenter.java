/*
 * Satisfies SubmitTaskContract.Presenter on top of BasePresenterImp. Its init does nothing,
 * whatever context is passed.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.SubmitTaskContract;
import com.garterix.studentgroup.model.SubmitTaskModel;

public class SubmitTaskPresenter extends BasePresenterImp implements SubmitTaskContract.Presenter {

    private SubmitTaskModel model;

    @Override
    public void init(@Nullable Context context) {

    }
}
