/*
 * Shows a writer's own tasks on three ViewPager pages (special, normal and guide) and serves as
 * the View half of an MVP pair with MyTasksListForWriterPresenter. onCreate creates and attaches
 * the presenter before building the fragments, because initFragment already reads the presenter's
 * page-change listener. Only after that does presenter.init run, and it pushes adapters and
 * pull-to-load listeners back through the setter methods here. Most View methods forward to one of
 * the three fragments, picking a child list by page index (currentPageStep). Request parameter
 * maps are built here from the selected pages and the stored user info.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.GuideTaskAdapter;
import com.garterix.studentgroup.adapter.MyTaskItemPMRVAdapter;
import com.garterix.studentgroup.adapter.SpecialTaskAdapter;
import com.garterix.studentgroup.adapter.SpecialUnconfirmTaskAdapter;
import com.garterix.studentgroup.adapter.ViewPagerAdapter;
import com.garterix.studentgroup.bean.GuideTaskItemBean;
import com.garterix.studentgroup.bean.SpecialTaskBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.WriterSpecialTaskPriceDetailBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.common.NormalTaskFragment;
import com.garterix.studentgroup.contract.MyTasksListForWriterContract;
import com.garterix.studentgroup.databinding.ActivityMyTasksListForWriterBinding;
import com.garterix.studentgroup.presenter.MyTasksListForWriterPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.LoadMoreScrollViewFragment;
import com.garterix.studentgroup.weight.dialog.DialogSpecialTaskPriceDetail;
import com.garterix.studentgroup.weight.dialog.DialogSubmitUrl;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代写任务列表
 */
public class MyTasksListForWriterActivity extends BaseAppCompatActivity implements MyTasksListForWriterContract.View, View.OnClickListener {

    /**
     * Assigned by setContentView in onCreate; every view lookup in this activity goes through it,
     * so nothing may touch it before onCreate runs.
     */
    ActivityMyTasksListForWriterBinding binding;
    /**
     * Null until showSpecialPriceDetailDialog runs; each call replaces it, so
     * getTaskPriceDetailDialog returns the latest dialog or null.
     */
    private DialogSpecialTaskPriceDetail dialogSpecialTaskPriceDetail;

    private NormalTaskFragment normalTaskFragment;
    private SpecialTaskFragment specialTaskFragment;
    private LoadMoreScrollViewFragment guideTaskFragment;

    /**
     * The order in which initFragment fills this list fixes the pager indices that the
     * getCurrentItem checks rely on: 0 special, 1 normal, 2 guide.
     */
    private List<Fragment> fragmentList;

    /**
     * Created on the first changeTieziUrlDialog call and reused afterwards;
     * getTieziUrlDialogParams reads it without a null check, so it must be called only after that
     * dialog has been opened.
     */
    private DialogSubmitUrl dialogSubmitUrl;

    /**
     * Built once on the first showDeleteDialog call; only its positive listener changes between
     * uses.
     */
    private CustomAlertDialogBuilder deleteDialog;

    /**
     * Created and attached in onCreate, then detached and set to null in onDestroy.
     */
    MyTasksListForWriterPresenter presenter;

    private int vpCheckItem; //vp选中的item 0代表特殊 1代表一般 2代表引导

    /**
     * Flag kept on the presenter's behalf; it is only read and written through isGetPriceDetail
     * and setGetPriceDetail.
     */
    private boolean isGetPriceDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_tasks_list_for_writer);
        binding.ivBackArrow.setOnClickListener(this);
        binding.tvToTaskPool.setOnClickListener(this);
        // The presenter must exist before initFragment, which reads
        // presenter.onPageChangeListener, and init must come last so the fragments exist when the
        // presenter hands them adapters.
        presenter = new MyTasksListForWriterPresenter();
        presenter.attachView(this);
        initFragment();
        initViewPager();
        presenter.init(this);
    }

    private void initViewPager() {
        binding.vpType.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, null));
        vpCheckItem = 0;
        // A limit of 10 is above the three pages, so no page is ever torn down; adapters and
        // listeners set once by the presenter stay attached while the user swipes.
        binding.vpType.setOffscreenPageLimit(10);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        specialTaskFragment = new SpecialTaskFragment();
        // Each container fragment builds its child list here, before the presenter later sets
        // adapters on child pages by index.
        specialTaskFragment.initFragmentList();
        normalTaskFragment = new NormalTaskFragment();
        normalTaskFragment.initFragmentList();
        normalTaskFragment.addPageChangeListener(presenter.onPageChangeListener);
        // The guide page is a single list with a divider built from the gray_dd colour and a dp_2
        // height, both read from application resources.
        guideTaskFragment = LoadMoreScrollViewFragment
                .newMatchParentInstance(new NormalRecyclerDecoration(MyApplication.getContext().getResources().getColor(R.color.gray_dd), MyApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2)));
        fragmentList.add(specialTaskFragment);
        fragmentList.add(normalTaskFragment);
        fragmentList.add(guideTaskFragment);
    }


    /**
     * 点击特殊任务
     *
     * @param view 视图
     */
    public void clickSpecialTask(View view) {
        // Does nothing when page 0 is already showing. Otherwise it checks only the special toggle
        // and makes it unclickable, so tapping it again cannot uncheck it, while the other two
        // become clickable again.
        if (binding.vpType.getCurrentItem() != 0) {
            binding.tbSpecialTask.setChecked(true);
            binding.tbSpecialTask.setClickable(false);
            binding.tbNormalTask.setChecked(false);
            binding.tbNormalTask.setClickable(true);
            binding.tbGuideTask.setChecked(false);
            binding.tbGuideTask.setClickable(true);
            switchFragment(0);
        }
    }

    /**
     * 点击一般任务
     */
    public void clickNormalTask(View view) {
        // Same exclusive toggle pattern as clickSpecialTask, for page 1.
        if (binding.vpType.getCurrentItem() != 1) {
            binding.tbSpecialTask.setChecked(false);
            binding.tbSpecialTask.setClickable(true);
            binding.tbNormalTask.setChecked(true);
            binding.tbNormalTask.setClickable(false);
            binding.tbGuideTask.setChecked(false);
            binding.tbGuideTask.setClickable(true);
            switchFragment(1);
        }
    }

    public void clickGuideTask(View view) {
        // Same exclusive toggle pattern, for page 2.
        if (binding.vpType.getCurrentItem() != 2) {
            binding.tbSpecialTask.setChecked(false);
            binding.tbSpecialTask.setClickable(true);
            binding.tbNormalTask.setChecked(false);
            binding.tbNormalTask.setClickable(true);
            binding.tbGuideTask.setChecked(true);
            binding.tbGuideTask.setClickable(false);
            switchFragment(2);
        }
    }

    /**
     * 任务类型Fragment切换
     *
     * @param position 切换位置
     */
    public void switchFragment(int position) {
        // Only moves the pager; the toggle buttons are updated by the click methods, so calling
        // this directly leaves them as they were.
        binding.vpType.setCurrentItem(position);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to the finished activity; the null check
        // skips it if the presenter was never set.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String message) {
        ToastUtils.ToastShow(this, message);
    }

    @Override
    public void setGuideTaskFragmentListAdapter(GuideTaskAdapter adapter) {
        // The adapter setters return the adapter, so the chain wires the presenter's item click
        // listener first and then hands the guide list its pull-to-load listener.
        guideTaskFragment
                .setRecyclerViewAdapter(adapter.setRecyclerClickListener(presenter.guideClickListener))
                .setOnPullLoadMoreListener(presenter.guideRefreshListener);
    }

    /**
     * 为NormalTaskFragment中的RecyclerView设置Adapter
     *
     * @param adapter         PlmRvAdapter
     * @param currentpagestep 当前ViewPager的条目
     */
    @Override
    public void setNormalFragmentListAdapter(MyTaskItemPMRVAdapter adapter, int currentpagestep) {
        // Both listener setters return the adapter, so the fully wired adapter goes to the normal
        // fragment's child list at index currentpagestep.
        normalTaskFragment
                .setRecyclerAdapter(
                        adapter
                                .setOnClickListener(presenter.onClickListener)
                                .setRecyclerClickListener(presenter.normalClickListener),
                        currentpagestep);
    }

    /**
     * 为NormalTaskFragment的RecyclerView设置刷新和加载监听
     *
     * @param listener        PullLoadMoreListener
     * @param currentPageStep 当前ViewPager的条目
     */
    @Override
    public void setNormalFragmentListListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener, Integer currentPageStep) {
        normalTaskFragment
                .setChildFragmentOnPullLoadMoreListener(listener, currentPageStep);
    }

    @Override
    public void setGuideFragmentListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener) {
        guideTaskFragment.setOnPullLoadMoreListener(listener);
    }

    @Override
    public void normalSetPullLoadMoreCompleted(Integer currentPageStep) {
        normalTaskFragment
                .setPullLoadMoreCompleted(currentPageStep);
    }

    /**
     * @param hasMore         是否可以一直加载
     */
    @Override
    public void setNormalHasMore(boolean hasMore, Integer currentPageStep) {
        normalTaskFragment
                .setHasMoreOfChildFragment(hasMore, currentPageStep);
    }

    @Override
    public void normalNotificationDataChange(Integer currentPageStep) {
        normalTaskFragment
                .notificationDataChange(currentPageStep);
    }

    @Override
    public Boolean normalHasMore(Integer currentPageStep) {
        return normalTaskFragment
                .hasMoreOfChildFragment(currentPageStep);
    }

    /**
     * 为SpecialTaskFragment的RecyclerView设置Adapter
     */
    @Override
    public void setSpecialFragmentListAdapter(SpecialTaskAdapter specialtaskAdapter, int currentPageStep) {
        // Wires the presenter's item click and plus button listeners, then places the adapter on
        // the special fragment's child list named by currentPageStep.
        specialTaskFragment.setRecyclerAdapter(specialtaskAdapter
                        .setRecyclerClickListener(presenter.specialClickListener)
                        .setPlusButtonListener(presenter.plusButtonListener),
                currentPageStep);
    }

    /**
     * 未审核
     */
    @Override
    public void setSpecialUnconfirmTaskAdapter(SpecialUnconfirmTaskAdapter unconfirmtaskAdapter, int currentPageStep) {
        // Unconfirmed tasks share the same two presenter listeners as the other special lists;
        // only the adapter type differs.
        specialTaskFragment.setRecyclerAdapter(unconfirmtaskAdapter
                        .setRecyclerClickListener(presenter.specialClickListener)
                        .setPlusButtonListener(presenter.plusButtonListener),
                currentPageStep);
    }

    /**
     * 为SpecialTaskFragment设置刷新和加载监听
     *
     * @param listener PullLoadMoreListener
     */
    @Override
    public void setSpecialFragmentListRefreshListener(PullLoadMoreRecyclerView.PullLoadMoreListener listener) {
        // One listener is shared by the five special child lists 0 to 4, so it must work out for
        // itself which list fired.
        specialTaskFragment.setChildFragmentOnPullLoadMoreListener(listener, 0);
        specialTaskFragment.setChildFragmentOnPullLoadMoreListener(listener, 1);
        specialTaskFragment.setChildFragmentOnPullLoadMoreListener(listener, 2);
        specialTaskFragment.setChildFragmentOnPullLoadMoreListener(listener, 3);
        specialTaskFragment.setChildFragmentOnPullLoadMoreListener(listener, 4);
    }

    @Override
    public void specialSetPullLoadMoreCompleted(Integer currentPageStep) {
        specialTaskFragment
                .setPullLoadMoreCompleted(currentPageStep);
    }

    @Override
    public void setSpecialHasMore(boolean hasMore, Integer currentPageStep) {
        specialTaskFragment
                .setHasMoreOfChildFragment(hasMore, currentPageStep);
    }

    @Override
    public void specialNotificationDataChange(Integer currentPageStep) {
        specialTaskFragment
                .notificationDataChange(currentPageStep);
    }

    @Override
    public Boolean specialHasMore(Integer currentPageStep) {
        return specialTaskFragment
                .hasMoreOfChildFragment(currentPageStep);
    }


    /**
     * 特殊任务列表的分页请求参数
     */
    @Override
    public Map specialParams(Integer page) {
        // Raw map whose values mix a user id from GetXSUserId with the boxed page number; no other
        // base parameters are added.
        Map paramsMap = new HashMap<>();
        paramsMap.put("self_id", GetUserInfoUtlis.GetXSUserId(this));
        paramsMap.put("page", page);
        return paramsMap;
    }

    /**
     * 当前特殊任务列表的请求参数,不在特殊任务页时返回null
     */
    @Override
    public Map getCurrentSpecialParams() {
        // Callers receive null whenever the pager is not on the special page, and must handle it.
        if (binding.vpType.getCurrentItem() != 0)
            return null;
        Map paramsMap = new HashMap();
        paramsMap.put("self_id", GetUserInfoUtlis.GetXSUserId(this));
        // The child index is shifted by one, for example child page 2 gives type 3.
        paramsMap.put("type", specialTaskFragment.vpCurrentItem() + 1);
        return paramsMap;
    }

    @Override
    public DialogSpecialTaskPriceDetail getTaskPriceDetailDialog() {
        return dialogSpecialTaskPriceDetail;
    }

    @Override
    public void guideSetPullLoadMoreCompleted(int page) {
        guideTaskFragment.setPullLoadMoreCompleted(page);
    }

    @Override
    public void setGuideHasMore(boolean hasMore) {
        guideTaskFragment.setHasMore(hasMore);
    }

    /**
     * 为NormalTaskFragment的RecyclerView加载数据
     */
    @Override
    public Map normalTaskListParams() {
        // Starts from the shared base params. Type and status are added only while the normal page
        // is showing. Status is the child index and is left out for child 0; for example, child 2
        // gives status=2.
        Map paramsMap = baseParams();
        if (binding.vpType.getCurrentItem() == 1) {
            paramsMap.put("type", 1);
            if (normalTaskFragment.vpCurrentItem() != 0) {
                paramsMap.put("status", normalTaskFragment.vpCurrentItem());
            }
        }
        return paramsMap;
    }

    @Override
    public boolean isCheckedNormalTask() {
        return false;
    }

    /**
     * 跳转到任务详情页
     */
    @Override
    public void toTaskDetailActivity(TaskBean taskBean) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The id is sent as a String. mentor_id is added only when the task carries a mentor
        // object.
        intent.putExtra("id", String.valueOf(taskBean.getId()));
        intent.putExtra("is_mentor", taskBean.getIs_mentor());
        if (taskBean.getMentor_d() != null) {
            intent.putExtra("mentor_id", taskBean.getMentor_d().getUser_id());
        }
        startActivity(intent);
    }

    @Override
    public Boolean guideHasMore() {
        return guideTaskFragment.hasMore();
    }

    @Override
    public void showDeleteDialog(View.OnClickListener listener) {
        // The dialog is built once with a cancel button that just dismisses it and outside-touch
        // cancelling enabled.
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialogBuilder(this);
            deleteDialog
                    .setTitle("删除任务")
                    .setContent("确认删除该任务吗？")
                    .setNegativeText("取消")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(true)
                    .setPositiveText("确认");
        }
        // When the dialog is already visible the call is ignored, so the confirm listener of the
        // dialog on screen is never swapped underneath the user.
        if (!deleteDialog.getDialog().isShowing()) {
            deleteDialog.setPositiveListener(listener);
            deleteDialog.getDialog().show();
        }
    }

    @Override
    public void dismissDeleteDialog() {
        // Safe to call before any delete dialog was shown; the null check skips it.
        if (deleteDialog != null && deleteDialog.isShowing())
            deleteDialog.dismiss();
    }

    @Override
    public void toGuideTaskToStudent(GuideTaskItemBean guideTaskItemBean) {
        Intent intent = new Intent(this, GuideTaskToStudentActivity.class);
        // The task id is sent as a String, together with the item's title.
        intent.putExtra("task_id", String.valueOf(guideTaskItemBean.getTask_id()));
        intent.putExtra("title", guideTaskItemBean.getTitle());
        startActivity(intent);
    }

    @Override
    public void showSpecialPriceDetailDialog(WriterSpecialTaskPriceDetailBean bean) {
        // A fresh dialog is made per call rather than reused; the field only keeps the latest so
        // the presenter can reach it through getTaskPriceDetailDialog.
        dialogSpecialTaskPriceDetail = DialogSpecialTaskPriceDetail.newInstance(this, bean);
        dialogSpecialTaskPriceDetail.setCanceledOnTouchOutside(true);
        dialogSpecialTaskPriceDetail.show();
    }

    @Override
    public void changeTieziUrlDialog(SpecialTaskBean bean) {
        // On first use the dialog's clicks are bound to the presenter's shared onClickListener, so
        // its submit button is handled by the presenter.
        if (dialogSubmitUrl == null) {
            dialogSubmitUrl = new DialogSubmitUrl(this, R.style.cdialog);
            dialogSubmitUrl.setClickListener(presenter.onClickListener);
        }
        dialogSubmitUrl.setBean(bean);
        // When the bean has no URL, the input keeps whatever text it already held; clearDialogUrl
        // is the way to empty it.
        if (bean.getTiezi_url() != null)
            dialogSubmitUrl.setUrl(bean.getTiezi_url());
        dialogSubmitUrl.show();
    }

    @Override
    public void clearDialogUrl() {
        if (dialogSubmitUrl != null) {
            dialogSubmitUrl.clearUrl();
        }
    }

    @Override
    public void setListener() {
        // Wires the special fragment's confirm-task button and per-item checkboxes to presenter
        // listeners; the presenter decides when to call this.
        specialTaskFragment.setConfirmTaskClickListener(presenter.onClickListener);
        specialTaskFragment.setSelectItemCheckBoxListener(presenter.selectItemCheckBoxListener);
    }

    @Override
    public void toSpecialTaskDetailActivity(Integer taskId) {
        Intent intent = new Intent(this, TaskContentDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("is_teacher", false);
        intent.putExtra("is_special", true);
        startActivity(intent);
    }

    @Override
    public Map getTieziUrlDialogParams() {
        Map map = new HashMap();
        // The task id and entered URL come from the dialog's current state, and self_id from the
        // stored student user id.
        map.put("task_id", dialogSubmitUrl.getTaskId());
        map.put("tiezi_url", dialogSubmitUrl.getUrl());
        map.put("self_id", GetUserInfoUtlis.GetXSUserId(this));
        return map;
    }

    @Override
    public void dismissTieziUrlDialog() {
        if (dialogSubmitUrl != null) {
            dialogSubmitUrl.dismiss();
        }
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // The total arrives already formatted as text and is shown in the special fragment's
        // unconfirmed list.
        specialTaskFragment.setUnconfirmTotal(totalPrice);
    }

    @Override
    public void unconfirmSelectAll(boolean b) {
        specialTaskFragment.unconfirmSelectAll(b);
    }

    @Override
    public void selectedAll(boolean b) {
        specialTaskFragment.selectedAll(b);
    }

    @Override
    public void toWriteTaskContentActivity(int current_step, SpecialTaskBean taskBean) {
        Intent intent = new Intent(this, PublishTaskActivity.class);
        //标题为空代表新建,否则代表修改
        intent.putExtra("title", "提交");
        String type;
        // A null or empty title yields isModify=1; any other title yields isModify=2.
        if (taskBean.getTitle() == null || TextUtils.isEmpty(taskBean.getTitle())) {
            type = "&isModify=1";
        } else {
            type = "&isModify=2";
        }
        // The page address passed to PublishTaskActivity carries the user id, the task id, the
        // session sid, a title made of the game name and detail name joined by a hyphen, and the
        // modify flag.
        intent.putExtra("url", "https://tasks.example/app/place/send_task?user_id=" + GetUserInfoUtlis.GetUserInfo(this).getUserId() + "&user_task_id=" + taskBean.getTask_id() + "&sid=" + GetUserInfoUtlis.GetUserInfo(this).getSid() + "&c_type=3&title=" + taskBean.getGame_name() + "-" + taskBean.getDetail_name() + "&form_type=1" + type);
        // Sends the current special child index so the result can say which special list to
        // reload.
        intent.putExtra("refresh_special_index", specialTaskFragment.vpCurrentItem());
        // Request code 0 is not checked in onActivityResult, which relies only on the returned
        // extras.
        startActivityForResult(intent, 0);
    }

    /**
     * 返回时按需刷新对应的特殊任务列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads a list only when the result says refresh_special is true and carries a
        // non-negative index. For example, index 3 makes the presenter reload special child 3; a
        // missing index reads as -1 and nothing happens.
        if (data != null) {
            boolean is_refresh = data.getBooleanExtra("refresh_special", false);
            if (is_refresh) {
                int currentIndex = data.getIntExtra("refresh_special_index", -1);
                if (currentIndex >= 0) {
                    presenter.refreshSpecialTaskFragment(data.getIntExtra("refresh_special_index", 0));
                }
            }
        }
    }

    @Override
    public boolean isGetPriceDetail() {
        return isGetPriceDetail;
    }

    @Override
    public void setGetPriceDetail(boolean b) {
        isGetPriceDetail = b;
    }

    /**
     * 跳回
     */
    public void back() {
        finish();
    }

    /**
     * 跳转到任务池
     */
    public void toTaskPool() {
        Intent intent = new Intent(this, TaskPoolActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Handles only the back arrow and the task-pool link registered in onCreate; clicks from
        // any other view fall through unhandled.
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                back();
                break;
            case R.id.tv_to_task_pool:
                toTaskPool();
                break;
        }
    }

    @Override
    public <T> void setDatas(T o) {
    }
}
