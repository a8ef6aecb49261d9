/*
 * Shows one task to a student as two pager pages: the task detail at index 0 and the merchant at
 * index 1, switched by the two toggles of the top bar, like TaskDetailForMentorActivity on the same
 * layout. The bottom bar follows the user's own task: "立即报名" while the user has none, then
 * collect, give up, progress and the action of the current status (submit, resubmit, confirm).
 * The presenter loads the detail on every onResume, so coming back from the submit form, the
 * progress screen or sign-in shows the new status. Extras: "id" (the task id, a String),
 * "is_mentor" (2 when the task has a mentor) and "mentor_id" (that mentor's user id).
 */
package com.garterix.studentgroup.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.AdviceTitleBean;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.contract.TaskDetailContract;
import com.garterix.studentgroup.databinding.ActivityTaskDetailBinding;
import com.garterix.studentgroup.databinding.PopupwindowBottomSelectMapBinding;
import com.garterix.studentgroup.dialog.ToAuthSpecialCollectDialog;
import com.garterix.studentgroup.interfaceview.TaskDetailInterface;
import com.garterix.studentgroup.presenter.TaskDetailPresenter;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.util.ShareUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.StringUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.dialog.DialogTaskDetailListEdittext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The presenter drives this view through the contract. It calls the changeTaskStatusToN methods,
 * the dialog methods and the navigation methods, and this class shows, hides and starts screens.
 * Between calls it keeps the current pager page, the three values of the last countdown and the
 * dialogs it builds.
 */
public class TaskDetailActivity extends BaseAppCompatActivity implements TaskDetailContract.View {

    /**
     * Request code of the student verification that the special-task prompt starts.
     */
    public static final int REQUEST_AUTH_STUDENT = 110;

    /**
     * Set once in onCreate; every view below is reached through it.
     */
    private ActivityTaskDetailBinding binding;

    /**
     * Set to null in onDestroy after detaching, so it must not be used after that.
     */
    TaskDetailPresenter presenter;

    /**
     * 是否打开任务详情 false 打开商户页面
     */
    boolean isCheckedTaskDetail = true;

    /**
     * Replaced in instantiateItem by the instance the pager actually shows.
     */
    TaskDetailFragment taskDetailFragment;

    BussinessDetailFragment bussinessDetailFragment;

    /**
     * The same object as taskDetailFragment, seen through its interface; each detail and status
     * call goes to it.
     */
    TaskDetailInterface taskDetailInterface;

    /**
     * The index in this list is the pager position: 0 the task detail, 1 the merchant.
     */
    List<Fragment> fragmentList;

    /**
     * The "id" extra, null when it is missing.
     */
    String task_id;

    /**
     * 2 when the task has a mentor; 1 when the extra is missing.
     */
    int is_mentor;

    /**
     * The mentor's user id, 0 when the extra is missing.
     */
    int mentor_id;

    /**
     * What changeTaskStatusTo1/2 were given, handed on to the progress screen for its countdown.
     */
    int completeHours;
    /**
     * Together with completeHours, these hold what showLeftTime last got; they stay 0 until a
     * status 1 or 2 has been shown.
     */
    long registerTime;
    long now;

    /**
     * The warn, give-up and to-be-master builders are made on first use and reused; only their
     * listeners and wording change per call.
     */
    CustomAlertDialogBuilder warnDialog;
    CustomAlertDialogBuilder giveUpDialog;
    CustomAlertDialogBuilder toBeMasterDialog;
    /**
     * A new edit-text dialog is built on each call to showEdittextDialog, and this field holds
     * only the latest.
     */
    DialogTaskDetailListEdittext edittextDialog;
    /**
     * Rebuilt on each showPopupWindowSelectMap call.
     */
    Dialog selectMapDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        // The intent's extras are read before the presenter exists, because the presenter may ask
        // for the task id during init.
        task_id = getIntent().getStringExtra("id");
        is_mentor = getIntent().getIntExtra("is_mentor", 1);
        mentor_id = getIntent().getIntExtra("mentor_id", 0);
        // The presenter is attached before any listener is set, since the listeners are
        // presenter.onClickListener.
        presenter = new TaskDetailPresenter();
        presenter.attachView(this);
        binding.toShare.setOnClickListener(presenter.onClickListener);
        // This listener is only a starting value; setOnClickListener may replace it with the
        // presenter's own.
        binding.btApplyImmediately.setOnClickListener(presenter.onClickListener);
        // initFragment must run before initViewPager, because the adapter reads fragmentList.
        initFragment();
        initViewPager();
        // init comes last, once the pager and fragments are in place for it to fill.
        presenter.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows any status change made on a screen opened from here.
        presenter.refreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first keeps late presenter callbacks from reaching a destroyed view.
        presenter.detachView();
        presenter = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished verification lets the next tap on "立即报名" apply at once.
        if (requestCode == REQUEST_AUTH_STUDENT && resultCode == RESULT_OK && data != null) {
            // Without the extra the status passed on is 0.
            presenter.changeAuthStudentStatus(data.getIntExtra("auth_student_status", 0));
        }
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        taskDetailFragment = new TaskDetailFragment();
        // Until the pager instantiates its pages, calls go to this fresh fragment.
        taskDetailInterface = taskDetailFragment;
        fragmentList.add(taskDetailFragment);
        bussinessDetailFragment = new BussinessDetailFragment();
        fragmentList.add(bussinessDetailFragment);
    }

    private void initViewPager() {
        binding.vpTaskDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for a new fragment here only when the FragmentManager holds none
                // for this position.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the superclass returns the fragment that the
                // FragmentManager restored, not the one in fragmentList.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // The list and the two fields are pointed at the restored instance, so later data
                // calls reach the fragment on screen.
                fragmentList.set(position, fragment);
                if (position == 0) {
                    taskDetailFragment = (TaskDetailFragment) fragment;
                    taskDetailInterface = taskDetailFragment;
                } else {
                    bussinessDetailFragment = (BussinessDetailFragment) fragment;
                }
                return fragment;
            }
        });
    }

    public void clickTaskDetail(View view) {
        // The guard makes a tap on the page already shown do nothing.
        if (!isCheckedTaskDetail()) {
            isCheckedTaskDetail = true;
            binding.tbTaskDetail.setChecked(true);
            // The checked toggle is made unclickable so that tapping it cannot uncheck it and
            // leave both toggles off.
            binding.tbTaskDetail.setClickable(false);
            binding.tbCompanyDetail.setChecked(false);
            binding.tbCompanyDetail.setClickable(true);
            binding.vpTaskDetail.setCurrentItem(0);
        }
    }

    public void clickCompanyDetail(View view) {
        // This mirrors clickTaskDetail for page 1.
        if (isCheckedTaskDetail()) {
            isCheckedTaskDetail = false;
            binding.tbTaskDetail.setChecked(false);
            binding.tbTaskDetail.setClickable(true);
            binding.tbCompanyDetail.setChecked(true);
            binding.tbCompanyDetail.setClickable(false);
            binding.vpTaskDetail.setCurrentItem(1);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public boolean isCheckedTaskDetail() {
        return isCheckedTaskDetail;
    }

    /**
     * True when the signed-in user is this task's mentor.
     */
    @Override
    public boolean isMaster() {
        // This is false when the extra lacked a mentor, when no user is signed in, or when the ids
        // differ. The int mentor_id is compared as a String with the user's id, so a mentor_id of
        // 0 matches a user id of "0".
        return is_mentor == 2 && GetUserInfoUtlis.GetUserInfo(this) != null
                && String.valueOf(mentor_id).equals(GetUserInfoUtlis.GetUserInfo(this).getUserId());
    }

    @Override
    public String getTaskIdFromIntent() {
        return task_id;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // One listener serves all five bottom controls and replaces the one set in onCreate.
        binding.btApplyImmediately.setOnClickListener(onClickListener);
        binding.llCollect.setOnClickListener(onClickListener);
        binding.llGiveUp.setOnClickListener(onClickListener);
        binding.llCheckProcess.setOnClickListener(onClickListener);
        binding.llApply.setOnClickListener(onClickListener);
    }

    @Override
    public void setTaskDetailFragment(TaskDetailBean taskDetailBean, View.OnClickListener onClickListener) {
        // The listener is set before the data, so the fragment has it when it fills its views.
        taskDetailInterface.setOnClickListener(onClickListener);
        taskDetailInterface.setDatas(taskDetailBean);
    }

    /**
     * This screen has one detail page; a mentor sees the same one.
     */
    @Override
    public void setTaskDetailToMasterFragment(TaskDetailBean taskDetailBean, View.OnClickListener onClickListener) {
        setTaskDetailFragment(taskDetailBean, onClickListener);
    }

    @Override
    public void setBusinessFragment(BussinessDetailBean bussinessDetailBean, View.OnClickListener onClickListener) {
        // The call goes straight to the fragment at position 1, as last set by instantiateItem.
        bussinessDetailFragment.setData(bussinessDetailBean, onClickListener);
    }

    @Override
    public void setTaskStatusText(String status) {
        taskDetailInterface.setTaskStatusText(status);
    }

    /**
     * No task of the user's: only the apply button shows.
     */
    @Override
    public void changeTaskStatusTo0() {
        binding.btApplyImmediately.setVisibility(View.VISIBLE);
        // Hiding the whole bottom bar also hides collect, give up and progress.
        binding.llBottomButton.setVisibility(View.GONE);
        // The fragment gets the same status number as the bottom bar.
        taskDetailInterface.changeTaskStatus(0);
    }

    @Override
    public void changeTaskStatusTo1(int totalPeopleNum, long apllyStartTime, long applyEndTime) {
        // showUserTask hides the time text first; showLeftTime then shows it again if there is any
        // time left, so the order of the two calls matters.
        showUserTask(1, "提交");
        // The three values are stored as completeHours, registerTime and now, which
        // toCheckProcessActivity hands on later.
        showLeftTime(totalPeopleNum, apllyStartTime, applyEndTime);
    }

    @Override
    public void changeTaskStatusTo2(int totalPeopleNum, long apllyStartTime, long applyEndTime) {
        showUserTask(2, "重新提交");
        showLeftTime(totalPeopleNum, apllyStartTime, applyEndTime);
    }

    @Override
    public void changeTaskStatusTo3() {
        showUserTask(3, StringUtils.getStatusString(3));
    }

    @Override
    public void changeTaskStatusTo4() {
        showUserTask(4, StringUtils.getStatusString(4));
    }

    @Override
    public void changeTaskStatusTo5() {
        showUserTask(5, StringUtils.getStatusString(5));
    }

    @Override
    public void changeTaskStatusTo6() {
        // Statuses 6, 7 and 8 all label the action as confirm: 6 with the literal text, 7 and 8
        // with the string resource.
        showUserTask(6, "确认");
    }

    @Override
    public void changeTaskStatusTo7() {
        showUserTask(7, getResources().getString(R.string.confirm));
    }

    @Override
    public void changeTaskStatusTo8() {
        showUserTask(8, getResources().getString(R.string.confirm));
    }

    @Override
    public void changeTaskStatusTo9() {
        showUserTask(9, StringUtils.getStatusString(9));
    }

    @Override
    public void changeTaskStatusTo10() {
        showUserTask(10, StringUtils.getStatusString(10));
    }

    @Override
    public void changeTaskStatusTo11() {
        showUserTask(11, StringUtils.getStatusString(11));
    }

    @Override
    public void changeTaskStatusTo12() {
        showUserTask(12, StringUtils.getStatusString(12));
    }

    @Override
    public void changeTaskStatusTo13() {
        showUserTask(13, StringUtils.getStatusString(13));
    }

    @Override
    public void changeTaskStatusTo14() {
        showUserTask(14, StringUtils.getStatusString(14));
    }

    /**
     * The bottom bar of a task the user has: the status goes on ll_apply's tag, where the
     * presenter reads which action a tap means (1 submit, 2 resubmit, 6 to 8 confirm, others
     * none). Giving up is offered only before the first submission, as on the progress screen.
     */
    private void showUserTask(int status, String applyText) {
        // The apply button and the bottom bar are exclusive: this method shows the bar and hides
        // the button, the reverse of changeTaskStatusTo0.
        binding.btApplyImmediately.setVisibility(View.GONE);
        binding.llBottomButton.setVisibility(View.VISIBLE);
        binding.llAfterApplyBttom.setVisibility(View.VISIBLE);
        binding.llGiveUp.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        binding.tvLeftTime.setVisibility(View.GONE);
        binding.tvReapply.setText(applyText);
        // The status is boxed as an Integer on the tag.
        binding.llApply.setTag(status);
        taskDetailInterface.changeTaskStatus(status);
    }

    private void showLeftTime(int completeHours, long registerTime, long now) {
        // These are saved even when no time is left, so the progress screen gets the same numbers.
        this.completeHours = completeHours;
        this.registerTime = registerTime;
        this.now = now;
        String left = StringUtils.getLeftTimeString(completeHours, registerTime, now);
        // An empty string from getLeftTimeString hides the line; the text is still set underneath.
        binding.tvLeftTime.setVisibility(left.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvLeftTime.setText("剩余时间：" + left);
    }

    @Override
    public void changeCollectStatus(int status) {
        // Only 1 means collected; any other value shows the empty heart and "收藏".
        binding.ivHeart.setImageResource(status == 1 ? R.drawable.icon_collected_red : R.drawable.icon_collect_black);
        binding.tvCollect.setText(status == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void rlLoadingShow() {
        binding.tvLoading.setText("加载中...");
        binding.rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void rlLoadingGone() {
        // The progress is reset so that the next loading starts from zero.
        binding.pbLoading.setProgress(0);
        binding.rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void rlLoadingFail() {
        binding.pbLoading.setProgress(0);
        // A failure keeps the loading cover visible and replaces its text with the network
        // message.
        binding.rlLoading.setVisibility(View.VISIBLE);
        binding.tvLoading.setText("数据获取失败，请尝试更换网络环境");
    }

    /**
     * The Baidu route needs the current position; without one the presenter hands over null.
     */
    @Override
    public void toMapApp(Uri data) {
        if (data == null) {
            showMsgToast("未获取到当前位置，无法导航");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, data));
    }

    /**
     * The rows of the map apps that are installed, each tagged with its package name.
     */
    @Override
    public void showPopupWindowSelectMap(List<String> mapList, final View.OnClickListener listener) {
        // Each call builds a new bottom dialog; it is not reused.
        selectMapDialog = new Dialog(this, R.style.dialog_bottom_full);
        PopupwindowBottomSelectMapBinding mapBinding = PopupwindowBottomSelectMapBinding.inflate(getLayoutInflater());
        selectMapDialog.setContentView(mapBinding.getRoot());
        selectMapDialog.setCanceledOnTouchOutside(true);
        Window window = selectMapDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dialog closes before the presenter's listener runs. That listener gets the tapped
        // row, whose tag is the package name set in bindMapRow.
        View.OnClickListener rowListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMapDialog.dismiss();
                listener.onClick(v);
            }
        };
        bindMapRow(mapBinding.tvBaiduMap, "com.baidu.BaiduMap", mapList, rowListener);
        bindMapRow(mapBinding.tvGaodeMap, "com.autonavi.minimap", mapList, rowListener);
        bindMapRow(mapBinding.tvTencentMap, "com.tencent.map", mapList, rowListener);
        mapBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMapDialog.dismiss();
            }
        });
        selectMapDialog.show();
    }

    private void bindMapRow(TextView row, String packageName, List<String> mapList, View.OnClickListener listener) {
        // A row appears only when its package name is in mapList, so a map app that is not
        // installed is never offered.
        row.setVisibility(mapList.contains(packageName) ? View.VISIBLE : View.GONE);
        row.setTag(packageName);
        row.setOnClickListener(listener);
    }

    @Override
    public void toMasterDetailActivity(int userId) {
        Intent intent = new Intent(this, MasterDetailActivity.class);
        // The user id is sent as a String under "mid".
        intent.putExtra("mid", String.valueOf(userId));
        startActivity(intent);
    }

    @Override
    public void toCompleteUserInfo() {
        // The warn dialog is closed first, so it is not left open behind the verification screen.
        dismissWarn();
        startActivity(new Intent(this, SelectVerifyTypeActivity.class));
    }

    /**
     * Special tasks take verified students only: the prompt leads to the verification, whose
     * result comes back here with REQUEST_AUTH_STUDENT.
     */
    @Override
    public void showToAuthSpecialCollectDialog() {
        // A new dialog is made on every call.
        new ToAuthSpecialCollectDialog(this).show();
    }

    @Override
    public void toApplyTaskContent(String task_id, boolean fromGroup) {
        Intent intent = new Intent(this, PublishTaskActivity.class);
        intent.putExtra("title", "提交");
        // isModify is 2 when the submission comes from a group and 1 otherwise. c_type and
        // form_type are always 2.
        intent.putExtra("url", "https://tasks.example/app/place/send_task" + GetUserInfoUtlis.UserPath(this, "")
                + "&user_task_id=" + task_id + "&c_type=2&form_type=2&isModify=" + (fromGroup ? 2 : 1));
        // Started without a result, so no refresh_special_index is sent and PublishTaskActivity
        // answers with -1. The onResume reload is what shows the new status.
        startActivity(intent);
    }

    @Override
    public void toCheckProcessActivity(String normalTaskID) {
        Intent intent = new Intent(this, TaskProcessActivity.class);
        intent.putExtra("user_task_id", normalTaskID);
        // These values are 0 if no status 1 or 2 has been shown since this screen opened.
        intent.putExtra("task_complete_time", completeHours);
        intent.putExtra("task_start_time", registerTime);
        intent.putExtra("task_count_now", now);
        startActivity(intent);
    }

    @Override
    public void toMerchantTaskActivity(String businessId) {
        Intent intent = new Intent(this, MerchantTaskActivity.class);
        intent.putExtra("merchant_id", businessId);
        startActivity(intent);
    }

    @Override
    public void showSharePopupWindow(ShareEntity shareEntity) {
        // The share callbacks go to the presenter's listener, not to this activity.
        ShareUtil.showSharePopupWindow(this, shareEntity, presenter.listener);
    }

    public void showGiveUp(View.OnClickListener listener) {
        // The dialog is built once. The positive "继续任务" only closes it, and the negative "确定放弃" is
        // the give-up action.
        if (giveUpDialog == null) {
            giveUpDialog = new CustomAlertDialogBuilder(this);
            giveUpDialog.setTitle("放弃任务")
                    .setContent("当前任务还未完成，放弃后将不能再次申请该任务，确定放弃吗？")
                    .setPositiveText("继续任务")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giveUpDialog.dismiss();
                        }
                    })
                    .setNegativeText("确定放弃")
                    .setCanceledOnTouchOutside(true);
        }
        // The negative listener is replaced on every call, so the most recent caller's action
        // runs.
        giveUpDialog.setNegativeListener(listener);
        // The guard keeps a second call from stacking another show on a visible dialog.
        if (!giveUpDialog.isShowing()) {
            giveUpDialog.getDialog().show();
        }
    }

    @Override
    public void dismissGiveUpDialog() {
        if (giveUpDialog != null && giveUpDialog.isShowing()) {
            giveUpDialog.dismiss();
        }
    }

    @Override
    public void showToBeMaster(View.OnClickListener listener) {
        // Here the roles are the other way round: negative only closes, and the positive "去填写"
        // takes the caller's listener.
        if (toBeMasterDialog == null) {
            toBeMasterDialog = new CustomAlertDialogBuilder(this);
            toBeMasterDialog.setTitle("申请成为导师")
                    .setContent("你符合成为该任务导师的条件，填写指导意见即可提交申请")
                    .setPositiveText("去填写")
                    .setNegativeText("取消")
                    .setCanceledOnTouchOutside(true)
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toBeMasterDialog.dismiss();
                        }
                    });
        }
        toBeMasterDialog.setPositiveListener(listener);
        if (!toBeMasterDialog.isShowing()) {
            toBeMasterDialog.getDialog().show();
        }
    }

    @Override
    public void dismissToBeMaster() {
        if (toBeMasterDialog != null && toBeMasterDialog.isShowing()) {
            toBeMasterDialog.dismiss();
        }
    }

    @Override
    public void showEdittextDialog(View.OnClickListener onClickListener, @Nullable AdviceTitleBean data) {
        // A null bean or a null question list gives an empty list, so the dialog always gets a
        // non-null list.
        List<TaskDetailBean.AdvicedBean> questions = data == null || data.getQuestions() == null
                ? new ArrayList<TaskDetailBean.AdvicedBean>() : data.getQuestions();
        edittextDialog = new DialogTaskDetailListEdittext(this, R.style.dialog, questions);
        edittextDialog.setCanceledOnTouchOutside(true);
        edittextDialog.setClickListener(onClickListener);
        edittextDialog.show();
    }

    @Override
    public void dismissEdittextDialog() {
        if (edittextDialog != null && edittextDialog.isShowing()) {
            edittextDialog.dismiss();
        }
    }

    /**
     * content is the text and ensure the positive button's; null gives the default wording.
     */
    @Override
    public void showWarn(View.OnClickListener onClickListener, @Nullable String content, @Nullable String ensure) {
        // The cancel button is wired once and only closes the dialog.
        if (warnDialog == null) {
            warnDialog = new CustomAlertDialogBuilder(this);
            warnDialog.setTitle("提示")
                    .setNegativeText("取消")
                    .setCanceledOnTouchOutside(true)
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnDialog.dismiss();
                        }
                    });
        }
        // A dialog already showing is closed first and then shown again with the new text and
        // action.
        dismissWarn();
        warnDialog.setContent(content == null ? "未知错误" : content)
                .setPositiveText(ensure == null ? "确认" : ensure)
                .setPositiveListener(onClickListener);
        warnDialog.getDialog().show();
    }

    @Override
    public void dismissWarn() {
        if (warnDialog != null && warnDialog.isShowing()) {
            warnDialog.dismiss();
        }
    }

    @Override
    public <T> void setDatas(T object) {

    }

    @Override
    public Map<String, String> baseParams() {
        // The request parameters come from the signed-in user's stored info.
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }
}
