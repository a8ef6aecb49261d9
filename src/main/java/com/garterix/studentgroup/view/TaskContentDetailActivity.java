/*
 * Shows one task content item and, for a mentor, lets them pass or fail it. onCreate builds the
 * presenter first, because init() wires both buttons to presenter.onClickListener, and only then
 * attaches the view and calls presenter.init. init() reads the intent extras that decide the title
 * bar, the button visibility and the value getCType returns. The presenter then hands back one of
 * two bean types through setDatas, which fills the page and tags both buttons with an id. The
 * refuse dialog and the button visibility are also switched on and off through this view's
 * methods.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskContentDetailBean;
import com.garterix.studentgroup.bean.WriterTaskContentDetailBean;
import com.garterix.studentgroup.contract.TaskContentDetailContract;
import com.garterix.studentgroup.databinding.ActivityContentDetailBinding;
import com.garterix.studentgroup.presenter.TaskContentDetailPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.HtmlUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.dialog.DialogMasterRefuse;

import java.util.Map;

public class TaskContentDetailActivity extends BaseAppCompatActivity implements TaskContentDetailContract.View {
    ActivityContentDetailBinding binding;
    TaskContentDetailPresenter presenter;

    /**
     * 任务内容的任务id
     */
    Integer task_id;

    /**
     * 任务内容中的已接订单的状态
     */
    private int min_status;
    /**
     * 是否为专辑
     */
    Boolean is_special;


    /**
     * 是否为师傅
     */
    Boolean isTeacher;

    String self_id;

    /**
     * Created on the first showDialogMasterRefuse call and reused afterwards, so it stays null
     * until the presenter first asks for it.
     */
    DialogMasterRefuse dialogMasterRefuse;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_content_detail);
        binding.topBar.tvTopBarTitle.setText("内容详情");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must exist before init(), which reads presenter.onClickListener; building it later would
        // throw a NullPointerException there.
        presenter=new TaskContentDetailPresenter();
        init();
        // The view is attached before presenter.init runs.
        presenter.attachView(this);
        presenter.init(this);
    }

    @Override
    public void showEmpty(@Nullable String msg) {
        binding.nsv.setVisibility(View.GONE);
        // A null message falls back to a text asking the user to reopen the page; the scroll view
        // is hidden either way.
        ToastUtils.ToastShow(this,"获取错误,"+(msg==null?"请重新进入当前页面":msg));
    }

    @Override
    public String getCType() {
        // isTeacher is a Boolean that stays null until init() runs, so calling this earlier would
        // throw when it is unboxed; a teacher gets "3" and anyone else gets "2".
        return isTeacher?"3":"2";
    }

    private void init() {
        Intent intent=getIntent();
        // Missing extras fall back to false, -1, false and 0, so a screen opened without extras
        // never shows the pass and fail buttons.
        isTeacher=intent.getBooleanExtra("is_teacher",false);
        task_id=intent.getIntExtra("task_id",-1);
        is_special=intent.getBooleanExtra("is_special",false);
        min_status=intent.getIntExtra("status",0);

        binding.tvPass.setOnClickListener(presenter.onClickListener);
        binding.tvFail.setOnClickListener(presenter.onClickListener);
        // Both buttons show only for a teacher viewing a non-album item whose status is 3 or 5.
        // TaskDetailForMentorActivity sends no "status" extra, so status reads 0 and the buttons
        // stay hidden.
        if (isTeacher&&!is_special&&(min_status==3||min_status==5)){
            binding.tvFail.setVisibility(View.VISIBLE);
            binding.tvPass.setVisibility(View.VISIBLE);
        }else {
            binding.tvFail.setVisibility(View.GONE);
            binding.tvPass.setVisibility(View.GONE);
        }
    }

    public Boolean getIs_special() {
        return is_special;
    }

    @Override
    public <T> void setDatas(T t) {
        // The writer bean holds its fields directly, while the other bean wraps them in getData();
        // any other type leaves the page unchanged.
        if (t instanceof WriterTaskContentDetailBean){
            WriterTaskContentDetailBean bean= (WriterTaskContentDetailBean) t;
            binding.tvTitle.setText(bean.getTitle());
            binding.tvUrl.setText(bean.getUrl());
            Glide.with(this).load(bean.getIcon()).into(binding.ivCover);
            binding.tvOther.setText(bean.getOther());
            HtmlUtils.setWebViewSetting(binding.wvContent.getSettings());
            // The HTML body is run through dealHtmlContent and loaded as unencoded UTF-8 text
            // with no base URL.
            binding.wvContent.loadDataWithBaseURL(null,HtmlUtils.dealHtmlContent(bean.getContent(),18),"text/html","UTF-8",null);
            // Both buttons carry the writer bean's task id as a tag, whereas the other branch tags
            // them with the user task id.
            binding.tvFail.setTag(bean.getTask_id());
            binding.tvPass.setTag(bean.getTask_id());
        }else if (t instanceof TaskContentDetailBean){
            TaskContentDetailBean bean= (TaskContentDetailBean) t;
            binding.tvTitle.setText(bean.getData().getTitle());
            binding.tvUrl.setText(bean.getData().getUrl());
            Glide.with(this).load(bean.getData().getIcon()).into(binding.ivCover);
            binding.tvOther.setText(bean.getData().getOther());
            HtmlUtils.setWebViewSetting(binding.wvContent.getSettings());
            binding.wvContent.loadDataWithBaseURL(null,HtmlUtils.dealHtmlContent(bean.getData().getContent(),18),"text/html","UTF-8",null);
            binding.tvFail.setTag(bean.getData().getUser_task_id());
            binding.tvPass.setTag(bean.getData().getUser_task_id());
        }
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
    public Integer getTaskContentId() {
        return task_id;
    }

    @Override
    public void showDialogMasterRefuse(View.OnClickListener clickListener) {
        if (dialogMasterRefuse==null){
            dialogMasterRefuse=new DialogMasterRefuse(this);
            dialogMasterRefuse.setCanceledOnTouchOutside(true);
        }
        // The listener is replaced on every call, so the most recent callback handles the dialog's
        // buttons; show() is skipped while it is already open.
        dialogMasterRefuse.setListener(clickListener);
        if (!dialogMasterRefuse.isShowing()){
            dialogMasterRefuse.show();
        }
    }

    @Override
    public void dismissDialogMasterRefuse() {
        // The null check covers the case where no dialog was ever shown; clearContent runs after
        // dismiss so that the next showing starts empty.
        if (dialogMasterRefuse!=null&&dialogMasterRefuse.isShowing()){
            dialogMasterRefuse.dismiss();
            dialogMasterRefuse.clearContent();
        }
    }

    @Override
    public void dismissButton() {
        binding.tvFail.setVisibility(View.GONE);
        binding.tvPass.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching comes before the presenter and binding are released.
        presenter.detachView();
        presenter=null;
        binding=null;
    }

}
