package com.garterix.studentgroup.bean;

import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * A fixed header of the city list (the located city, the hot cities): a title and its cities.
 * It is filed under indexTag and never sorted by pinyin, so getTarget() is the title.
 */
public class MeituanHeaderBean extends BaseIndexPinyinBean {

    private List<String> cityList;
    private String title;

    public MeituanHeaderBean(List<String> cityList, String title, String indexTag) {
        this.cityList = cityList;
        this.title = title;
        setBaseIndexTag(indexTag);
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        return title;
    }
}
