/*
 * Presenter for the location grade screen that declares a location model field. Its init does
 * nothing, so no data is requested when the screen starts.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.LocationGradeContract;
import com.garterix.studentgroup.model.LocationModel;

public class LocationGradePresenter extends BasePresenterImp implements LocationGradeContract.Presenter {
    private LocationModel model;

    @Override
    public void init(@Nullable Context params) {
    }
}
