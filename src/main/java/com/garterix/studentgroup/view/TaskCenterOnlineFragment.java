/*
 * Shows a filterable, pageable list of online tasks with three drop-down popups for task type,
 * sort order and condition toggles. Every click and every resume folds the popup choices into the
 * shared filterParams map and calls refreshTaskList, which resets paging and asks
 * TaskLoadPagePresenter for page 1. The presenter answers through setResult, which appends tasks,
 * advances page and, on the first usable response, fills the order and type popups. The
 * pull-to-refresh layout asks canPullDown and canPullUp, which follow the app bar's expanded or
 * collapsed state.
 */
package com.garterix.studentgroup.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.google.android.material.appbar.AppBarLayout;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.NewTaskItemRVAdapter;
import com.garterix.studentgroup.adapter.TaskCenterOrderAdapter;
import com.garterix.studentgroup.adapter.TaskCenterSelectTypeAdapter;
import com.garterix.studentgroup.adapter.TaskCenterTopItemAdapter;
import com.garterix.studentgroup.base.Constant;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.databinding.DialogSelectTaskConditionBinding;
import com.garterix.studentgroup.databinding.DialogSelectTaskTypeListBinding;
import com.garterix.studentgroup.databinding.FragmentTaskCenterListOnlineBinding;
import com.garterix.studentgroup.databinding.PopupwindowListBinding;
import com.garterix.studentgroup.presenter.TaskLoadPagePresenter;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.AppBarLayoutStateChangeListener;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.weight.refresh.Pullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TaskCenterOnlineFragment extends Fragment
        implements
        PullToRefreshLayout.OnRefreshListener,
        TaskLoadPagePresenter.TaskLoadPageListener,
        View.OnClickListener,
        Pullable {


    /**
     * Created in onCreateView; every other method reads views through it, so none may run before
     * onCreateView.
     */
    private FragmentTaskCenterListOnlineBinding binding;
    private TaskLoadPagePresenter presenter;
    private NewTaskItemRVAdapter taskItemRVAdapter;
    /**
     * Cleared when a response brings an empty task list; onLoadMore then ends the load spinner
     * without a request. onRefresh and refreshTaskList set it back to true.
     */
    private boolean hasMore = true;
    /**
     * Next page to request. It restarts at 1 on each refresh and goes up by one only after a
     * response with at least one task.
     */
    private int page = 1;
    private PopupWindow typePW,orderPW;
    private PopupwindowListBinding orderListBinding;
    private DialogSelectTaskTypeListBinding typeListBinding;
    private DialogSelectTaskConditionBinding conditionBinding;
    /**
     * Sort options from the server. Once non-empty they are never replaced, so the order popup is
     * filled by only the first response that carries them.
     */
    private Map<String, String> allOrderBysBean = new HashMap<>();
    private List<TasksCenterBean.AllTypesBean> allTypesBeans = new ArrayList<>();
    private TaskCenterSelectTypeAdapter typeAdapter;
    private PopupWindow conditionPW;
    /**
     * Shared request parameters. They are built lazily from baseParams and then mutated in place
     * by every popup choice, so filters persist across refreshes and page loads.
     */
    private Map<String, String> filterParams;
    /**
     * Type ids collected when the type list's select-all is toggled; emptied when it is cleared.
     */
    private HashSet<Integer> typeSet;

    /**
     * Written only by the app bar listener: expanded means fully open, closed means fully
     * collapsed, and both are false while the bar is in between.
     */
    private boolean appBarExpended = true;
    private boolean appBarClosed = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is attached before initView so that callbacks triggered from the first
        // resume have a listener.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_center_list_online, container, false);
        presenter = new TaskLoadPagePresenter();
        presenter.attachListener(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {

        binding.ptrl.setOnRefreshListener(this);
        taskItemRVAdapter = new NewTaskItemRVAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(taskItemRVAdapter);
        // The list shows layoutEmpty when it has no items; canPullUp checks which of the two is
        // visible.
        binding.rv.setmEmptyView(binding.layoutEmpty);
        binding.rv.setPullableListener(this);
        binding.coordinatorLayout.setPullableListener(this);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    appBarExpended = true;
                    appBarClosed = false;

                } else if (state == State.COLLAPSED) {
                    appBarExpended = false;
                    appBarClosed = true;
                } else {
                    appBarExpended = false;
                    appBarClosed = false;
                }

            }
        });


        binding.llType.setOnClickListener(this);
        binding.llOrder.setOnClickListener(this);
        binding.llSelect.setOnClickListener(this);
        // The popup content views are built here, before any PopupWindow exists, so setResult can
        // fill the order and type adapters even if a popup was never opened.
        createTypePopUpWindowView();
        createConditionPWView();
        createOrderPWView();

        // Five columns for the top item grid.
        setTopListView(5);
    }


    @Override
    public void onClick(View v) {
        // The map must exist before the confirm or default branches write into it.
        if (filterParams == null) {
            filterParams = baseParams();
        }
        switch (v.getId()) {
            case R.id.ll_type: { //点击选择类型时间类型
                showTypePW(v);
            }
            break;
            case R.id.ll_order: { //点击选择类型时间排序
                showOrderPW(v);
            }
            break;
            case R.id.ll_select: { //点击选择类型时间筛选
                showFilterPW(v);
            }
            break;

            case R.id.bt_confirm: { //筛选条件点击确认按钮

//                重设状态
                List filterList = getParamsFilterPW();
                // Both keys are removed first, so a condition that is no longer selected drops out
                // of the request rather than keeping its earlier value.
                filterParams.remove("is_online");
                filterParams.remove("is_mentor");
                // If the checked tags contain the literal all-marker, neither key is set and the
                // list is not filtered by these conditions.
                if (!filterList.contains("全部")) {
                    if (filterList.contains("is_online") || filterList.contains("is_not_online")) {  //包含类型选择并且二者不一致
                        // A key is added only when exactly one of a pair is checked. For example,
                        // is_online and is_not_online both checked gives no key, only is_online
                        // gives "1", and only is_not_online gives "2".
                        if (filterList.contains("is_online") != filterList.contains("is_not_online")) {
                            filterParams.put("is_online", filterList.contains("is_online") ? "1" : "2");
                        }
                    }
                    if (filterList.contains("is_mentor") || filterList.contains("is_not_mentor")) {
                        if (filterList.contains("is_mentor") != filterList.contains("is_not_mentor")) {
                            // Note the mentor mapping: is_mentor checked sends "2", and
                            // is_not_mentor alone sends "1".
                            filterParams.put("is_mentor", filterList.contains("is_mentor") ? "2" : "1");
                        }
                    }
                }
//                设置快速筛选
                String type = "";
                filterParams.remove("type");
                // Ids are joined with a trailing comma. For example, ids 3 and 7 give "3,7,". An
                // empty selection leaves the type key removed.
                for (Integer id : getParamsTypePW()) {
                    type += id;
                    type += ",";
                }
                if (!TextUtils.isEmpty(type)) {
                    filterParams.put("type", type);
                }

                refreshTaskList(filterParams);
            }
            break;
            default: {
                // Any other view routed here, such as an item of the order adapter, which was
                // given this fragment as its listener, is treated as a sort choice.
                orderByPoupWindowClick(v);
            }
        }

    }

    @Override
    public void setResult(BaseHttpResultBean<TasksCenterBean> result) {
        // Any open popup is closed once a response arrives, which also hides the overlay through
        // each popup's dismiss listener.
        dismissAllPW();
        // A non-zero status counts as a server error: its message is shown and the list and paging
        // are left untouched.
        if (result.getStatus() != 0) {
            ToastUtils.ToastShow(getContext(), result.getMsg());
            return;
        }
        TasksCenterBean data = result.getData();
        if (data == null) {
            return;
        }

        if (allOrderBysBean == null || allOrderBysBean.size() == 0) {
            allOrderBysBean = data.getAll_order_bys();
            setOrderBys(data.getAll_order_bys());
        }
        if (allTypesBeans == null || allTypesBeans.size() == 0) {
            allTypesBeans = data.getAll_types();
            setAllTypes(data.getAll_types());
        }
        // A null task list changes nothing. An empty list marks the end of the data; a non-empty
        // one is appended and moves to the next page.
        if (data.getTasks() != null) {
            if (!data.getTasks().isEmpty()) {
                taskItemRVAdapter.addDataList(data.getTasks());
                page++;
                hasMore = true;
                taskItemRVAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getContext(), "暂无更多数据");
                hasMore = false;
            }
        }

    }

    @Override
    public void onLoadFinishCall(int loadType, int result) {
        // Forwards the presenter's result code to whichever spinner started the request; other
        // load types are ignored.
        switch (loadType) {
            case Constant.ACTION_REFRESH: {
                binding.ptrl.refreshFinish(result);
            }
            break;
            case Constant.ACTION_LOAD: {
                binding.ptrl.loadmoreFinish(result);
            } break;
        }

    }

    @Override
    public void failLoad() {
        ToastUtil.requestFail(getContext());
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Same reset as refreshTaskList, except the adapter is not notified here before loading.
        hasMore = true;
        page = 1;
        taskItemRVAdapter.setDataList(null);
        loadData(Constant.ACTION_REFRESH);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        if (hasMore) {
            loadData(Constant.ACTION_LOAD);
        } else {
            // With no more pages the load-more spinner is closed at once with result 0, and no
            // request is sent.
            binding.ptrl.loadmoreFinish(0);
        }

    }

    private void initData() {
        // Runs on every resume, so returning to the fragment reloads page 1 with the current
        // filters.
        refreshTaskList(filterParams);
    }

    private void setTopListView(int column) {
        // The adapter is created only once; the layout manager is replaced on each call so the
        // column count can change.
        if (binding.rvTopItem.getAdapter() == null) {
            TaskCenterTopItemAdapter adapter = new TaskCenterTopItemAdapter();
            binding.rvTopItem.setAdapter(adapter);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), column);
        binding.rvTopItem.setLayoutManager(gridLayoutManager);
        binding.rvTopItem.requestLayout();
    }

    private void orderByPoupWindowClick(View v) {
        // The clicked view's tag must be a String holding the sort key; it overwrites any earlier
        // order_by.
        filterParams.put("order_by", (String) v.getTag());
        refreshTaskList(filterParams);
    }

    private Set<Integer> getParamsTypePW() {
        // Reads the selection from the adapter rather than from typeSet.
        return ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).getSelectIds();
    }

    private List getParamsFilterPW() {
        return getParamsPW(conditionBinding.clRoot);
    }

    @NonNull
    List getParamsPW(ViewGroup v) {
        List toggleBs = new ArrayList();
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i) instanceof ToggleButton) {
                if (((ToggleButton) v.getChildAt(i)).isChecked()) {
                    toggleBs.add((String) v.getChildAt(i).getTag());
                }
            }
        }
        return toggleBs;
    }


    private void showOrderPW(View v) {
        // The PopupWindow is built on first use and reused after that. The order popup wraps its
        // content height.
        if (orderPW == null) {
            createOrderPWView();
            orderPW = creatPopUpWindow(orderListBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        showPW(orderPW);

    }

    private void showFilterPW(View v) {
        if (conditionPW == null) {
            createConditionPWView();
            // The condition popup has a fixed height taken from the dp_300 dimension resource.
            conditionPW = creatPopUpWindow(conditionBinding.getRoot(), getResources().getDimensionPixelSize(R.dimen.dp_300));
        }

        showPW(conditionPW);

    }

    private void showTypePW(View v) {
        if (typePW == null) {
            createTypePopUpWindowView();
            // A null height makes creatPopUpWindow use WRAP_CONTENT.
            typePW = creatPopUpWindow(typeListBinding.getRoot(), null);

        }

        showPW(typePW);

    }

    //弹出PopupWindow公共方法
    private void showPW(PopupWindow pw) {
        // Collapses the app bar before and after showing, so the popup sits under the title bar.
        // The overlay frame is shown behind it and hidden again by the dismiss listener.
        scrollToTitle();
        binding.frameLayout.setVisibility(View.VISIBLE);
        // The y offset is the part of the app bar that stays visible once collapsed. For example,
        // a measured height of 600 px with a scroll range of 450 px gives an offset of 150 px.
        PopupWindowCompat.showAsDropDown(pw, binding.ptrl, 0, binding.appBarLayout.getMeasuredHeight() - binding.appBarLayout.getTotalScrollRange(), Gravity.TOP);
        scrollToTitle();
    }

    private PopupWindow creatPopUpWindow(View view, @Nullable Integer height) {
        PopupWindow pw;
        if (height == null) {
            pw = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pw = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
        }
        // Focusable plus outside-touchable with a background lets a tap outside or the back key
        // dismiss the popup.
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Each popup hides the shared overlay frame when it closes, whatever closed it.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.frameLayout.setVisibility(View.GONE);
            }
        });
        return pw;
    }
    private void loadData(int type) {
        if (filterParams == null) {
            filterParams = baseParams();
        }
        // The page number is written into the shared map just before each request. Requests are
        // disposed when the host activity is destroyed.
        filterParams.put("page", String.valueOf(page));
        // This page lists online tasks only, whatever the condition popup chose.
        filterParams.put("is_online", "1");
        presenter.getTasks(filterParams, type, RxLifecycle.bind(getActivity()).disposeObservableWhen(LifecycleEvent.DESTROY));
    }

    @Override
    public boolean canPullDown() {
        // Pull-to-refresh is allowed only while the app bar is fully expanded, so a downward drag
        // first opens the bar.
        return appBarExpended;
    }

    @Override
    public boolean canPullUp() {
        // Load-more needs the app bar fully collapsed and, when the list is showing, the list
        // itself at its end. With neither the list nor the empty view visible, pulling up is
        // refused.
        if (binding.rv.getVisibility() == View.VISIBLE) {
            return binding.rv.canPullUp() && appBarClosed;
        } else if (binding.layoutEmpty.getVisibility() == View.VISIBLE) {
            return appBarClosed;
        } else {
            return false;
        }
    }

    private void scrollToTitle() {
        binding.appBarLayout.setExpanded(false);
    }

    private void createTypePopUpWindowView() {
        // Guarded so that the call from initView and the one from showTypePW share one binding and
        // one adapter.
        if (typeListBinding == null) {
            typeSet = new HashSet<>();
            typeListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_task_type_list, null, false);
            typeListBinding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));

            typeAdapter = new TaskCenterSelectTypeAdapter();
            typeListBinding.rvType.setAdapter(typeAdapter);
            typeListBinding.btConfirm.setOnClickListener(this);
            // The adapter's all-toggle checks or unchecks every type through the adapter.
            typeAdapter.setAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAll((ToggleButton) v);
                }

            });
        }
    }


    private void createOrderPWView() {
        if (orderListBinding == null) {
            orderListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popupwindow_list, null, false);
            TaskCenterOrderAdapter adapter = new TaskCenterOrderAdapter();
            adapter.setListener(this);
            orderListBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
            orderListBinding.rv.setAdapter(adapter);
        }

    }

    private void createConditionPWView() {

        // Inflates a new binding on every call and rewires its listeners, so conditionBinding
        // always refers to the most recently built view.
        conditionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_task_condition, null, false);
        // A view holds one click listener, so if initPopupWindowClickListener below reaches this
        // button, its listener replaces this one.
        conditionBinding.tbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((ToggleButton) v).isChecked()) {
                    clearConditionCheck();
                }
            }
        });
        // Done after inflation so the loop sees the condition toggles as direct children of
        // clRoot.
        initPopupWindowClickListener(conditionBinding.clRoot);

        conditionBinding.btConfirm.setOnClickListener(this);
    }

    private void clearConditionCheck() {
        // Unchecks the four specific conditions, leaving select-all as the only one checked.
        if (conditionBinding != null) {
            conditionBinding.tbOffline.setChecked(false);
            conditionBinding.tbOnline.setChecked(false);
            conditionBinding.tbWithoutMaster.setChecked(false);
            conditionBinding.tbWithMaster.setChecked(false);
        }
    }

    private void setOrderBys(Map<String, String> map) {
        ((TaskCenterOrderAdapter) orderListBinding.rv.getAdapter()).setList(map);
        orderListBinding.rv.getAdapter().notifyDataSetChanged();
    }

    private void setAllTypes(List<TasksCenterBean.AllTypesBean> list) {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setList(list);
        typeListBinding.rvType.getAdapter().notifyDataSetChanged();
        // Called after the list is set so the loop sees the type rows. It only wires rows that are
        // direct ToggleButton children already laid out at this point.
        initPopupWindowClickListener(typeListBinding.rvType);
    }


    /**
     * For each direct ToggleButton child: select-all fills or empties the group. Any other toggle
     * first unchecks select-all, then enforces the condition pairs or, in the type list, forwards
     * to checkAll.
     */
    private void initPopupWindowClickListener(final ViewGroup viewGroup) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all)) {
                    ((ToggleButton) viewGroup.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ToggleButton) viewGroup.findViewById(R.id.tb_select_all)).setChecked(false);
                            if (viewGroup == conditionBinding.clRoot) {
                                changeConditionTB(v);
                            } else {
                                checkAll((ToggleButton) v);
                            }
                        }

                    });
                } else {
                    viewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (((ToggleButton) v).isChecked()) {
                                fullPopupWindow(viewGroup);
                            } else {
                                emptyPopupWindow(viewGroup);
                            }
                        }

                    });
                }

            }
        }


    }

    private void checkAll(ToggleButton tb) {
        if (tb.isChecked()) {
            fullTypePopupWindow();
        } else {
            emptyTypePopupWindow();
        }
    }

    private void changeConditionTB(View v) {
        // Makes each pair mutually exclusive: checking one side unchecks its opposite and
        // select-all. Clicks on other ids change nothing.
        switch (v.getId()) {
            case R.id.tb_online: {
                conditionBinding.tbOffline.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
            }
            break;
            case R.id.tb_offline: {
                conditionBinding.tbOnline.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
            }
            break;
            case R.id.tb_with_master: {
                conditionBinding.tbWithoutMaster.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
            }
            break;
            case R.id.tb_without_master: {
                conditionBinding.tbWithMaster.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);

            }
            break;
        }
    }

    private void fullTypePopupWindow() {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(true);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();
    }

    private void emptyTypePopupWindow() {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(false);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();
    }

    private void fullPopupWindow(ViewGroup viewGroup) {
        // For the type list each toggled child also adds its Integer tag to typeSet. The condition
        // group only has its toggles checked.
        if (viewGroup != conditionBinding.clRoot) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                    if (viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all)) {
                        ToggleButton tb = (ToggleButton) viewGroup.getChildAt(i);
                        tb.setChecked(true);
                        Integer typeId = (Integer) tb.getTag();
                        typeSet.add(typeId);
                    }
                }
            }
        } else {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                    if (viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all)) {

                        ((ToggleButton) viewGroup.getChildAt(i)).setChecked(true);
                    }
                }
            }
        }

    }

    private void emptyPopupWindow(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all)) {
                    ((ToggleButton) viewGroup.getChildAt(i)).setChecked(false);
                }
            }
        }
        // typeSet is cleared only for the type list, matching fullPopupWindow, which fills it only
        // there.
        if (viewGroup != conditionBinding.clRoot) {
            typeSet.clear();
        }
    }

    //刷新重置tasks
    private void refreshTaskList(@Nullable Map<String, String> params) {
        // Base parameters are built only when both are null. The request itself always uses the
        // filterParams field through loadData.
        if (params == null && this.filterParams == null) {
            this.filterParams = baseParams();
        }
        page = 1;
        hasMore = true;
        // The list is cleared and redrawn before the request, so old rows do not stay on screen
        // while page 1 loads.
        taskItemRVAdapter.setDataList(null);
        taskItemRVAdapter.notifyDataSetChanged();
        loadData(Constant.ACTION_REFRESH);
    }
    private Map<String, String> baseParams(){
        Map<String, String> baseParams = GetUserInfoUtlis.BaseParams(getContext());
        // Coordinates are sent only when both are known; the city id only when it is non-null and
        // non-empty.
        if (LocationUtils.hasLongitude() && LocationUtils.hasLatitude()) {
            baseParams.put("longitude", String.valueOf(LocationUtils.getLongitude()));
            baseParams.put("latitude", String.valueOf(LocationUtils.getLatitude()));
        }
        if (LocationUtils.getCityId() != null && !TextUtils.isEmpty(LocationUtils.getCityId())) {
            baseParams.put("city_id", LocationUtils.getCityId());
        }
        return baseParams;
    }

    /**
     * Each popup may still be null if it was never opened, hence the null checks before isShowing.
     */
    private void dismissAllPW() {
//        所有PopupWindow全部关闭
        if (conditionPW != null) {
            if (conditionPW.isShowing()) {
                conditionPW.dismiss();
            }
        }
        if (orderPW != null) {
            if (orderPW.isShowing()) {
                orderPW.dismiss();
            }
        }
        if (typePW != null) {
            if (typePW.isShowing()) {
                typePW.dismiss();
            }
        }

    }
}
