/*
 * Presenter for the training task detail screen; since init does nothing, it only ties
 * TaskDetail4TrainActivity to its contract through BasePresenterImp.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.contract.TaskDetail4TrainContract;
import com.garterix.studentgroup.view.TaskDetail4TrainActivity;

public class TaskDetail4TrainPresenter extends BasePresenterImp<TaskDetail4TrainActivity>
        implements TaskDetail4TrainContract.Presenter {
    /**
     * Left empty, so no data is loaded at startup.
     */
    @Override
    public void init(@Nullable Context context) {

    }
}
