/*
 * Keeps the task center's shared state (the task list, the sort options and the task type tree)
 * and forwards task queries to a remote service. Setting the type tree also counts its child
 * types, so the total can be read later without walking the tree again.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TasksCenterBean;
import com.garterix.studentgroup.contract.TasksCenterContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TasksCenterModel implements TasksCenterContract.Model {
    NormalServices.TasksCenterService tasksCenterService=ServiceGenerator.createService(NormalServices.TasksCenterService.class);

    /**
     * This list is public and is filled from outside; this class only clears it.
     */
    public List<TaskBean> tasks=new ArrayList<>();
    private Map<String, String> all_order_bys=new HashMap<>();
    private List<TasksCenterBean.AllTypesBean>  allTypesBeans=new ArrayList<>();
    private int allTypeBeansSize;

    @Override
    public Map<String, String> getAll_order_bys() {
        return all_order_bys;
    }

    @Override
    public void setAll_order_bys(Map<String, String> all_order_bys) {
        // Stores the caller's map itself rather than a copy, so later changes to that map show up
        // in lookups.
        this.all_order_bys=all_order_bys;
    }

    @Override
    public List<TasksCenterBean.AllTypesBean> getAllTypesBeans() {
        return allTypesBeans;
    }

    @Override
    public void setAllTypesBeans(List<TasksCenterBean.AllTypesBean> allTypesBeans) {
        this.allTypesBeans=allTypesBeans;
        allTypeBeansSize=0;
        // For example, two types with 3 and 2 children give 5. The list and each children list
        // must be non-null. The count is not updated if either changes later.
        for (TasksCenterBean.AllTypesBean bean : allTypesBeans){
            allTypeBeansSize+=bean.getChildren().size();
        }
    }

    @Override
    public String getKeyFromAllOrderBys(String value) {
        if(all_order_bys.isEmpty())
            return null;
        for (Map.Entry<String, String> entry : all_order_bys.entrySet()) {
            if(value.equals(entry.getValue()))
                return entry.getKey();
        }
        return null;
    }

    @Override
    public int getAllTypesBeansSize() {
        return allTypeBeansSize;
    }

    @Override
    public Observable getTasks(Map<String, String> map) {
        return tasksCenterService.getTasks(map);
    }

    @Override
    public void clearTasks() {
        tasks.clear();
    }

}
