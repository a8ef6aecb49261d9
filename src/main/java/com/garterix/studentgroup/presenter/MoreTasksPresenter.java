/*
 * A presenter for the more-tasks screen whose init does nothing, so it loads no data and adds no
 * listeners.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.MoreTasksContract;

public class MoreTasksPresenter extends BasePresenterImp implements MoreTasksContract.Presenter{

    @Override
    public void init(@Nullable Context context) {

    }
}
