/*
 * Shows a task's details to a mentor as two pager pages: the task detail fragment at index 0 and
 * the business fragment at index 1. Two toggle buttons switch pages and keep isCheckedTaskDetail
 * in step with them. The presenter loads data in init and again through refreshData on every
 * onResume, then pushes beans into the fragments by casting fragmentList entries at those fixed
 * indexes, so the list order must not change. The presenter also asks this view to show the answer
 * dialog, the warning dialog and the share popup, and to move to the content or merchant screens.
 * Request parameters come from the intent ids added to the user's base parameters.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.contract.TaskDetailForMentorContract;
import com.garterix.studentgroup.databinding.ActivityTaskDetailBinding;
import com.garterix.studentgroup.interfaceview.TaskDetailInterface;
import com.garterix.studentgroup.presenter.TaskDetailForMentorPresenter;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.BackChannel;
import com.garterix.studentgroup.share.util.ShareUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.dialog.DialogMasterAnswer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskDetailForMentorActivity extends BaseAppCompatActivity implements TaskDetailForMentorContract.View {

    private ActivityTaskDetailBinding binding;

    private BackChannel backChannel;

    /**
     * 是否打开任务详情 false 打开商户页面
     */
    boolean isCheckedTaskDetail = true;

    TaskDetailForMentorPresenter presenter;


    TaskDetailToMasterFragment taskDetailToMasterFragment;


    BussinessDetailFragment bussinessDetailFragment;

    TaskDetailInterface taskDetailInterface;

    List<Fragment> fragmentList;


    /**
     * Read from the intent with a default of 2.
     */
    int c_type;

    /**
     * Read from the intent with a default of 1.
     */
    int is_mentor;

    int mentor_id;

    /**
     * Holds the listener the presenter passes through setOnClickListener.
     */
    View.OnClickListener onClickListener;

    /**
     * Taken from the "id" extra and sent as "task_id" in getTaskDetailParams; it is null if the
     * extra is missing.
     */
    String task_id;

    /**
     * Taken from the "user_task_id" extra; it is passed to the detail fragment and sent in the
     * request parameters.
     */
    String user_task_id;


    DialogMasterAnswer dialogMasterAnswer;


    /**
     * 通用的带有确定和取消的Dialog
     */
    CustomAlertDialogBuilder warnDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        // The bottom bar stays hidden on this mentor view.
        binding.flBottom.setVisibility(View.GONE);
        presenter = new TaskDetailForMentorPresenter();
        presenter.attachView(this);
        c_type = getIntent().getIntExtra("c_type", 2);
        is_mentor = getIntent().getIntExtra("is_mentor", 1);
        task_id = getIntent().getStringExtra("id");
        user_task_id = getIntent().getStringExtra("user_task_id");
        // The share button uses the presenter's listener, so the presenter must be built before
        // this line.
        binding.toShare.setOnClickListener(presenter.onClickListener);

        // fragmentList has to be filled before the pager adapter reads it and before any setter
        // indexes into it, so both steps come before presenter.init.
        initFragment();
        initViewPager();
        presenter.init(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
        binding = null;
    }

    private void initViewPager() {
        // The adapter reads fragmentList on every call rather than copying it, so the pager always
        // sees the list's current contents.
        binding.vpTaskDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragmentList.set(position, fragment);
                return fragment;
            }
        });
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        taskDetailToMasterFragment = new TaskDetailToMasterFragment();
        // Refers to the same fragment as index 0, viewed through TaskDetailInterface.
        taskDetailInterface = taskDetailToMasterFragment;
        fragmentList.add(taskDetailToMasterFragment);
        bussinessDetailFragment = new BussinessDetailFragment();
        fragmentList.add(bussinessDetailFragment);
    }


    /**
     * 获取是否在TaskDetail Fragment
     *
     * @return true 是TaskDetail Fragment
     */
    @Override
    public boolean isCheckedTaskDetail() {
        return isCheckedTaskDetail;
    }


    /**
     * Acts only while the business page is showing. It makes the task toggle checked and
     * unclickable so it cannot be pressed again, frees the company toggle, and moves to page 0.
     */
    public void clickTaskDetail(View view) {
        if (!isCheckedTaskDetail()) {
            isCheckedTaskDetail = true;

            binding.tbTaskDetail.setChecked(true);
            binding.tbTaskDetail.setClickable(false);
            binding.tbCompanyDetail.setChecked(false);
            binding.tbCompanyDetail.setClickable(true);
            switchFragment(0);
        }

    }

    /**
     * Mirrors clickTaskDetail: it acts only while the task page is showing, locks the company
     * toggle and moves to page 1.
     */
    public void clickCompanyDetail(View view) {
        if (isCheckedTaskDetail()) {
            isCheckedTaskDetail = false;
            binding.tbTaskDetail.setChecked(false);
            binding.tbTaskDetail.setClickable(true);
            binding.tbCompanyDetail.setChecked(true);
            binding.tbCompanyDetail.setClickable(false);
            switchFragment(1);
        }


    }


    @Override
    public void toTaskContentActivity(Integer task_id) {
        // Opens the content screen as a teacher but sends no "status" or "is_special" extra. That
        // screen therefore reads status 0 and keeps its pass and fail buttons hidden.
        Intent intent = new Intent(this, TaskContentDetailActivity.class);
        intent.putExtra("task_id", task_id);
        intent.putExtra("is_teacher", true);
        startActivity(intent);
    }

    @Override
    public void showMasterAnswerDialog(View.OnClickListener onClickListener) {
        // Built lazily and reused; each call replaces the listener and shows the dialog only if it
        // is not already open.
        if (dialogMasterAnswer==null){
            dialogMasterAnswer=new DialogMasterAnswer(this);
            dialogMasterAnswer.setCanceledOnTouchOutside(true);
        }
        dialogMasterAnswer.setListener(onClickListener);
        if (!dialogMasterAnswer.isShowing()){
            dialogMasterAnswer.show();
        }

    }

    @Override
    public void dismissMasterAnswerDialog() {
        // dismiss is followed by clearContent so that a later answer starts empty.
        if (dialogMasterAnswer.isShowing()) {
            dialogMasterAnswer.dismiss();
            dialogMasterAnswer.clearContent();
        }
    }

    @Override
    public void setTaskStatusText(String text) {
        ((TaskDetailInterface) fragmentList.get(0)).setTaskStatusText(text);
    }


    private boolean shouldRefresh=false;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the data also reloads
        // after returning from a screen this activity opened.
        presenter.refreshData();
    }

    @Override
    public <T> void setDatas(T t) {

    }

    @Override
    public String getTaskIdFromIntent() {
        return task_id;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * The user task id is set on the fragment before its listener and data, and the fragment is
     * reached by casting index 0.
     */
    @Override
    public void setTaskDetailForMasterFragment(TaskDetailForMentorBean bean, View.OnClickListener onClickListener) {
        ((TaskDetailToMasterFragment) fragmentList.get(0)).setUserTaskId(user_task_id);
        ((TaskDetailInterface) fragmentList.get(0)).setOnClickListener(onClickListener);
        ((TaskDetailToMasterFragment) fragmentList.get(0)).setDatas(bean);
    }

    /**
     * 设置任务详情 Fragment
     */
    @Override
    public void setTaskDetailForMasterFragment(TaskDetailBean bean) {
        ((TaskDetailToMasterFragment) fragmentList.get(0)).setUserTaskId(user_task_id);
        ((TaskDetailToMasterFragment) fragmentList.get(0)).setDatas(bean);
    }

    @Override
    public void toMerchantTaskActivity(String merchant_id) {
        Intent intent = new Intent(this, MerchantTaskActivity.class);
        intent.putExtra("merchant_id", merchant_id);
        startActivity(intent);
    }


    /**
     * Resets the progress bar and shows a failure message while keeping the loading overlay
     * visible.
     */
    public void rlLoadingFail() {
        binding.pbLoading.setProgress(0);
        binding.tvLoading.setText("数据获取失败，请尝试更换网络环境");
    }

    public void switchFragment(int position) {
        binding.vpTaskDetail.setCurrentItem(position);

    }


    public void back(View view) {
        // Goes straight to the base back handling.
        super.onBackPressed();
    }

    @Override
    public void rlLoadingGone() {
        binding.pbLoading.setProgress(0);
        // Hides the loading overlay after resetting its progress to zero.
        binding.rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void dismissWarn() {
        // Each level is checked because the builder is created lazily and may not hold a dialog
        // yet.
        if (warnDialog != null && warnDialog.getDialog() != null && warnDialog.getDialog().isShowing()) {
            warnDialog.getDialog().dismiss();
        }
    }

    @Override
    public void showWarn(View.OnClickListener successListener, @Nullable String content, @Nullable String ensure) {
        // The first call builds the builder with its title. Later calls close any open dialog and
        // reconfigure the same builder with the new content, button text and listeners, keeping
        // the first title. A null content or ensure text falls back to default wording, and the
        // cancel button only dismisses.
        if (warnDialog == null) {
            warnDialog = new CustomAlertDialogBuilder(this);
            warnDialog
                    .setTitle("提示")
                    .setContent(content == null ? "未知错误" : content)
                    .setPositiveText(ensure == null ? "确认" : ensure)
                    .setNegativeText("取消")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveListener(successListener)
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnDialog.getDialog().dismiss();
                        }
                    });
        } else {
            if (warnDialog != null) {
                dismissWarn();
                warnDialog
                        .setContent(content == null ? "未知错误" : content)
                        .setPositiveText(ensure == null ? "确认" : ensure)
                        .setNegativeText("取消")
                        .setCanceledOnTouchOutside(true)
                        .setPositiveListener(successListener)
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                warnDialog.getDialog().dismiss();
                            }
                        });
            }
        }
        // Runs after either branch, so every call ends with the dialog showing.
        warnDialog.getDialog().show();
    }

    /**
     * Casts index 1 of fragmentList to the business fragment and passes it the bean and the
     * listener together.
     */
    @Override
    public void setBusinessFragment(BussinessDetailBean bussinessDetailBean,View.OnClickListener onClickListener) {
        ((BussinessDetailFragment) fragmentList.get(1)).setData(bussinessDetailBean,onClickListener);
    }

    @Override
    public Map<String, String> getTaskDetailParams() {
        // Starts from the user's base parameters and adds both intent ids under the keys
        // "user_task_id" and "task_id".
        Map<String, String> map = baseParams();
        map.put("user_task_id", user_task_id);
        map.put("task_id", task_id);
        return map;
    }

    @Override
    public void showSharePopupWindow(ShareEntity entity) {
        // The share popup reports back through the presenter's listener.
        ShareUtil.showSharePopupWindow(this, entity, presenter.listener);

    }

    @Override
    public String getUser_task_id() {
        return user_task_id;
    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }
}
