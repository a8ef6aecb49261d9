/*
 * Sets up the pull-more list layout, attaches a MoreTasksPresenter and calls init(this); this
 * class wires no views, list or listeners itself. The presenter is detached and cleared in
 * onDestroy.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.MoreTasksContract;
import com.garterix.studentgroup.databinding.ActivityPullMoreListBinding;
import com.garterix.studentgroup.presenter.MoreTasksPresenter;

import java.util.Map;

public class MoreTasksActivity extends BaseAppCompatActivity implements MoreTasksContract.View {

    private ActivityPullMoreListBinding binding;
    private MoreTasksPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pull_more_list);
        presenter = new MoreTasksPresenter();
        presenter.attachView(this);
        // The presenter is attached before init(this), so it has this view ready to call back as
        // soon as it starts.
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach happens before the reference is cleared; afterwards presenter is null.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> baseParams() {
        return null;
    }

    @Override
    public <T> void setDatas(T datas) {

    }
}
