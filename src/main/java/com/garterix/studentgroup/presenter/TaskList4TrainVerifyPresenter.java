/*
 * Presenter for the list of verified training tasks; init is empty, so it only connects
 * TaskList4TrainVerifyActivity to its contract through BasePresenterImp.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.TaskList4TrainVerifyContract;
import com.garterix.studentgroup.view.TaskList4TrainVerifyActivity;

public class TaskList4TrainVerifyPresenter extends BasePresenterImp<TaskList4TrainVerifyActivity>
        implements TaskList4TrainVerifyContract.Presenter {
    /**
     * Does nothing, so this presenter starts no loading.
     */
    @Override
    public void init(@Nullable Context context) {

    }
}
