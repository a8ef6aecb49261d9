/*
 * Declares the interfaces for a task centre with type, order and filter popups. The Model fetches
 * and clears tasks and holds the type list and an order-by map, which getKeyFromAllOrderBys looks
 * up by key. The View supplies base parameters, shows the task list and popups anchored on a given
 * view, reports the chosen filter and type values, and navigates to the detail, location and
 * my-task screens.
 */
package com.garterix.studentgroup.contract;

import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TasksCenterBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TasksCenterContract {

    interface Model{
        /**
         * Returns a raw Observable, so subscribers receive untyped items and must cast them.
         */
        Observable getTasks(Map<String,String> stringMap);
        void clearTasks();
        List<TasksCenterBean.AllTypesBean> getAllTypesBeans();
        int getAllTypesBeansSize();

        void setAllTypesBeans(List<TasksCenterBean.AllTypesBean> allTypesBeans);
        String getKeyFromAllOrderBys(String key);
        Map<String, String> getAll_order_bys();

        void setAll_order_bys(Map<String, String> all_order_bys);
    }

    interface View extends BaseViewInterface{

        /**
         * Redeclares baseParams from BaseViewInterface, the only superinterface, with a
         * String-to-String map as its return type.
         */
        @Override
        Map<String,String> baseParams();

        void setAllTypes(List<TasksCenterBean.AllTypesBean> allTypesBeans);

        void setPullLoadMoreCompleted(int taskListSize);

        void hasMore(boolean more);

        void showTasksList(List tasksList);

        void emptyPopupWindow();

        void fullPopupWindow();

        void showTypePW(android.view.View anchor);

        void showOrderPW(android.view.View anchor);

        void showFilterPW(android.view.View anchor);

        void dismissAllPW();

        void setOrderString(CharSequence order);

        List getParamsFilterPW();

        /**
         * Being a Set, the selected type ids hold no duplicates.
         */
        Set<Integer> getParamsTypePW();

        void setOrderBys(Map<String, String> order_bys);

        void showMsg(String msg);

        void toTaskDetailActivity(TaskBean taskBean);

        void toLocationActivity();

        void toMyTaskActivity();

    }

    interface Presenter extends BasePresenterInterface{

    }
}
