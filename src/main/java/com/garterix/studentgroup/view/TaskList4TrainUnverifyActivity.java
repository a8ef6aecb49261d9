/*
 * Shows a vertical list of training tasks backed by TrainTaskUnverifyListAdapter, using the same
 * layout as TaskList4TrainVerifyActivity but with its bottom area hidden. onCreate inflates the
 * binding, attaches the presenter, sets up the list, and only then calls presenter.init, so the
 * RecyclerView and adapter already exist when the presenter starts.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TrainTaskUnverifyListAdapter;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.TaskList4TrainUnverifyContract;
import com.garterix.studentgroup.databinding.ActivityTrainTaskDetailCheckedBinding;
import com.garterix.studentgroup.presenter.TaskList4TrainUnverifyPresenter;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import java.util.Map;

public class TaskList4TrainUnverifyActivity extends BaseAppCompatActivity implements TaskList4TrainUnverifyContract.View, View.OnClickListener {
    ActivityTrainTaskDetailCheckedBinding binding;
    TrainTaskUnverifyListAdapter adapter;
    TaskList4TrainUnverifyPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding call also sets the content view; it must come before init(), which
        // reads binding.clBottom and binding.rv.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_train_task_detail_checked);
        presenter = new TaskList4TrainUnverifyPresenter();
        presenter.attachView(this);
        init();

        presenter.init(this);
    }

    private void init() {
        // GONE rather than INVISIBLE, so the hidden bottom area takes no layout space.
        binding.clBottom.setVisibility(View.GONE);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TrainTaskUnverifyListAdapter();
        binding.rv.setAdapter(adapter);
        // Items are separated by a transparent decoration sized from the dp_10 dimension, which
        // getDimensionPixelSize converts to whole pixels.
        binding.rv.addItemDecoration(new NormalRecyclerDecoration(getResources().getColor(R.color.color_transparent), getResources().getDimensionPixelSize(R.dimen.dp_10)));
    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        // Base request parameters are built from this context by GetUserInfoUtlis and handed out
        // through the contract view.
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
