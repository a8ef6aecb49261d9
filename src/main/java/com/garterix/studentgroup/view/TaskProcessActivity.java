/*
 * Shows the progress of one task taken by the user: onCreate reads the task id, type and timing
 * extras from the Intent, attaches the presenter, wires the views to the presenter's shared
 * listeners and asks the presenter to load. The presenter calls back through the view contract
 * (setDatas, setTaskProcessAdapter, the dialog and navigation methods), and setDatas picks which
 * buttons show for the task's min_status. For statuses 1 and 2 a one-second ticker sends messages
 * to timeCountMessageHandler, which advances the elapsed count, redraws the remaining time and
 * asks the presenter to load again once StringUtils returns an empty string. onDestroy stops both
 * handlers before it drops the presenter, so no queued tick reaches a null presenter.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TaskProcessAdapter;
import com.garterix.studentgroup.bean.TaskProcessBean;
import com.garterix.studentgroup.contract.TaskProcessContract;
import com.garterix.studentgroup.databinding.ActivityTaskProcessBinding;
import com.garterix.studentgroup.myselfcentre.help.HelpActivity;
import com.garterix.studentgroup.presenter.TaskProcessPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.StringUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.dialog.DialogAskMaster;

import java.util.Map;

public class TaskProcessActivity extends BaseAppCompatActivity implements TaskProcessContract.View {
    TaskProcessPresenter presenter;
    ActivityTaskProcessBinding binding;
    DialogAskMaster dialogAskMaster;
    CustomAlertDialogBuilder giveUpDialog;
    String user_task_id;
    /**
     * Task type passed on to the submit page URL; it is 2 when the Intent has no "c_type" extra.
     */
    int c_type;
    Handler runnableHandler = new Handler();
    Runnable runnable;
    /**
     * Last status given to setDatas, kept so toCheckContent can pass it to the detail screen.
     */
    int minStatus;
    Integer taskCompleteTime;
    Long taskStartTime;
    /**
     * Elapsed count that each timer tick raises by one; it starts from the "task_count_now" extra.
     */
    Long taskCountNow;

    @Override
    public String getUser_task_id() {
        return user_task_id;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_task_process);
        user_task_id = getIntent().getStringExtra("user_task_id");
        // The presenter is attached before init(), because init() reads the presenter's listeners
        // and would fail on a null presenter.
        c_type = getIntent().getIntExtra("c_type", 2);
        presenter = new TaskProcessPresenter();
        presenter.attachView(this);
        init();
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the countdown so it no longer touches the released presenter
        if (runnableHandler != null) {
            runnableHandler.removeCallbacksAndMessages(null);
        }
        // This runs before presenter is set to null, so a tick already queued cannot call
        // presenter.init on null.
        timeCountMessageHandler.removeCallbacksAndMessages(null);
        presenter.detachView();
        presenter = null;
    }

    private void init(){//初始化
        binding.plmrvList.setHasMore(false);
        binding.plmrvList.setLinearLayout();
        binding.plmrvList.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        // This adapter has zero items, so RecyclerView never asks it for a holder. It only fills
        // the list until the presenter supplies its TaskProcessAdapter through
        // setTaskProcessAdapter.
        binding.plmrvList.setAdapter(new RecyclerView.Adapter() {
            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });

        binding.llGiveUp.setOnClickListener(presenter.onClickListener);
        binding.llAskMaster.setOnClickListener(presenter.onClickListener);

        // The extras fall back to 0 when absent, so the Long and Integer fields are never null
        // once init() has run.
        taskCompleteTime = getIntent().getIntExtra("task_complete_time",0);
        taskStartTime = getIntent().getLongExtra("task_start_time",0);
        taskCountNow = getIntent().getLongExtra("task_count_now",0);
    }

    @Override
    public <T> void setDatas(T t) {

        final TaskProcessBean taskProcessBean = (TaskProcessBean) t;
        //初始化状态
        binding.tvTaskStatusNow.setText(StringUtils.getStatusString(taskProcessBean.getMin_status()));
        binding.llBottomButton.setVisibility(View.VISIBLE);
        binding.llApply.setVisibility(View.VISIBLE);
        binding.llGiveUp.setVisibility(View.VISIBLE);
        binding.tvLeftTime.setVisibility(View.VISIBLE);
        binding.llAskMaster.setVisibility(View.VISIBLE);

        binding.llCheckContent.setVisibility(View.VISIBLE);
        binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.red));
        binding.civBall.setBorderColor(getResources().getColor(R.color.red));
        // The view tags hold data for the presenter's shared click listener, which receives the
        // clicked view: the status on llApply, the task id on llCheckContent and user_m on
        // llAskMaster.
        binding.llApply.setTag(taskProcessBean.getMin_status());

        binding.llCheckContent.setOnClickListener(presenter.onClickListener);
        binding.llCheckContent.setTag(user_task_id);

        binding.llGiveUp.setOnClickListener(presenter.onClickListener);
        binding.llApply.setOnClickListener(presenter.onClickListener);
        minStatus = taskProcessBean.getMin_status();
        switch (taskProcessBean.getMin_status()){
            // Status 1 shows the first submit label and hides the content link, since nothing has
            // been submitted yet.
            case 1:
                binding.tvReapply.setText("提交");
                binding.llCheckContent.setVisibility(View.GONE);
                break;
            // Status 2 offers resubmission and takes away give-up, but the timer still runs.
            case 2:
                binding.llGiveUp.setVisibility(View.GONE);
                binding.tvReapply.setText("重新提交");
                break;
            // Statuses 3 to 5 hide apply, time and give-up; 4 and 5 also show the status-3 text in
            // the header.
            case 3:
                binding.tvReapply.setText(StringUtils.getStatusString(3));
                binding.llApply.setVisibility(View.GONE);
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvTaskStatusNow.setText(StringUtils.getStatusString(3));
                binding.llApply.setVisibility(View.GONE);
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 5:
                binding.tvTaskStatusNow.setText(StringUtils.getStatusString(3));
                binding.llApply.setVisibility(View.GONE);
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 6:
                binding.tvTaskStatusNow.setText(StringUtils.getStatusString(4));
                binding.tvReapply.setText("确认");
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 7:
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.tvReapply.setText(getResources().getString(R.string.confirm));
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 8:
                binding.tvLeftTime.setVisibility(View.GONE);
                binding.tvReapply.setText(getResources().getString(R.string.confirm));
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            // Status 9 greys the header and hides the whole bottom bar. The later statuses only
            // hide apply and give-up.
            case 9:
                binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.gray_db));
                binding.civBall.setBorderColor(getResources().getColor(R.color.gray_db));
                binding.llBottomButton.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 10:
                binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.gray_db));
                binding.civBall.setBorderColor(getResources().getColor(R.color.gray_db));
                binding.llApply.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 11:
                binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.gray_db));
                binding.civBall.setBorderColor(getResources().getColor(R.color.gray_db));
                binding.llApply.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 12:

                binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.gray_db));
                binding.civBall.setBorderColor(getResources().getColor(R.color.gray_db));
                binding.llApply.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 13:
                binding.llApply.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
            case 14:
                binding.civBall.setBorderColor(getResources().getColor(R.color.red));
                binding.tvTaskStatusNow.setTextColor(getResources().getColor(R.color.red));
                binding.llApply.setVisibility(View.GONE);
                binding.llGiveUp.setVisibility(View.GONE);
                break;
        }
        // Only statuses 1 and 2 start the countdown; setTimeDown ignores every other status.
        setTimeDown(taskProcessBean.getMin_status());

        // The tag is only replaced when user_m exists, so an older tag from an earlier load can
        // remain.
        if (taskProcessBean.getUser_m() != null){
            binding.llAskMaster.setTag(taskProcessBean.getUser_m());
        }
    }

    /**
     * Starts a one-second ticker for status 1 or 2, e.g. status 3 or 0 returns at once. A ticker
     * that already exists is kept, so repeated setDatas calls neither stack tickers nor add extra
     * counts. One message is sent at once so the label fills without waiting a second. The
     * runnable then sends one message and posts itself again every 1000 ms until the time runs
     * out or onDestroy clears the handler.
     */
    private void setTimeDown(int status) {
        if (status>2||status<=0){
            return;
        }
        if (runnable!=null){
            return;
        }

        if (runnableHandler == null){
            runnableHandler = new Handler();
        }
        timeCountMessageHandler.sendEmptyMessage(1);
        runnable = new Runnable() {
            @Override
            public void run() {
                timeCountMessageHandler.sendEmptyMessage(1);
                runnableHandler.postDelayed(runnable,1000);
            }
        };
        runnableHandler.postDelayed(runnable,1000);
    }
    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this,msg);
    }

    @Override
    public void setTaskProcessAdapter(TaskProcessAdapter adapter) {
        binding.plmrvList.setAdapter(adapter);
    }

    @Override
    public void toPublishTaskActivity() {
        // The submit page URL carries the user path, the task id, c_type and a fixed form_type of
        // 2. isModify=1 here; toRePublishTaskActivity differs only by sending isModify=2.
        Intent intent = new Intent(this, PublishTaskActivity.class);
        intent.putExtra("title","提交");
        intent.putExtra("url","https://tasks.example/app/place/send_task"+GetUserInfoUtlis.UserPath(this,"")+"&user_task_id="+ user_task_id+"&c_type="+c_type+"&form_type=2&isModify=1");
        startActivity(intent);
    }

    @Override
    public void toRePublishTaskActivity() {
        Intent intent = new Intent(this, PublishTaskActivity.class);
        intent.putExtra("title","提交");
        intent.putExtra("url","https://tasks.example/app/place/send_task"+GetUserInfoUtlis.UserPath(this,"")+"&user_task_id="+ user_task_id+"&c_type="+c_type+"&form_type=2&isModify=2");
        startActivity(intent);
    }

    @Override
    public void showGiveUp(View.OnClickListener listener) {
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
                .setCanceledOnTouchOutside(true)
                .setNegativeListener(listener);
        }
        // The show is guarded so a second tap while the dialog is open does not show it again.
        if (!giveUpDialog.getDialog().isShowing()) {
            giveUpDialog.getDialog().show();
        }
    }

    @Override
    public void showAskMasterDialog(View.OnClickListener listener) {
        if (dialogAskMaster == null) {
            dialogAskMaster = new DialogAskMaster(this);
            dialogAskMaster.setCanceledOnTouchOutside(true);
        }
        // Unlike the give-up dialog, the listener is replaced on every call, so the latest one
        // always applies.
        dialogAskMaster.setListener(listener);
        if (!dialogAskMaster.isShowing()){
            dialogAskMaster.show();
        }
    }

    @Override
    public void dismissAskMasterDialog() {
        // The content is cleared only when the dialog was showing at the time of the call.
        if (dialogAskMaster.isShowing()){
            dialogAskMaster.dismiss();
            dialogAskMaster.clearContent();
        }
    }

    @Override
    public void setPullLoadMoreCompleted(int state) {
        binding.plmrvList.setPullLoadMoreCompleted(state);
    }

    public void toHelpCenterActivity(View view) {
        startActivity(new Intent(this, HelpActivity.class));
    }

    public void back(View view) {
        finish();
    }

    public void dismissGiveUpDialog() {
        if (giveUpDialog!=null&&giveUpDialog.isShowing()){
            giveUpDialog.dismiss();
        }
    }

    /**
     * The tag is the user_task_id string and it is parsed to an int. A non-numeric or null id
     * throws NumberFormatException here.
     */
    public void toCheckContent(String tag) {
        Intent intent = new Intent(this, TaskContentDetailActivity.class);
        intent.putExtra("task_id",Integer.parseInt(tag));
        intent.putExtra("is_teacher",false);
        intent.putExtra("status",minStatus);
        startActivity(intent);
    }

    @Override
    public void showNoMaster() {
    }

    /**
     * The handler is created along with the activity, before onCreate, so setTimeDown can always
     * send to it. Each what=1 message adds one to taskCountNow; e.g. from 100, the first message
     * gives 101 and three more ticks give 104. The left-time string is then worked out from the
     * complete time, start time and count. An empty result counts as time up, stops the ticker and
     * starts a reload through the presenter instead of a label update. Returning false leaves the message
     * unconsumed, so the Handler's own empty handleMessage also runs.
     */
    private Handler timeCountMessageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                taskCountNow++;
                String leftTimeString = StringUtils.getLeftTimeString(taskCompleteTime, taskStartTime, taskCountNow);
                if (!leftTimeString.isEmpty()){
                    binding.tvLeftTime.setText("剩余时间："+leftTimeString);
                }else {
                    runnableHandler.removeCallbacks(runnable);
                    presenter.init(TaskProcessActivity.this);
                }

            }
            return false;
        }
    });
}
