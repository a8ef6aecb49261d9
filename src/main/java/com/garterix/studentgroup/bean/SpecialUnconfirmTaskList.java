/*
 * Groups special tasks into three separate lists, freeze_data, last_week_data and this_week_data,
 * each holding SpecialTaskBean records. The lists are independent references with no shared state.
 * Any of them stays null until set, so callers should check each one before iterating.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class SpecialUnconfirmTaskList {


    List<SpecialTaskBean> freeze_data;
    List<SpecialTaskBean> last_week_data;
    List<SpecialTaskBean> this_week_data;

    public List<SpecialTaskBean> getFreeze_data() {
        return freeze_data;
    }

    public void setFreeze_data(List<SpecialTaskBean> freeze_data) {
        this.freeze_data = freeze_data;
    }

    public List<SpecialTaskBean> getLast_week_data() {
        return last_week_data;
    }

    public void setLast_week_data(List<SpecialTaskBean> last_week_data) {
        this.last_week_data = last_week_data;
    }

    public List<SpecialTaskBean> getThis_week_data() {
        return this_week_data;
    }

    public void setThis_week_data(List<SpecialTaskBean> this_week_data) {
        this.this_week_data = this_week_data;
    }
}
