/*
 * Screen for submitting a task, with its behaviour driven by SubmitTaskPresenter through the
 * SubmitTaskContract view methods. The activity only sets the layout, attaches the presenter and
 * shows its messages as short toasts.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.SubmitTaskContract;
import com.garterix.studentgroup.databinding.ActivitySubmitTaskBinding;
import com.garterix.studentgroup.presenter.SubmitTaskPresenter;

import java.util.Map;

public class SubmitTaskActivity extends BaseAppCompatActivity implements SubmitTaskContract.View {
    private ActivitySubmitTaskBinding binding;
    private SubmitTaskPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_task);
        presenter = new SubmitTaskPresenter();
        // The presenter is attached before init so any view calls it makes during init reach this
        // activity.
        presenter.attachView(this);
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter so it keeps no reference to the destroyed activity.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        return null;
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
