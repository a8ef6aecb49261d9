/*
 * Shows the task pool: a pull-to-refresh list with 1dp dark dividers and a back arrow that
 * finishes the activity. The presenter drives almost everything through this view. It installs the
 * list adapter and pull-load listener, tracks the has-more flag stored in the list, sets the
 * post-time label, and runs a two-level type selector dialog. showTaskTypeDialog fills the first
 * level, setTaskTypeDetail fills the second, getDetailId reads the chosen detail back, and
 * dismissTaskTypeDialog closes and clears the dialog. The dialog is created before the presenter
 * is attached and initialised, so presenter callbacks can use it straight away. onDestroy detaches
 * the presenter and releases the binding, presenter and dialog.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.WriterTaskPoolBean;
import com.garterix.studentgroup.bean.WriterTypeBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.TaskPoolContract;
import com.garterix.studentgroup.databinding.ActivityTaskPoolBinding;
import com.garterix.studentgroup.presenter.TaskPoolPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.dialog.DialogWriterTaskTypeSelector;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.garterix.studentgroup.weight.spinner.MaterialSpinner;

import java.util.List;
import java.util.Map;

public class TaskPoolActivity extends BaseAppCompatActivity implements TaskPoolContract.View {
    ActivityTaskPoolBinding binding;
    DialogWriterTaskTypeSelector dialog;
    TaskPoolPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_pool);
        binding.topBar.tvTopBarTitle.setText("任务池");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created before presenter.init so that dialog setters called by the presenter do not hit
        // null.
        dialog = new DialogWriterTaskTypeSelector(this, R.style.cdialog);
        presenter = new TaskPoolPresenter();
        presenter.attachView(this);
        initUI();

        // Runs last, after the view is attached and the list is configured.
        presenter.init(this);
    }

    private void initUI() {
        binding.plmrv.setLinearLayout();
        // Rows are divided by a black_33 line one dp_1 tall, converted to pixels.
        binding.plmrv.getRecyclerView().addItemDecoration(new NormalRecyclerDecoration(getResources().getColor(R.color.black_33), getResources().getDimensionPixelSize(R.dimen.dp_1)));

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void setPostTimeTitle(String title) {
        // The label always shows the fixed prefix followed by the presenter's title.
        binding.tvPostTime.setText("发帖时间：" + title);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }

    @Override
    public Integer getXSUserId() {
        return GetUserInfoUtlis.GetXSUserId(this);
    }

    @Override
    public void setTaskPoolAdapter(RecyclerView.Adapter adapter) {
        binding.plmrv.setAdapter(adapter);
    }

    @Override
    public void showTaskTypeDialog(List<WriterTypeBean> typeList) {
        // Guarded so that a second call while the dialog is open does not reset choices already
        // made.
        if (!dialog.isShowing()) {
            dialog.setFirstClassClickable(true);
            dialog.setFirstClassSelector(typeList);
            // The second level starts disabled and empty until a first-level choice leads the
            // presenter to call setTaskTypeDetail.
            dialog.setSecondClassClickable(false);
            dialog.clearSecondClassData();
            dialog.show();
        }
    }

    @Override
    public void setTaskTypeDetail(List<WriterTypeBean> detailData) {
        dialog.setSecondClassSelector(detailData);
    }

    @Override
    public void dismissTaskTypeDialog() {
        dialog.dismiss();
        // Items are cleared after dismissing, so the next showTaskTypeDialog starts from fresh
        // data.
        dialog.clearItems();
    }

    @Override
    public void setDialogConfirmClickListener(View.OnClickListener listener) {
        if (dialog != null) {
            // The setters chain on the returned dialog. Besides the given confirm listener, they
            // install the presenter's own first-level listeners, read from its fields at call
            // time, so the presenter must already be attached.
            dialog.setConfirmClickListener(listener)
                    .setFirstClassSetOnItemSelectedListener(presenter.firstOnItemSelectListener)
                    .setFirstClassSetOnNothingSelectedListener(presenter.firstClassOnNothingSelectListener);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // The has-more flag lives in the list widget, and hasMore() reads it back from there.
        binding.plmrv.setHasMore(hasMore);
    }

    @Override
    public boolean hasMore() {
        return binding.plmrv.isHasMore();
    }

    @Override
    public void setRefreshLoadListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener) {
        binding.plmrv.setOnPullLoadMoreListener(listener);
    }

    @Override
    public void setFirstOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<WriterTypeBean> listener) {
        dialog.setFirstClassSetOnItemSelectedListener(listener);
    }

    @Override
    public void setFirstOnNothingSelectedListener(MaterialSpinner.OnNothingSelectedListener listener) {
        dialog.setFirstClassSetOnNothingSelectedListener(listener);
    }

    @Override
    public Integer getDetailId() {
        // The selected second-level id is read from the dialog's current state.
        return dialog.getDetailId();
    }

    @Override
    public void setConfirmData(WriterTaskPoolBean.WriterTaskPoolItemBean data) {
        dialog.setConfirmData(data);
    }

    @Override
    public void loadCompleted(int status) {
        // The status code is passed unchanged to the list to end its refresh or load-more state.
        binding.plmrv.setPullLoadMoreCompleted(status);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
        // Binding and dialog are released after super.onDestroy, alongside the detached presenter.
        binding = null;
        dialog.dismiss();
        dialog = null;
    }

    @Override
    public <T> void setDatas(T data) {
    }
}
