/*
 * Shows the task center screen: a pull-to-load task list plus three drop-down popups for task
 * type, sort order and condition filters, all driven by TasksCenterPresenter through the
 * TasksCenterContract.View callbacks. The popups and listeners are built before presenter.init
 * runs, so the presenter's listeners are wired and the adapters exist by the time data comes back.
 * The city and coordinates come in from a broadcast receiver registered in onResume, from
 * LocationUtils, and from the LocationActivity result, and baseParams reads them back as request
 * parameters. A grey overlay is shown while any popup is open and is hidden again by each popup's
 * dismiss listener.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.adapter.TaskCenterOrderAdapter;
import com.garterix.studentgroup.adapter.TaskCenterSelectTypeAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TasksCenterContract;
import com.garterix.studentgroup.databinding.ActivityTasksCenterBinding;
import com.garterix.studentgroup.databinding.DialogSelectTaskConditionBinding;
import com.garterix.studentgroup.databinding.DialogSelectTaskTypeListBinding;
import com.garterix.studentgroup.databinding.PopupwindowListBinding;
import com.garterix.studentgroup.interfaceview.ReciverCallBack;
import com.garterix.studentgroup.presenter.TasksCenterPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.weight.LocationCityReciver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
任务中心界面
 */

public class TasksCenterActivity extends BaseAppCompatActivity implements TasksCenterContract.View {
    private ActivityTasksCenterBinding binding;
    private PopupwindowListBinding orderListBinding;
    private DialogSelectTaskConditionBinding conditionBinding;
    private DialogSelectTaskTypeListBinding typeListBinding;
    private PopupWindow typePW;
    private PopupWindow orderPW;
    private PopupWindow conditionPW;
    /**
     * Null until the first showTasksList call. Later calls only notify this adapter, so later
     * lists reach the screen only if the presenter changes the list instance passed the first
     * time.
     */
    private RecyclerCommonAdapter pmrvAdapter;
    private TasksCenterPresenter presenter;
    /**
     * Filled from toggle tags by fullPopupWindow(ViewGroup) and cleared by
     * emptyPopupWindow(ViewGroup); getParamsTypePW reads the adapter's ids instead of this set.
     */
    private Set<Integer> typeSet;
    private LocationCityReciver locationReciver;
    private IntentFilter filter;
    private String locationCity;
    private String locationCityId; // 当前选择的城市ID
    /**
     * Set true on each onResume so that onDestroy knows an unregister call is needed.
     */
    private boolean isLoactionReciverRegister = false;
    /**
     * Once true, broadcasts not marked as a user selection stop changing the shown city, so a
     * located city never replaces one the user picked.
     */
    private boolean isSelectedCity = false; // 是否选择了城市,默认false
    /**
     * Set from every receiver broadcast, holding -99999 when the broadcast lacks the extra.
     */
    Double longitude;
    Double latitude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tasks_center);
        binding.tvTopBarTitle.setText("任务中心");
        // The presenter must exist before initPopupWindow and initListener, because both read its
        // listener fields.
        presenter = new TasksCenterPresenter();
        presenter.attachView(this);
        initPopupWindow();
        initPMRV();
        initListener();
        // Runs last so that view callbacks such as setAllTypes and setOrderBys find the popup
        // bindings and adapters already created.
        presenter.init(this);
    }

    @Override
    public Map<String, String> baseParams() {
        Map<String, String> map = GetUserInfoUtlis.BaseParams(this);
        // Coordinates are added only as a pair, so a request never carries just one of them.
        if (LocationUtils.hasLongitude() && LocationUtils.hasLatitude()) {
            map.put("longitude", String.valueOf(LocationUtils.getLongitude()));
            map.put("latitude", String.valueOf(LocationUtils.getLatitude()));
        }
        // city_id is sent only when LocationUtils has a non-empty id; an empty string leaves the
        // key out entirely.
        if(LocationUtils.getCityId()!=null&&!TextUtils.isEmpty(LocationUtils.getCityId())){
            map.put("city_id", LocationUtils.getCityId());
        }
        return map;
    }

    private void initListener() {
        binding.rlToLocation.setOnClickListener(presenter.onClickListener);
        binding.tvToMyTask.setOnClickListener(presenter.onClickListener);
        binding.pmrvTasksList.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        locationReciver = new LocationCityReciver(new ReciverCallBack() {
            @Override
            public void onCallback(Intent intent) {
                Boolean isSelectCity = intent.getBooleanExtra("is_select_city", false);
                String cityName = intent.getStringExtra("city_name");
                String cityId = intent.getStringExtra("city_id");
                // The city id is taken only from a broadcast marked as a user selection, and the
                // list reloads for it; a plain location update leaves locationCityId unchanged.
                if(cityId!=null&&!TextUtils.isEmpty(cityId)&&isSelectCity){
                    locationCityId = cityId;
                    presenter.refreshTaskList(locationCityId);
                }
                // -99999 is the fallback for a missing extra, and the checks below use it to skip
                // writing into LocationUtils.
                longitude = intent.getDoubleExtra("longitude", -99999);
                latitude = intent.getDoubleExtra("latitude", -99999);
                if (cityName != null && !TextUtils.isEmpty(cityName)) {
                    // Before any user pick, every non-empty name is shown. After a pick, only
                    // broadcasts with is_select_city true change it: a located city "A" arriving
                    // with false is ignored, while a picked "B" with true updates the label.
                    if (!isSelectedCity || isSelectCity) {
                        if (isSelectCity) {
                            isSelectedCity = isSelectCity;
                        }
                        setCity(cityName);
                    }
                }
                // A broadcast without coordinates yields -99999 here, so LocationUtils keeps its
                // previous values.
                if (longitude != -99999) {
                    LocationUtils.setLongitude(longitude);
                }
                if (latitude != -99999) {
                    LocationUtils.setLatitude(latitude);
                }
            }
        });
        // Only broadcasts with this action reach the receiver; registration itself happens in
        // onResume.
        filter = new IntentFilter("mainactivity.cityname.taskcenter");

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoactionReciverRegister) {
            ContextCompat.registerReceiver(this, locationReciver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            isLoactionReciverRegister = true;
        }
        // getIsSelected can be null, so it is checked before unboxing; when a city was chosen
        // elsewhere, its name and id replace the local ones on return.
        if(LocationUtils.getIsSelected()!=null&&LocationUtils.getIsSelected()){
            setCity(LocationUtils.getCityName());
            locationCityId = LocationUtils.getCityId();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The argument must be non-null because equals is called on it; the TextView is updated only
     * when the name actually changes.
     */
    private void setCity(String locationCity) {
        if (!locationCity.equals(this.locationCity)) {
            this.locationCity = locationCity;
            binding.tvLocation.setText(this.locationCity);
        }
    }

    private void initPMRV() {
        // Installs an adapter with zero items, so the list has an adapter before showTasksList
        // swaps in TaskItemPMRVAdapter.
        binding.pmrvTasksList.setLinearLayout();
        binding.pmrvTasksList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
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
    }

    //筛选列表 弹出框初始化
    void initPopupWindow() {
        typeSet = new HashSet<>();
        // The three popup layouts are inflated without a parent; each is attached only when initPW
        // wraps it in a PopupWindow on first show.
        typeListBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select_task_type_list, null, false);
        typeListBinding.rvType.setLayoutManager(new LinearLayoutManager(this));
        TaskCenterSelectTypeAdapter adapter = new TaskCenterSelectTypeAdapter();
        // presenter.allClickListener handles both the adapter's "all" toggle and the per-type
        // toggles wired later by initPopupWindowClickListener.
        adapter.setAllListener(presenter.allClickListener);
        typeListBinding.rvType.setAdapter(adapter);
        typeListBinding.btConfirm.setOnClickListener(presenter.onClickListener);
        orderListBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popupwindow_list, null, false);
        TaskCenterOrderAdapter adapter1 = new TaskCenterOrderAdapter();
        adapter1.setListener(presenter.onClickListener);
        orderListBinding.rv.setAdapter(adapter1);
        orderListBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        conditionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_select_task_condition, null, false);
        conditionBinding.tbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToggleButton toggleButton = (ToggleButton) v;
                // Checking "all" in the condition popup unchecks the four specific options;
                // unchecking it leaves them as they are.
                if (toggleButton.isChecked()) {
                    clearConditionCheck();
                } else {
                    return;
                }
            }
        });
        // Makes every specific condition toggle uncheck "all" when tapped, with changeConditionTB
        // enforcing the pairs.
        initPopupWindowClickListener(conditionBinding.clRoot);
        conditionBinding.btConfirm.setOnClickListener(presenter.onClickListener);
    }

    // 清空回到初始的默认选择
    private void clearConditionCheck() {
        conditionBinding.tbOffline.setChecked(false);
        conditionBinding.tbOnline.setChecked(false);
        conditionBinding.tbWithoutMaster.setChecked(false);
        conditionBinding.tbWithMaster.setChecked(false);
    }

    // 清空所有已选中的选项
    private void emptyPopupWindow(ViewGroup viewGroup) {
        // Only direct children are scanned, and the "all" toggle is skipped by comparing view
        // identity with the result of findViewById.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (!(viewGroup.getChildAt(i) == viewGroup.findViewById(R.id.tb_select_all))) {
                    ToggleButton toggleButton = (ToggleButton) viewGroup.getChildAt(i);
                    toggleButton.setChecked(false);
                }
            }
        }
        typeSet.clear();
    }

    // 让所有的选项变为可点击状态
    private void initPopupWindowClickListener(ViewGroup viewGroup) {
        // Only toggles that are direct children at call time get a listener, which is why
        // setAllTypes calls this again after the type list changes.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (!(viewGroup.getChildAt(i) == viewGroup.findViewById(R.id.tb_select_all))) {
                    ToggleButton toggleButton = (ToggleButton) viewGroup.getChildAt(i);
                    toggleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToggleButton toggleButton = viewGroup.findViewById(R.id.tb_select_all);// 把全选设置为false
                            toggleButton.setChecked(false);
                            // The same listener serves two popups: condition toggles go to
                            // changeConditionTB, and any other group, such as the type list, goes
                            // to the presenter.
                            if (viewGroup == conditionBinding.clRoot) {
                                changeConditionTB(view);
                            } else {
                                presenter.allClickListener.onClick(view);
                            }
                        }
                    });
                }
            }
        }
    }

    public Set<Integer> getTypeSet() {
        return typeSet;
    }

    // 设置“全部”的状态
    public void setTypeAll(Boolean isSelected) {
        if (typeListBinding != null) {
            if (typeListBinding.rvType.findViewById(R.id.tb_select_all) != null) {
                ToggleButton toggleButton = typeListBinding.rvType.findViewById(R.id.tb_select_all);
                toggleButton.setChecked(isSelected);
            }
        }
    }

    // 设置类别为全部选中
    private void fullPopupWindow(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                if (!(viewGroup.getChildAt(i) == viewGroup.findViewById(R.id.tb_select_all))) {//跳过 全部 按钮
                    ToggleButton toggleButton = (ToggleButton) viewGroup.getChildAt(i);
                    toggleButton.setChecked(true);
                    // Each toggle's tag must be an Integer or this cast throws; because typeSet is
                    // a set, adding an id twice keeps one entry.
                    Integer id = (Integer) toggleButton.getTag();
                    typeSet.add(id);
                }
            }
        }
    }

    private void changeConditionTB(View view) {
        // Keeps offline/online and without/with master mutually exclusive and clears "all" on any
        // specific choice. Example: tapping tb_online while tb_offline is checked leaves only
        // online checked.
        switch (view.getId()) {
            case R.id.tb_offline:
                conditionBinding.tbOnline.setChecked(false);
                conditionBinding.tbSelectAll.setChecked(false);
                break;
            case R.id.tb_online:
                conditionBinding.tbOffline.setChecked(false);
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

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered and swallows any exception from it. The presenter is
        // detached and then nulled, so any later code here that uses presenter would throw.
        try {
            if (isLoactionReciverRegister) {
                unregisterReceiver(locationReciver);
                isLoactionReciverRegister = false;
            }
        } catch (Exception e) {
        }
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void showTypePW(View view) {
        // Each popup is built on first show and reused. The type popup wraps its content by
        // passing null, the order popup passes WRAP_CONTENT, and the filter popup uses the dp_300
        // dimension in pixels.
        if (typePW == null) {
            typePW = initPW(typeListBinding.getRoot(), null);
        }
        showPW(typePW);
    }

    @Override
    public void showOrderPW(View view) {
        if (orderPW == null) {
            orderPW = initPW(orderListBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showPW(orderPW);
    }

    @Override
    public void showFilterPW(View view) {
        if (conditionPW == null) {
            conditionPW = initPW(conditionBinding.getRoot(), getResources().getDimensionPixelSize(R.dimen.dp_300));
        }
        showPW(conditionPW);
    }

    @Override
    public void dismissAllPW() {
        // Each dismiss fires that popup's dismiss listener, which hides the grey overlay.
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
     * Collects the tags of checked direct-child toggles in child order, and each tag must be a
     * String. Example: with online and with_master checked, the list holds those two tags; with
     * nothing checked, it is empty.
     */
    List getParamsPW(ViewGroup viewGroup) {
        List list = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) viewGroup.getChildAt(i);
                if (toggleButton.isChecked()) {
                    String tag = (String) viewGroup.getChildAt(i).getTag();
                    list.add(tag);
                }
            }
        }
        return list;
    }

    /**
     * Unlike emptyPopupWindow, this also unchecks the "all" toggle and leaves typeSet untouched.
     */
    void clearParamsPW(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) viewGroup.getChildAt(i);
                toggleButton.setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the LocationActivity result started with code 100 and returned with 101,
        // and data must then be non-null. The pick is stored in LocationUtils, rebroadcast to the
        // homepage action marked as selected, and the task list reloads for that city id.
        if (requestCode == 100 && 101 == resultCode) {
            String cityId = data.getStringExtra("city_id");
            String cityName = data.getStringExtra("city_name");
            setCity(cityName);
            Intent intent = new Intent("mainactivity.cityname.homepage");
            locationCityId = cityId;
            isSelectedCity = true;
            LocationUtils.setCityName(cityName);
            LocationUtils.setCityId(cityId);
            intent.putExtra("city_name", cityName);
            intent.putExtra("is_select_city", true);
            intent.putExtra("city_id", cityId);
            sendBroadcast(intent);
            presenter.refreshTaskList(locationCityId);
        }
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Set<Integer> getParamsTypePW() {
        // Returns the type adapter's selection rather than typeSet.
        return ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).getSelectIds();
    }

    @Override
    public List getParamsFilterPW() {
        return getParamsPW(conditionBinding.clRoot);
    }

    @Override
    public void showTasksList(List list) {
        if (pmrvAdapter != null) {
            pmrvAdapter.notifyDataSetChanged();
        } else {
            pmrvAdapter = new TaskItemPMRVAdapter(list, R.layout.item_task);
            binding.pmrvTasksList.setAdapter(pmrvAdapter);
            pmrvAdapter.setRecyclerClickListener(presenter.recyclerClickListener);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        binding.pmrvTasksList.setHasMore(hasMore);
    }

    @Override
    public void toMyTaskActivity() {
        if(!ToLoginDialogUtils.checkAndShowToLogin(this)){
            return;
        }
        // A user without a bound phone number gets a toast and goes nowhere, and the phone check
        // comes before the writer check.
        if (GetUserInfoUtlis.GetUserInfo(this).getPhone() == null || TextUtils.isEmpty(GetUserInfoUtlis.GetUserInfo(this).getPhone())) {
            ToastUtils.ToastShow(this, "请先完善个人信息，绑定手机号");
            return;
        }
        Intent intent;
        // Users with no write_ids, or with no user info bean, open MyTasksListActivity; anyone
        // with at least one id opens the writer list.
        if (GetUserInfoUtlis.getUserInfoBean(this) == null || GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids() == null || GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids().size() == 0) {
            intent = new Intent(this, MyTasksListActivity.class);
        } else {
            intent = new Intent(this, MyTasksListForWriterActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void toLocationActivity() {
        Intent intent = new Intent(this, LocationActivity.class);
        // Request code 100 is the one onActivityResult checks.
        startActivityForResult(intent, 100);
    }

    @Override
    public void toTaskDetailActivity(TaskBean taskBean) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The task id is sent as a string, and mentor_id is added only when mentor details are
        // present.
        intent.putExtra("id", String.valueOf(taskBean.getId()));
        intent.putExtra("is_mentor", taskBean.getIs_mentor());
        if (taskBean.getMentor_d() != null) {
            intent.putExtra("mentor_id", taskBean.getMentor_d().getUser_id());
        }
        startActivity(intent);

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted(int isSuccess) {
        binding.pmrvTasksList.setPullLoadMoreCompleted(isSuccess);
    }

    @Override
    public void setOrderBys(Map<String, String> stringMap) {

        ((TaskCenterOrderAdapter) orderListBinding.rv.getAdapter()).setList(stringMap);
        orderListBinding.rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setAllTypes(List<TasksCenterBean.AllTypesBean> object) {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setList(object);
        typeListBinding.rvType.getAdapter().notifyDataSetChanged();
        // Rewires the toggle listeners because the type list's children may have changed after the
        // new data.
        initPopupWindowClickListener(typeListBinding.rvType);
    }

    @Override
    public <T> void setDatas(T object) {

    }

    @Override
    public void setOrderString(CharSequence str) {
        binding.tvOrderString.setText(str);
    }

    @Override
    public void fullPopupWindow() {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(true);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();

    }

    @Override
    public void emptyPopupWindow() {
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).setAllCheck(false);
        ((TaskCenterSelectTypeAdapter) typeListBinding.rvType.getAdapter()).notifyDataSetChanged();
    }

    private void showPW(PopupWindow popupWindow) {
        // The overlay is shown before the popup opens below llType, and the popup's dismiss
        // listener hides it again.
        binding.layoutGray.setVisibility(View.VISIBLE);
        PopupWindowCompat.showAsDropDown(popupWindow, binding.llType, 0, 0, Gravity.CENTER);
    }

    private PopupWindow initPW(View view, @Nullable Integer height) {
        PopupWindow popupWindow;
        // A null height means the popup wraps its content; any other value is a fixed height in
        // pixels.
        if (height == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Outside taps and the back key can close the popup because it is focusable, touchable
        // outside, and has a background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.layoutGray.setVisibility(View.GONE);
            }
        });
        return popupWindow;
    }

}
