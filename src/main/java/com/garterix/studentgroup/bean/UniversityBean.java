/*
 * Wraps a single list of UniversityItemBean in the field universitys, which is null until set.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class UniversityBean {

    List<UniversityItemBean> universitys;

    public List<UniversityItemBean> getUniversitys() {
        return universitys;
    }

    public void setUniversitys(List<UniversityItemBean> universitys) {
        this.universitys = universitys;
    }
}
