/*
 * Shows a task's details to its mentor, filling the same fields as the student view from a
 * TaskDetailBean. It also shows a change list and a status label from a TaskDetailForMentorBean,
 * through the second setDatas overload. onCreateView creates the binding and the presenter; the
 * presenter owns the check-content click, and the host listener gets the conversation and confirm
 * clicks. setUserTaskId must be called before either setDatas, because user_task_id is copied into
 * button tags when those run. The mentor overload must run before toCheckContent, which reads the
 * bean it stores.
 */
package com.garterix.studentgroup.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TaskDetailForMasterAdapter;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.bean.TaskDetailChangeInfoBean;
import com.garterix.studentgroup.bean.TaskDetailForMentorBean;
import com.garterix.studentgroup.contract.TaskDetailToMasterFragmentContract;
import com.garterix.studentgroup.databinding.FragmentTaskDetailToMasterBinding;
import com.garterix.studentgroup.interfaceview.TaskDetailInterface;
import com.garterix.studentgroup.presenter.TaskDetailToMasterFragmentPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.HtmlUtils;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.StringUtils;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

/**
 * Acts as the View of the presenter contract and as a TaskDetailInterface, so both the presenter
 * and the host can push data into it.
 */
public class TaskDetailToMasterFragment extends Fragment implements TaskDetailToMasterFragmentContract.View, TaskDetailInterface, View.OnClickListener {

    //数据更新列表
    TaskDetailForMasterAdapter adapter;

    FragmentTaskDetailToMasterBinding binding;

    TaskDetailToMasterFragmentContract.Presenter presenter;


    View.OnClickListener onClickListener;


    /**
     * Set only by setDatas(TaskDetailForMentorBean); toCheckContent reads its min status, so that
     * overload must have run first.
     */
    private TaskDetailForMentorBean bean;

    private boolean hasVideo;
    /**
     * Read at setDatas time into button tags; changing it afterwards does not change tags already
     * set.
     */
    private String user_task_id;

    /**
     * Controls whether the check-content button is shown and clickable; the no-argument
     * constructor keeps it true.
     */
    boolean checkPullContent = true;

    public TaskDetailToMasterFragment() {


    }

    /**
     * Android re-creates fragments through the no-argument constructor, so after such a
     * re-creation the flag is back to true.
     */
    @SuppressLint("ValidFragment")
    public TaskDetailToMasterFragment(boolean checkPullContent) {

        this.checkPullContent = checkPullContent;
    }

    public String getUser_task_id() {
        return user_task_id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail_to_master, container, false);
        // Created before any data arrives, because setDatas takes the check-content listener from
        // the presenter.
        presenter = new TaskDetailToMasterFragmentPresenter(this);
        initView();
        initListener();
        return binding.getRoot();
    }

    private void initView() {

        binding.videoView.setMediaController(binding.mediaController);

        // This adapter is the one the mentor setDatas overload fills; setAdapter attaches a
        // different adapter to the list without replacing this field.
        adapter = new TaskDetailForMasterAdapter();
        binding.rvChangeInfo.setAdapter(adapter);
        binding.rvChangeInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        new IsTestUtils().checkIsTest(getActivity(), new IsTestUtils.getFinishListener() {
            @Override
            public void loadFinish(Integer integer) {
                if (integer != null) {
                    setIsTestUI(integer);
                }

            }
        });
    }

    /**
     * Unlike the student view, this one never changes the settlement tab; values other than 0 and
     * 1 change nothing.
     */
    private void setIsTestUI(Integer integer) {
        if (integer == 0) {
            binding.tvJudgeTime.setVisibility(View.VISIBLE);
            binding.tvJudgeTimeTitle.setVisibility(View.VISIBLE);
        } else if (integer == 1) {
            binding.tvJudgeTime.setVisibility(View.INVISIBLE);
            binding.tvJudgeTimeTitle.setVisibility(View.INVISIBLE);
        }
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    //    设置详情
    @Override
    public void setDatas(TaskDetailBean bean) {

        binding.tvTaskTitle.setText(bean.getTitle());
        binding.tvRewardNumber.setText(bean.getMoney_str());
        binding.tvTaskId.setText(String.valueOf(bean.getId()));
        binding.tvJudgeTime.setText(String.format("%s天", bean.getAudit_days()));
        binding.tvRepeat.setText(bean.getMax_repeat_cnt() > 1 ? "是" : "否");
        binding.tvRewardGrade.setText(bean.getScore() + "积分");
        binding.tvRewardEx.setText(bean.getExperience() + "经验值");
        binding.tvTabTaskDeadline.setText(bean.getEnd_date() + "截止");
        binding.tvTabDate.setText(bean.getSett_name());
        binding.tvTabLine.setText(bean.getIs_online() == 1 ? "线上任务" : "线下任务");
//        剩余次数
        binding.tvLeftTimes.setText(String.format("剩余%d次", bean.getRemain_cnt()));
        if (bean.getIs_online() == 1) {
            binding.clAboutLocation.setVisibility(View.GONE);
        } else {
//                tvLocationAddress
            binding.tvLocationAddress.setText(bean.getAddr());
            binding.tvLocationDistance.setText(bean.getDistance());

            binding.tvGoToLocation.setOnClickListener(this);
            binding.ivGoToLocation.setOnClickListener(this);
        }


        if (bean.getUser_task() != null) {
            binding.tvTaskStatus.setText(StringUtils.getStatusString(bean.getUser_task().getStatus()));
            binding.tvTaskStatus.setTag(bean.getUser_task().getStatus());
        }


        //                    不能申请成为小导师
        binding.btWantBeMaster.setVisibility(View.GONE);
//                判断是否存在小导师
        if (bean.getMentor_d() != null) {
            Glide.with(getContext())
                    .load(bean.getMentor_d().getUser_icon())
                    .into(binding.aivTaskMaster);
            binding.tvDetailMasterName.setText(bean.getMentor_d().getNickname());
            binding.aivTaskMaster.setVisibility(View.VISIBLE);
            binding.tvDetailMasterName.setVisibility(View.VISIBLE);
            binding.tvTaskMasterTitle.setVisibility(View.VISIBLE);
        } else {
//                    不存在，不显示有关内容
            binding.tvDetailMasterName.setVisibility(View.GONE);
            binding.aivTaskMaster.setVisibility(View.GONE);
            binding.tvTaskMasterTitle.setVisibility(View.GONE);
        }


        binding.tvTaskId.setText(String.valueOf(bean.getId()));
        binding.tvJudgeTime.setText(bean.getAudit_days() + "天");
        if (bean.getMax_repeat_cnt() == 0 || bean.getMax_repeat_cnt() == 1) {
            binding.tvRepeat.setText("否");
        } else {
            binding.tvRepeat.setText("是");
        }

        binding.tvTaskType.setText(bean.getStr_do_type());
        binding.tvTaskShape.setText(bean.getIs_online() == 1 ? "线上任务，在线完成" : "线下任务，现场完成");

        if (bean.getVideo_url() != null && !TextUtils.isEmpty(bean.getVideo_url())) {
            hasVideo = true;
            binding.rlVideo.setVisibility(View.VISIBLE);
            binding.videoView.setVideoPath(bean.getVideo_url());
            binding.videoView.start();
        } else {
            binding.rlVideo.setVisibility(View.GONE);
            hasVideo = false;
        }

//            任务详情webview
        binding.wvTaskDetail.setBackgroundColor(getResources().getColor(R.color.color_transparent));// 设置背景色
        HtmlUtils.setWebViewSetting(binding.wvTaskDetail.getSettings());
        binding.wvTaskDetail.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getIntro(), 18),
                "text/html", "UTF-8", null);
//            任务步骤webview
        HtmlUtils.setWebViewSetting(binding.wvTaskStep.getSettings());
        binding.wvTaskStep.setBackgroundColor(getResources().getColor(R.color.color_transparent));// 设置背景色
        binding.wvTaskStep.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getStep(), 18),
                "text/html", "UTF-8", null);

        binding.btWantBeMaster.setVisibility(View.GONE);


//        是否可以查看提交内容
        if (checkPullContent == false) {
            binding.btCheckContent.setVisibility(View.INVISIBLE);
            binding.btCheckContent.setFocusable(false);
            binding.btCheckContent.setClickable(false);
        } else {

            binding.btCheckContent.setVisibility(View.VISIBLE);
            binding.btCheckContent.setFocusable(true);
            binding.btCheckContent.setClickable(true);
            binding.btCheckContent.setTag(user_task_id);
            binding.btCheckContent.setOnClickListener(presenter.getOnClickListener());
        }


        // Always shown, with user_task_id as its tag; clicks reach onClick and from there the host
        // listener.
        binding.btConversation.setVisibility(View.VISIBLE);
        binding.btConversation.setFocusable(true);
        binding.btConversation.setClickable(true);
        binding.btConversation.setTag(user_task_id);
        binding.btConversation.setOnClickListener(this);

        binding.nsvFragment.scrollTo(0, 0);


    }

    //    设置任务状态的显示
    @Override
    public void changeTaskStatus(int status) {
        // Statuses 9–12 get gray text and a gray dot; every other status, including 0, gets red.
        // For example, 11 turns gray and 7 turns red. Status 0 is not hidden here.
        binding.tvTaskStatus.setText(StringUtils.getStatusString(status));
        switch (status) {
            case 9:
            case 10:
            case 11:
            case 12:
                binding.tvTaskStatus.setTextColor(getResources().getColor(R.color.gray_da));
                binding.tvTaskStatusIcon.setBackgroundResource(R.drawable.gray_circle_dp8);
                break;
            default:
                binding.tvTaskStatus.setTextColor(getResources().getColor(R.color.red));
                binding.tvTaskStatusIcon.setBackgroundResource(R.drawable.red_circle_dp8);
        }

    }

    @Override
    public void setTaskStatusText(String text) {
        binding.tvTaskStatus.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Every click is passed on unchanged; there is no avatar substitution here.
        if (onClickListener != null) {
            this.onClickListener.onClick(v);
        }

    }

    @Override
    public void setChangeInforRecord(TaskDetailChangeInfoBean bean) {

    }

    @Override
    public void showToastMsg(String msg) {
        // Shows the message with the fragment's current context.
        ToastUtils.ToastShow(getContext(), msg);
    }

    @Override
    public void setAdapter(TaskDetailForMasterAdapter adapter) {
        binding.rvChangeInfo.setAdapter(adapter);
    }

    @Override
    public void toCheckContent(String taskId) {
        Intent intent = new Intent(getActivity(), TaskContentDetailActivity.class);
        // taskId must be a decimal integer string; a null or non-numeric value makes parseInt
        // throw NumberFormatException before the activity starts.
        intent.putExtra("task_id", Integer.parseInt(taskId));
        intent.putExtra("is_teacher", true);
        // Takes the status from the bean stored by the mentor setDatas overload.
        intent.putExtra("status", bean.getMin_status());
        startActivity(intent);
    }


    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(getContext());
    }

    @Override
    public Map<String, String> ctParams() {
        // Adds c_type = "2" to the map baseParams returns and hands that same map back.
        Map<String, String> map = baseParams();
        map.put("c_type", "2");
        return map;

    }

    public void setUserTaskId(String user_task_id) {
        this.user_task_id = user_task_id;
    }


    private void initListener() {

    }

    //任务列表
    public void setDatas(TaskDetailForMentorBean bean) {
        // The adapter normally exists already from initView; the null branch creates one and
        // attaches it to the list.
        if (adapter == null) {
            adapter = new TaskDetailForMasterAdapter();
            setAdapter(adapter);
        }
        if (adapter != null) {
            adapter.setDetailBean(bean);
            adapter.notifyDataSetChanged();
        }
        // The status label follows the lowest status in the mentor bean, not the user_task status
        // set by the other overload.
        changeTaskStatus(bean.getMin_status());

        this.bean = bean;

        // Only min status 7 shows the confirm button, tagged with user_task_id and wired to
        // onClick so the host handles it. Any other value, for example 8, makes it INVISIBLE and
        // unclickable.
        if (bean.getMin_status() == 7) {
            binding.btConfirm.setVisibility(View.VISIBLE);
            binding.btConfirm.setClickable(true);
            binding.btConfirm.setFocusable(true);
            binding.btConfirm.setTag(user_task_id);
            binding.btConfirm.setOnClickListener(this);
        } else {
            binding.btConfirm.setVisibility(View.INVISIBLE);
            binding.btConfirm.setFocusable(false);
            binding.btConfirm.setClickable(false);
        }
    }
}
