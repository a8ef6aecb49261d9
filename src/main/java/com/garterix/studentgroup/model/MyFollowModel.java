/*
 * Loads the list of users being followed through one service and changes follow state through the
 * user action service. The loaded FollowerBean items are kept in a list that set replaces and add
 * extends.
 */
package com.garterix.studentgroup.model;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.FollowerBean;
import com.garterix.studentgroup.bean.FollowerListBean;
import com.garterix.studentgroup.contract.MyFollowContract;
import com.garterix.studentgroup.retrofitinterface.NormalServices;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFollowModel implements MyFollowContract.Model {

    private List<FollowerBean> list = new ArrayList<>();
    NormalServices.MyFollowService service=ServiceGenerator.createService(NormalServices.MyFollowService.class);
    NormalServices.UserActionService actionService = ServiceGenerator.createService(NormalServices.UserActionService.class);

    @Override
    public Observable<BaseHttpResultBean<FollowerListBean>> getFocusList(Map<String, String> params) {
        return  service.getFocusList(params);
    }

    @Override
    public Observable<BaseHttpResultBean> changeFocusState(Map map) {
        return actionService.changeFocusState(map);
    }

    @Override
    public List<FollowerBean> getFollowedList() {
        // Returns the stored list itself, so a caller holding it sees later set and add changes.
        return list;
    }

    @Override
    public void setFollowedList(List<FollowerBean> data) {
        // Clearing before the null check makes set(null) empty the list. addFollowedList has no
        // such check and throws NullPointerException on null.
        list.clear();
        if(data != null){
            list.addAll(data);
        }
    }

    @Override
    public void addFollowedList(List<FollowerBean> data) {
        list.addAll(data);
    }
}
