/*
 * Fetches the guide-task student list through a service proxy and caches the results in four
 * separate lists. A caller selects a list by passing an Integer type as its index. setDataList
 * replaces a list's contents in place, addDataList appends to it, and getDataList returns the same
 * list object each time.
 */
package com.garterix.studentgroup.model;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.GuideStudentBean;
import com.garterix.studentgroup.bean.GuideStudentListBean;
import com.garterix.studentgroup.contract.GuideTaskToStudentContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideTaskToStudentModel implements GuideTaskToStudentContract.Model {
    NormalServices.GuideTaskService service = ServiceGenerator.createService(NormalServices.GuideTaskService.class);
    /**
     * Always four lists, created in the constructor. type indexes this outer list directly, so
     * only 0 to 3 are valid. Any other value makes ArrayList.get throw IndexOutOfBoundsException.
     */
    List<List<GuideStudentBean>> lists = new ArrayList<>();

    public GuideTaskToStudentModel() {
        lists.add(new ArrayList<>());
        lists.add(new ArrayList<>());
        lists.add(new ArrayList<>());
        lists.add(new ArrayList<>());
    }

    @Override
    public Observable<BaseHttpResultBean<GuideStudentListBean>> getInfoList(Map<String, String> map) {
        return service.getInfoList(map);
    }

    @Override
    public void addDataList(List<GuideStudentBean> list, Integer type) {
        // No null check, so the list argument must be non-null. A null type fails when it is
        // unboxed for get.
        lists.get(type).addAll(list);
    }

    /**
     * A null list leaves the selected slot empty. For example, slot 2 holding [s1] becomes []
     * after setDataList(null, 2).
     */
    public void setDataList(@Nullable List<GuideStudentBean> list, Integer type) {
        List<GuideStudentBean> pre = lists.get(type);
        pre.clear();
        if (list != null) {
            pre.addAll(list);
        }
    }

    public List<GuideStudentBean> getDataList(Integer type) {
        return lists.get(type);
    }


}
