/*
 * Loads the task center list page by page and rebuilds the request parameters from the filter,
 * sort and city choices. All requests share the preParams map. Listeners edit its keys, the
 * refresh methods reset the page counter, clear the model's task list and ask for page 1, and
 * load-more asks for the page held in loadPage. getTasks merges login parameters and keeps only
 * the newest subscription. On success it appends the returned tasks and advances loadPage. The
 * sort options and task types come from the first response that carries them and are handed to the
 * view.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TasksCenterContract;
import com.garterix.studentgroup.model.TasksCenterModel;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.view.TasksCenterActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class TasksCenterPresenter extends BasePresenterImp<TasksCenterActivity> implements TasksCenterContract.Presenter {

    /**
     * Holds the task list accumulated across pages, along with the sort options and task types.
     */
    TasksCenterContract.Model model = new TasksCenterModel();
    /**
     * The next page to request. It starts at 1, returns to 1 on every refresh and is incremented
     * after each non-empty page.
     */
    private int loadPage = 1;
    private boolean hasMore = true;//是否有更多数据要加载
    /**
     * Subscription of the most recent getTasks call, disposed when a newer call subscribes.
     */
    private Disposable tasksDisposable;

    //条件筛选相关参数
    private Map preParams;

    public TasksCenterPresenter() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks can arrive before preParams has been filled, so the map is created here
                // from the base parameters if needed.
                if (preParams == null)
                    preParams = viewRef.get().baseParams();
                switch (v.getId()) {
                    case R.id.rl_to_location:
                        viewRef.get().toLocationActivity();
                        break;
                    case R.id.bt_confirm:
                        List<String> datas = viewRef.get().getParamsFilterPW();
                        // Both flags are removed first, so an earlier choice does not linger when
                        // the new selection drops it.
                        preParams.remove("is_online");
                        preParams.remove("is_mentor");
                        if (!datas.contains("全部")) {
                            if (datas.contains("is_online") || datas.contains("is_not_online")) {
                                // A flag is sent only when exactly one of its pair is chosen.
                                // is_online alone gives "1" and is_not_online alone gives "2";
                                // both or neither leave the key out. The mentor pair maps the
                                // other way round: is_mentor gives "2" and is_not_mentor gives
                                // "1". Choosing the "全部" entry skips both pairs.
                                if (datas.contains("is_online") != datas.contains("is_not_online"))
                                    preParams.put("is_online", datas.contains("is_online") ? "1" : "2");
                            }
                            if (datas.contains("is_mentor") || datas.contains("is_not_mentor")) {
                                if (datas.contains("is_mentor") != datas.contains("is_not_mentor"))
                                    preParams.put("is_mentor", datas.contains("is_mentor") ? "2" : "1");
                            }
                        }
                        preParams.remove("type");
                        Set<Integer> typeDatas = viewRef.get().getParamsTypePW();
                        // Each type is followed by a comma, so {3, 5} becomes "3,5," with a
                        // trailing comma. An empty set leaves type out of the request.
                        String type = "";
                        for (Integer mm:typeDatas){
                            type = type + mm;
                            type += ",";
                        }
                        if (!TextUtils.isEmpty(type))
                            preParams.put("type", type);
                        refreshTaskList(preParams);
                        break;
                    case R.id.tv_to_my_task:
                        viewRef.get().toMyTaskActivity();
                        break;
                    default:
                        // Any other id is treated as a sort button, so its tag must be a String
                        // and the view must be a Button.
                        orderByPoupWindowClick(v);
                        break;
                }
            }
        };
    }

    //辅助判断出用户选择的条件LIST里是否包含需要判断的params
    private boolean judgeContainString(List<String> datas, String param) {
        // A linear scan using equals; an empty list returns false.
        for (String string : datas) {
            if (string.equals(param)) return true;
        }
        return false;
    }


    //全选开关：选中时填满弹窗选项，否则清空
    public View.OnClickListener allClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view is cast to ToggleButton, so this listener must only be attached to one.
            // isChecked reports the state after the click.
            ToggleButton toggleButton = (ToggleButton) v;
            if (toggleButton.isChecked()) {
                viewRef.get().fullPopupWindow();
            } else {
                viewRef.get().emptyPopupWindow();
            }
        }
    };

    public PullLoadMoreRecyclerView.PullLoadMoreListener pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            // The argument's static type is Map, so this picks the Map overload even when the
            // field is null. That overload then falls back to the base parameters.
            refreshTaskList(preParams);

        }

        @Override
        public void onLoadMore() {
            // loadPage already points to the page after the last one loaded, so this requests the
            // next page. It assumes preParams already exists.
            preParams.put("page", loadPage);
            getTasks(preParams);
        }
    };


    //排序方式条件按钮监听
    private void orderByPoupWindowClick(View view) {
        preParams.put("order_by", (String) view.getTag());//优先放置排序参数
        viewRef.get().setOrderString(((Button) view).getText());//设置选中的按钮文字内容
        refreshTaskList(preParams);
    }




    //刷新数据，重置页码和hasMore
    public void refreshTaskList(@Nullable Map preParams) {
        // A null argument reuses the stored preParams, or creates and stores one from the base
        // parameters. A non-null map is used as given but is not stored. The view gets the emptied
        // list before the request, so old rows disappear at once. Calling refreshTaskList(null)
        // with a literal null would not compile, because null matches both overloads.
        viewRef.get().dismissAllPW();
        if (preParams == null) {
            preParams = this.preParams;
            if (preParams == null) {
                preParams = viewRef.get().baseParams();
                this.preParams = preParams;
            }
        }
        loadPage = 1;
        hasMore = true;
        model.clearTasks();
        viewRef.get().showTasksList(((TasksCenterModel) model).tasks);//改变列表显示情况，刷新LIST
        preParams.put("page", loadPage);
        getTasks(preParams);
    }

    //切换城市后刷新数据，重置页码并清除经纬度参数
    public void refreshTaskList(@Nullable String cityId) {
        // Requires preParams to be already set by init or a click, because it is used without a
        // null check. The coordinates are removed, so city_id is the only location sent.
        viewRef.get().dismissAllPW();
        preParams.put("city_id", cityId);
        loadPage = 1;
        hasMore = true;
        model.clearTasks();
        preParams.remove("latitude");
        preParams.remove("longitude");
        viewRef.get().showTasksList(((TasksCenterModel) model).tasks);//改变列表显示情况，刷新LIST
        preParams.put("page", loadPage);
        getTasks(preParams);
    }

    @Override
    public void init(@Nullable Context context) {
        // The first load uses fresh base parameters with no page key.
        preParams = viewRef.get().baseParams();
        getTasks(preParams);
    }

    void getTasks(Map<String, String> map) {
        // Login parameters are merged into the preParams field, not into map. They reach the
        // request because every caller here passes preParams itself.
        if (GetUserInfoUtlis.isLogin())
            preParams.putAll(GetUserInfoUtlis.BaseParams(viewRef.get()));
        // subscribeOn takes effect wherever it sits in the chain, so the call still runs on io
        // while results arrive on the main thread.
        model.getTasks(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<TasksCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous subscription stops a slower, older response from
                        // appending its page after a newer request has started.
                        if (tasksDisposable != null)
                            tasksDisposable.dispose();
                        tasksDisposable = d;
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TasksCenterBean> beanBaseHttpResultBean) {
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (beanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsg(beanBaseHttpResultBean.getMsg());
                        } else {
                            TasksCenterBean tasksCenterBean = beanBaseHttpResultBean.getData();
                            // A null data block ends handling without changing the page counter or
                            // the list.
                            if (tasksCenterBean == null) return;
                            if (model.getAll_order_bys() == null || model.getAll_order_bys().keySet().size() == 0) {
                                model.setAll_order_bys(tasksCenterBean.getAll_order_bys());
                                viewRef.get().setOrderBys(model.getAll_order_bys());
                            }//第一次请求在获得排序方式字段
                            if (model.getAllTypesBeans() == null || model.getAllTypesBeans().size() == 0) {
                                model.setAllTypesBeans(tasksCenterBean.getAll_types());
                                viewRef.get().setAllTypes(model.getAllTypesBeans());
                            }
                            // A null task list also ends handling with the page unchanged. An
                            // empty page marks the end of the list: after a first page of 10 tasks
                            // loadPage is 2, and an empty second page leaves it at 2.
                            if (tasksCenterBean.getTasks() == null) return;
                            if (tasksCenterBean.getTasks().isEmpty()) {
                                viewRef.get().hasMore(false);
                                hasMore = false;
                                return;
                            }
                            ((TasksCenterModel) model).tasks.addAll(tasksCenterBean.getTasks());
                            viewRef.get().showTasksList(((TasksCenterModel) model).tasks);
                            loadPage++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported to Bugly's crash reporting before the spinner
                        // stops and the network_error message is shown.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadMoreCompleted(0);
                        viewRef.get().showMsg(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //列表项点击跳转任务详情
    public RecyclerCommonAdapter.RecyclerClickListener recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
        @Override
        public void onItemClick(View v) {
            // Each list item's tag holds its TaskBean, which is passed on to open the detail
            // screen.
            TaskBean taskBean = (TaskBean) v.getTag();
            viewRef.get().toTaskDetailActivity(taskBean);
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };


}
