/*
 * Presenter for the list of training tasks awaiting verification; init is empty, so it only
 * connects TaskList4TrainUnverifyActivity to its contract through BasePresenterImp.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.TaskList4TrainUnverifyContract;
import com.garterix.studentgroup.view.TaskList4TrainUnverifyActivity;

public class TaskList4TrainUnverifyPresenter extends BasePresenterImp<TaskList4TrainUnverifyActivity>
        implements TaskList4TrainUnverifyContract.Presenter {
    /**
     * Does nothing, so this presenter starts no loading.
     */
    @Override
    public void init(@Nullable Context context) {

    }
}
