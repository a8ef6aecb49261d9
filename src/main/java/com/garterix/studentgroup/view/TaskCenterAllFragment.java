/*
 * Shows a task centre screen: three two-column card grids in a collapsible app bar, above a paged,
 * pull-to-refresh task list with three drop-down panels for task type, sort order and
 * online/mentor conditions. Every request goes through the presenter with one shared filterParams
 * map. That map starts from user and location base parameters; the panels add type, order_by,
 * is_online and is_mentor entries, and loadData adds the page number. Results come back through
 * setResult, which closes open panels, fills the order and type panels the first time their data
 * arrives, and appends tasks while advancing the page. The app bar state, tracked by an offset
 * listener, decides whether the pull layout may pull down or up.
 */
package com.garterix.studentgroup.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.garterix.studentgroup.adapter.TaskCenterTopCardRecyclerViewAdapter;
import com.garterix.studentgroup.base.Constant;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.databinding.DialogSelectTaskConditionBinding;
import com.garterix.studentgroup.databinding.DialogSelectTaskTypeListBinding;
import com.garterix.studentgroup.databinding.FragmentTaskCenterListAllBinding;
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

/**
 * Acts as its own refresh listener, presenter callback, click handler and Pullable source, so all
 * these callbacks read and write the same fields.
 */
public class TaskCenterAllFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener, TaskLoadPagePresenter.TaskLoadPageListener, View.OnClickListener, Pullable {


    private FragmentTaskCenterListAllBinding binding;

    /**
     * Created in onCreateView and set to null in onDestroy; loadData dereferences it.
     */
    private TaskLoadPagePresenter presenter;

    /**
     * Becomes false once a page comes back empty; onLoadMore then ends the load-more gesture
     * without a request. Every refresh resets it to true.
     */
    private boolean hasMore = true;

    /**
     * Next page to request, starting at 1; it is sent as "page" and rises only after a non-empty
     * page arrives. Example: after pages 1 and 2 load, it is 3.
     */
    private int page = 1;

    /**
     * Sort options from the server, taken from the first response whose map is non-empty and then
     * fed to the order panel.
     */
    private Map<String, String> allOrderBysBean = new HashMap<>();

    /**
     * Task types from the server, taken once from the first response that has them and then fed to
     * the type panel.
     */
    private List<TasksCenterBean.AllTypesBean> allTypesBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_center_list_all, container, false);
        presenter = new TaskLoadPagePresenter();
        // Registers this fragment so the presenter can deliver setResult, onLoadFinishCall and
        // failLoad.
        presenter.attachListener(this);

        // initView must run first, because it creates the list adapter and panel bindings that the
        // first request in initData and its result use.
        initView();
        initData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adapter of the main list; it is emptied on each refresh and extended with each page of
     * tasks.
     */
    private NewTaskItemRVAdapter taskItemRVAdapter;

    /**
     * Created on the first tap of their header buttons and reused afterwards.
     */
    private PopupWindow orderPW, typePW, conditionPW;

    private void initView() {
        binding.ptrl.setOnRefreshListener(this);

        binding.rvTasks4Literature.setAdapter(new TaskCenterTopCardRecyclerViewAdapter());
        binding.rvTasks4Literature.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.rvTasks4Picture.setAdapter(new TaskCenterTopCardRecyclerViewAdapter());
        binding.rvTasks4Picture.setLayoutManager(new GridLayoutManager(getContext(), 2));

        binding.rvTasks4Video.setAdapter(new TaskCenterTopCardRecyclerViewAdapter());
        binding.rvTasks4Video.setLayoutManager(new GridLayoutManager(getContext(), 2));

        taskItemRVAdapter = new NewTaskItemRVAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(taskItemRVAdapter);
        // The empty-state layout is handed to the list; canPullUp checks which of the two is
        // visible.
        binding.rv.setmEmptyView(binding.layoutEmpty);
        binding.rv.setHasFixedSize(true);

        // Lets the coordinator layout ask canPullDown and canPullUp, which depend on the app bar
        // flags set below.
        binding.coordinatorLayout.setPullableListener(this);

        // Keeps appBarExpended and appBarClosed in step with the bar; both are false between
        // states, so neither pull direction is allowed then.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    appBarExpended = true;
                    appBarClosed = false;

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.i("listener1", String.valueOf(appBarClosed));
                    appBarExpended = false;
                    appBarClosed = true;
                    Log.i("listener2", String.valueOf(appBarClosed));
                } else {
                    //中间状态
                    appBarExpended = false;
                    appBarClosed = false;
                    Log.i("listener3", String.valueOf(appBarClosed));
                }
            }
        });

        binding.llType.setOnClickListener(this);
        binding.llOrder.setOnClickListener(this);
        binding.llSelect.setOnClickListener(this);
        // The panel views are built now rather than on first show, so setResult can fill the order
        // and type adapters before any panel is opened.
        createTypePopUpWindowView();
        createConditionPWView();
        createOrderPWView();
    }

    /**
     * Request parameters shared by every request; null until first needed, then built by
     * baseParams and changed in place by the panels, so choices persist across refreshes and
     * pages.
     */
    private Map<String, String> filterParams;

    private void initData() {
        // filterParams is still null here, so refreshTaskList builds the base parameters before
        // the first request.
        refreshTaskList(filterParams);
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Starts again from page 1 with an empty list, so the refreshed first page does not append
        // to old rows.
        hasMore = true;
        page = 1;
        taskItemRVAdapter.setDataList(null);
        taskItemRVAdapter.notifyDataSetChanged();
        loadData(Constant.ACTION_REFRESH);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (hasMore) {
            loadData(Constant.ACTION_LOAD);
        } else {
            // No request is made; status 0 goes straight to the pull layout to end the gesture.
            binding.ptrl.loadmoreFinish(0);
        }
    }


    private void loadData(int requestType) {
        // Built on demand because a pull gesture may come before any panel click.
        if (filterParams == null) {
            filterParams = baseParams();
        }
        // The page number is written into the shared map, so each request carries the current
        // counter.
        filterParams.put("page", String.valueOf(page));
        // The request is disposed when the hosting activity is destroyed; requestType comes back
        // through onLoadFinishCall.
        presenter.getTasks(filterParams, requestType, RxLifecycle.bind(getActivity()).disposeObservableWhen(LifecycleEvent.DESTROY));
    }

    @Override
    public void setResult(BaseHttpResultBean<TasksCenterBean> bean) {
        // Any result closes open panels, so a confirmed filter or chosen order hides its panel
        // once data arrives.
        dismissAllPW();
        // A non-zero status only shows the server message; paging state is left unchanged.
        if (bean.getStatus() != 0) {
            ToastUtils.ToastShow(getContext(), bean.getMsg());
        } else {
            TasksCenterBean tasksCenterBean = bean.getData();

            if (tasksCenterBean == null) {
                // A successful response without data leaves the list and page counter as they are.
                return;
            }

            // Panel options come only from the first response that carries them; later responses
            // do not replace them.
            if (allOrderBysBean == null || allOrderBysBean.size() == 0) {
                allOrderBysBean = tasksCenterBean.getAll_order_bys();
                setOrderBys(tasksCenterBean.getAll_order_bys());
            }

            if (allTypesBeans == null || allTypesBeans.size() == 0) {
                allTypesBeans = tasksCenterBean.getAll_types();
                setAllTypes(tasksCenterBean.getAll_types());
            }

            // A null task list changes nothing, and an empty one marks the end of paging. A
            // non-empty one is appended and advances the page; for example, if page 2 returns 10
            // tasks, they follow the existing rows and page becomes 3.
            if (tasksCenterBean.getTasks() != null) {
                if (!tasksCenterBean.getTasks().isEmpty()) {
                    taskItemRVAdapter.addDataList(tasksCenterBean.getTasks());
                    page++;
                    hasMore = true;
                    taskItemRVAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getContext(), "暂无更多数据");
                    hasMore = false;

                }
            }
        }

    }

    @Override
    public void onLoadFinishCall(int requestType, int status) {
        // Ends whichever gesture started the request, passing the presenter's status through;
        // other request types are ignored.
        switch (requestType) {
            case Constant.ACTION_REFRESH: // refresh
                binding.ptrl.refreshFinish(status);
                break;
            case Constant.ACTION_LOAD: // load more
                binding.ptrl.loadmoreFinish(status);
                break;

        }
    }

    @Override
    public void failLoad() {
        ToastUtil.requestFail(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter before dropping it, so no callback reaches this fragment after
        // destruction.
        presenter.detachView();
        presenter = null;
    }

    private PopupwindowListBinding orderListBinding;

    private DialogSelectTaskTypeListBinding typeListBinding;

    private DialogSelectTaskConditionBinding conditionBinding;

    private void setOrderBys(Map<String, String> bean) {
        ((TaskCenterOrderAdapter) orderListBinding.rv.getAdapter()).setList(bean);
        orderListBinding.rv.getAdapter().notifyDataSetChanged();
    }


    private TaskCenterSelectTypeAdapter typeAdapter;
    /**
     * Holds type ids gathered by fullPopupWindow and cleared by emptyPopupWindow; confirm reads
     * selections from the type adapter instead.
     */
    private HashSet<Integer> typeSet;

    private void setAllTypes(List<TasksCenterBean.AllTypesBean> beans) {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setList(beans);
        typeListBinding.rvType.getAdapter().notifyDataSetChanged();
        // Wires click handlers onto the type list's ToggleButton children that exist at this
        // moment; only direct children are visited.
        initPopupWindowClickListener(typeListBinding.rvType);

    }

    /**
     * True only while the app bar is fully expanded; canPullDown returns it.
     */
    private boolean appBarExpended = true;

    /**
     * True only while the app bar is fully collapsed; canPullUp requires it.
     */
    private boolean appBarClosed = false;

    private void scrollToTitle() {
        // Collapses the app bar so each panel drops down beneath the collapsed bar.
        binding.appBarLayout.setExpanded(false);
    }

    private List getParamsFilterPW() {
        return getParamsPW(conditionBinding.clRoot);
    }

    /**
     * Collects the String tags of the group's checked ToggleButton direct children, and each such
     * tag must be a String or the cast fails. Unchecked toggles and other views are skipped, so an
     * empty list means nothing is checked.
     */
    List getParamsPW(ViewGroup viewGroup) {
        List list = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton && ((ToggleButton) viewGroup.getChildAt(i)).isChecked()) {
                list.add((String) viewGroup.getChildAt(i).getTag());
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // Ensures the shared map exists before any branch writes to it.
        if (filterParams == null) {
            filterParams = baseParams();
        }
        switch (view.getId()) {
            // Both the condition panel and the type panel register their confirm buttons here, so
            // either confirm rebuilds the online, mentor and type parameters from the current
            // state of both panels.
            case R.id.bt_confirm:
                // This local list of condition tags shadows the field, which is reached through
                // this.
                List filterParams = getParamsFilterPW();

                // Old condition values are removed first, so clearing a choice also removes it
                // from the request.
                this.filterParams.remove("is_online");
                this.filterParams.remove("is_mentor");

                // A checked "全部" tag leaves both condition parameters out.
                if (!filterParams.contains("全部")) {

                    if (filterParams.contains("is_online") || filterParams.contains("is_not_online")) {
                        // The parameter is set only when exactly one of the pair is checked:
                        // online alone gives "1" and offline alone gives "2", while both or
                        // neither leaves it out.
                        if (filterParams.contains("is_online") != filterParams.contains("is_not_online")) {
                            this.filterParams.put("is_online", filterParams.contains("is_online") ? "1" : "2");

                        }
                    }

                    if (filterParams.contains("is_mentor") || filterParams.contains("is_not_mentor")) {
                        // The mentor pair follows the same rule, but is_mentor alone maps to "2"
                        // and is_not_mentor alone to "1".
                        if (filterParams.contains("is_mentor") != filterParams.contains("is_not_mentor")) {
                            this.filterParams.put("is_mentor", filterParams.contains("is_mentor") ? "2" : "1");
                        }
                    }
                }

                this.filterParams.remove("type");

                Set<Integer> paramsTypePW = getParamsTypePW();

                // Joins the selected ids with a comma after each, in the set's iteration order;
                // ids 3 and 5 give "3,5,". An empty selection leaves "type" out.
                String typeString = "";
                for (Integer i : paramsTypePW) {
                    typeString += (i);
                    typeString += ",";
                }
                if (!TextUtils.isEmpty(typeString))
                    this.filterParams.put("type", typeString);

                refreshTaskList(this.filterParams);
                break;
            case R.id.ll_type:
                showTypePW(view);
                break;
            case R.id.ll_order:
                showOrderPW(view);
                break;
            case R.id.ll_select:
                showFilterPW(view);
                break;
            default:
                // Any other clicked view is taken as an order option, which covers the clicks
                // passed in by the order adapter's listener.
                orderByPoupWindowClick(view);
                break;
        }
    }

    private void orderByPoupWindowClick(View view) {
        // The view's tag must be the String sent as order_by; the choice stays in the map for
        // later requests.
        filterParams.put("order_by", (String) view.getTag());
        refreshTaskList(filterParams);
    }

    /**
     * The argument is only checked for null, and the request always uses the filterParams field.
     * It resets paging and empties the list before loading the first page.
     */
    private void refreshTaskList(@Nullable Map map) {
        if (map == null && filterParams == null) {
            filterParams = baseParams();
        }
        page = 1;
        hasMore = true;
        taskItemRVAdapter.setDataList(null);
        taskItemRVAdapter.notifyDataSetChanged();
        loadData(Constant.ACTION_REFRESH);
    }

    public Set<Integer> getParamsTypePW() {
        return ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).getSelectIds();
    }

    /**
     * Starts from the user parameters and adds coordinates only when both are known, and the city
     * id only when it is non-empty.
     */
    private Map<String, String> baseParams() {
        Map map = GetUserInfoUtlis.BaseParams(getContext());
        if (LocationUtils.hasLongitude() && LocationUtils.hasLatitude()) {
            map.put("longitude", String.valueOf(LocationUtils.getLongitude()));
            map.put("latitude", String.valueOf(LocationUtils.getLatitude()));
        }
        if (LocationUtils.getCityId() != null && !TextUtils.isEmpty(LocationUtils.getCityId())) {
            map.put("city_id", LocationUtils.getCityId());
        }
        return map;
    }

    private void createTypePopUpWindowView() {
        // Guarded so the type panel's views and adapter are built once, although both initView and
        // showTypePW call this.
        if (typeListBinding == null) {
            typeSet = new HashSet<>();
            typeListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_task_type_list, null, false);
            typeListBinding.rvType.setLayoutManager(new LinearLayoutManager(getContext()));
            typeAdapter = new TaskCenterSelectTypeAdapter();
            typeListBinding.rvType.setAdapter(typeAdapter);
            typeListBinding.btConfirm.setOnClickListener(this);
            // The adapter's select-all toggle is forwarded to checkAll, which checks or clears
            // every type through the adapter.
            typeAdapter.setAllListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkAll((ToggleButton) view);
                }
            });
        }
    }

    private void createOrderPWView() {
        if (orderListBinding == null) {
            orderListBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.popupwindow_list, null, false);
            TaskCenterOrderAdapter taskCenterOrderAdapter = new TaskCenterOrderAdapter();
            // Clicks on order options reach onClick and fall to its default branch.
            taskCenterOrderAdapter.setListener(this);
            orderListBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
            orderListBinding.rv.setAdapter(taskCenterOrderAdapter);
        }
    }

    private void createConditionPWView() {
        if (conditionBinding == null) {
            conditionBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_task_condition, null, false);
            // Checking the select-all toggle unchecks the four specific conditions; unchecking it
            // changes nothing else.
            conditionBinding.tbSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((ToggleButton) view).isChecked()) {
                        clearConditionCheck();
                    }
                }
            });
            // Wires the panel's direct ToggleButton children so each specific condition clears
            // select-all and the opposite side of its pair.
            initPopupWindowClickListener(conditionBinding.clRoot);
            conditionBinding.btConfirm.setOnClickListener(this);
        }
    }

    private void clearConditionCheck() {
        if (conditionBinding != null) {
            conditionBinding.tbOffline.setChecked(false);
            conditionBinding.tbOnline.setChecked(false);
            conditionBinding.tbWithoutMaster.setChecked(false);
            conditionBinding.tbWithMaster.setChecked(false);
        }
    }

    /**
     * The toggle's checked state decides whether every type is checked or cleared through the
     * adapter.
     */
    private void checkAll(ToggleButton view) {
        if (view.isChecked()) {
            fullTypePopupWindow();
        } else {
            emptyTypePopupWindow();
        }
    }

    private Set<Integer> getTypeSet() {
        return typeSet;
    }

    /**
     * Does nothing when the type list holds no select-all view.
     */
    private void setTypeAll(Boolean isAllType) {
        if (typeListBinding != null && typeListBinding.rvType.findViewById(R.id.tb_select_all) != null)
            ((ToggleButton) typeListBinding.rvType.findViewById(R.id.tb_select_all)).setChecked(isAllType);
    }

    /**
     * For the type list, checks every toggle except select-all and records its Integer tag in
     * typeSet; for the condition panel, it only checks the toggles. conditionBinding must exist
     * for the comparison.
     */
    private void fullPopupWindow(ViewGroup ViewGroup) {
        if (ViewGroup != conditionBinding.clRoot) {
            for (int i = 0; i < ViewGroup.getChildCount(); i++) {
                if (ViewGroup.getChildAt(i) instanceof ToggleButton && ViewGroup.getChildAt(i) != ViewGroup.findViewById(R.id.tb_select_all)) {
                    ToggleButton toggleButton = (ToggleButton) ViewGroup.getChildAt(i);
                    toggleButton.setChecked(true);
                    Integer id = (Integer) toggleButton.getTag();
                    typeSet.add(id);

                }
            }
        } else {
            for (int i = 0; i < ViewGroup.getChildCount(); i++) {
                if (ViewGroup.getChildAt(i) instanceof ToggleButton && ViewGroup.getChildAt(i) != ViewGroup.findViewById(R.id.tb_select_all)) {
                    ((ToggleButton) ViewGroup.getChildAt(i)).setChecked(true);
                }
            }
        }

    }

    /**
     * Unchecks every toggle except select-all, then clears typeSet unless the group is the
     * condition panel.
     */
    private void emptyPopupWindow(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton && viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all)) {
                ((ToggleButton) viewGroup.getChildAt(i)).setChecked(false);
            }
        }
        if (viewGroup != conditionBinding.clRoot) {
            typeSet.clear();
        }
    }

    /**
     * Delegates to the adapter, which holds the type selections that confirm later reads through
     * getParamsTypePW.
     */
    private void fullTypePopupWindow() {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(true);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();
    }

    private void emptyTypePopupWindow() {

        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(false);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();

    }

    /**
     * Each specific toggle unchecks the group's select-all view when clicked, so the group must
     * contain a tb_select_all view or the handler fails; the select-all toggle itself fills or
     * empties the group.
     */
    private void initPopupWindowClickListener(final ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (viewGroup.getChildAt(i) != viewGroup.findViewById(R.id.tb_select_all))
                    ((ToggleButton) viewGroup.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((ToggleButton) viewGroup.findViewById(R.id.tb_select_all)).setChecked(false);
                            // In the condition panel a click enforces the exclusive pairs; in the
                            // type list it goes to checkAll.
                            if (viewGroup == conditionBinding.clRoot) {
                                changeConditionTB(view);
                            } else {
                                checkAll((ToggleButton) view);
                            }

                        }
                    });
                else viewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((ToggleButton) view).isChecked()) {
                            fullPopupWindow(viewGroup);
                        } else {
                            emptyPopupWindow(viewGroup);
                        }
                    }
                });
            }
        }
    }

    /**
     * Keeps each pair exclusive: changing one side unchecks the other side and the select-all
     * toggle. Example: with offline checked, tapping online unchecks offline, so a confirm sends
     * is_online=1.
     */
    private void changeConditionTB(View view) {
        switch (view.getId()) {
            case R.id.tb_offline:
                conditionBinding.tbOnline.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
                break;
            case R.id.tb_without_master:
                conditionBinding.tbWithMaster.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
                break;
            case R.id.tb_with_master:
                conditionBinding.tbWithoutMaster.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
                break;
            case R.id.tb_online:
                conditionBinding.tbOffline.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
                break;
        }
    }

    public void showTypePW(View view) {
        // The PopupWindow is created on first use and reused afterwards; the content view normally
        // exists already, so the create call only guards.
        if (typePW == null) {
            createTypePopUpWindowView();
            typePW = creatPopUpWindow(typeListBinding.getRoot(), null);

        }
        showPW(typePW);
    }


    private void showPW(PopupWindow pw) {
        scrollToTitle();
        // Shows the overlay frame behind the panel; the dismiss listener hides it again.
        binding.frameLayout.setVisibility(View.VISIBLE);
        // The y offset is the part of the app bar still shown when fully collapsed: a measured
        // height of 600 px and a scroll range of 450 px give an offset of 150 px from the pull
        // layout anchor.
        PopupWindowCompat.showAsDropDown(pw, binding.ptrl, 0, binding.appBarLayout.getMeasuredHeight() - binding.appBarLayout.getTotalScrollRange(),
                Gravity.TOP);
    }

    /**
     * A null height means WRAP_CONTENT; the width is always MATCH_PARENT.
     */
    private PopupWindow creatPopUpWindow(View dataBinding, @Nullable Integer height) {
        PopupWindow pw;
        if (height == null) {
            pw = new PopupWindow(dataBinding, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            pw = new PopupWindow(dataBinding, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Outside-touchable and focusable with a background set, so a tap outside dismisses the
        // panel and runs the listener below.
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.frameLayout.setVisibility(View.GONE);
            }
        });
        return pw;

    }

    private void showOrderPW(View view) {
        if (orderPW == null) {
            createOrderPWView();
            // Passes WRAP_CONTENT explicitly, the same height that null would give.
            orderPW = creatPopUpWindow(orderListBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showPW(orderPW);

    }

    private void showFilterPW(View view) {
        if (conditionPW == null) {
            createConditionPWView();
            conditionPW = creatPopUpWindow(conditionBinding.getRoot(), null);
        }
        showPW(conditionPW);

    }

    /**
     * Each panel is checked for null because it is created only when first shown.
     */
    private void dismissAllPW() {
        if (conditionPW != null && conditionPW.isShowing()) {
            conditionPW.dismiss();
        }
        if (orderPW != null && orderPW.isShowing()) {
            orderPW.dismiss();
        }
        if (typePW != null && typePW.isShowing()) {
            typePW.dismiss();
        }
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded.
     */
    @Override
    public boolean canPullDown() {
        return appBarExpended;
    }

    /**
     * Load-more is allowed only with the bar fully collapsed and either the list visible and able
     * to pull up, or the empty view visible; every other case refuses it.
     */
    @Override
    public boolean canPullUp() {
        if (binding.rv.getVisibility() == View.VISIBLE) {
            if (binding.rv.canPullUp()) {
                if (appBarClosed) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (binding.layoutEmpty.getVisibility() == View.VISIBLE) {
            if (appBarClosed) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }
}
