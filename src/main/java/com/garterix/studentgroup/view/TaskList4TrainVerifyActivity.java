/*
 * Shows a vertical list of training tasks backed by TrainTaskVerifyListAdapter in the shared
 * layout, with its bottom area left visible. onCreate inflates the binding, attaches the
 * presenter, builds the list, then calls presenter.init last. Toasts go through
 * ToastUtils.ToastShow rather than ToastUtil.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TrainTaskVerifyListAdapter;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.TaskList4TrainVerifyContract;
import com.garterix.studentgroup.databinding.ActivityTrainTaskDetailCheckedBinding;
import com.garterix.studentgroup.presenter.TaskList4TrainVerifyPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class TaskList4TrainVerifyActivity extends BaseAppCompatActivity implements TaskList4TrainVerifyContract.View, View.OnClickListener {
    ActivityTrainTaskDetailCheckedBinding binding;
    TrainTaskVerifyListAdapter adapter;
    TaskList4TrainVerifyPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before init(), which reads clBottom and rv from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_task_detail_checked);
        presenter = new TaskList4TrainVerifyPresenter();
        presenter.attachView(this);
        init();

        presenter.init(this);
    }

    private void init() {
        // The visible bottom area is the only layout difference from the unverify screen, which
        // sets it to GONE.
        binding.clBottom.setVisibility(View.VISIBLE);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TrainTaskVerifyListAdapter();
        binding.rv.setAdapter(adapter);
        // A transparent gap of dp_10, converted to pixels, separates rows.
        binding.rv.addItemDecoration(new NormalRecyclerDecoration(getResources().getColor(R.color.color_transparent), getResources().getDimensionPixelSize(R.dimen.dp_10)));

    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        // Common request parameters for the presenter's calls come from GetUserInfoUtlis for this
        // context.
        return GetUserInfoUtlis.BaseParams(this);
    }


    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
