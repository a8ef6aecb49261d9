/*
 * Fetches the class master table through one service proxy and keeps two caches. One holds the
 * table rows; the other maps each integer minId to its own mentor list. Every list in both caches
 * is created once and then cleared or extended in place. A reference handed out earlier therefore
 * stays in step with later set and add calls.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.ClassMasterBean;
import com.garterix.studentgroup.bean.MentorsBean;
import com.garterix.studentgroup.contract.ClassMasterListContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassMasterListModel implements ClassMasterListContract.ClassMasterListModelInterface {
    protected List datas;
    private NormalServices.ClassMasterListService service = ServiceGenerator.createService(NormalServices.ClassMasterListService.class);
    private List<ClassMasterBean.TableDatasBean> tableDatasBeanList = new ArrayList<>();
    /**
     * The key is the minId passed to the mentor methods. Each key maps to exactly one list object,
     * which is either created on first lookup or copied from the first set or add.
     */
    private Map<Integer, List<MentorsBean>> mentorsListMap = new HashMap<>();

    public Observable<BaseHttpResultBean<ClassMasterBean>> getDatas(Map<String, String> map) {
        return service.getClassMasterList(map);
    }

    public List<ClassMasterBean.TableDatasBean> getTableDatasBeanList() {
        return tableDatasBeanList;
    }

    /**
     * Clears the list and refills it in place, so the argument must be non-null.
     */
    public void setTableDatasBeanList(List<ClassMasterBean.TableDatasBean> list) {
        this.tableDatasBeanList.clear();
        this.tableDatasBeanList.addAll(list);
    }

    /**
     * Creates and stores an empty list on first lookup, so a sub-class never yields null and the
     * returned list is the one later set and add calls fill.
     */
    public List<MentorsBean> getMentorsList(Integer minId) {
        if (!mentorsListMap.containsKey(minId)) {
            List<MentorsBean> mentorsBeanList = new ArrayList<>();
            mentorsListMap.put(minId, mentorsBeanList);
        }
        return mentorsListMap.get(minId);
    }

    /**
     * Reuses the existing list object for a known sub-class, so a list obtained earlier from
     * getMentorsList stays current.
     */
    public void setMentorsList(Integer minId, List mentorsBeanList) {
        // For a new key, the branch below copies the items into a fresh list. Later changes to the
        // caller's list therefore do not reach the map.
        if (mentorsListMap.containsKey(minId)) {
            mentorsListMap.get(minId).clear();
            mentorsListMap.get(minId).addAll(mentorsBeanList);
        } else {
            List<MentorsBean> list = new ArrayList<>();
            list.addAll(mentorsBeanList);
            mentorsListMap.put(minId, list);
        }
    }

    @Override
    public void addMentorsList(Integer minId, List mentorsBeanList) {
        // Appends to the key's existing list. For example, if key 3 holds [a], adding [b] gives
        // [a, b]. An unknown key 5 with [c] gets a new list holding [c]. The argument must be
        // non-null in both branches.
        if (mentorsListMap.containsKey(minId)) {
            mentorsListMap.get(minId).addAll(mentorsBeanList);
        } else {
            List<MentorsBean> list = new ArrayList<>();
            list.addAll(mentorsBeanList);
            mentorsListMap.put(minId, list);
        }
    }
}
