/*
 * Holder for the master center page: banners, recommended tasks and gold mentors. Each list has a
 * getter only and stays null when never filled.
 */
package com.garterix.studentgroup.bean;

import java.util.List;

public class MasterCenterBean {

    private List<BannersBean> banners;
    private List<TaskBean> tasks;
    private List<MentorsBean> gold_mentors;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public List<MentorsBean> getGold_mentors() {
        return gold_mentors;
    }
}
