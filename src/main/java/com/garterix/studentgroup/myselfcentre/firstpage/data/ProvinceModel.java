/*
 * A plain bean for one province, with String id and name fields plus the cities and universities
 * inside it. The setters keep the list objects they are given and the getters return those same
 * objects, so a caller that changes a returned list changes the model. Every field is null until
 * set.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.data;

import java.util.List;

/**
 * 省份：名称、ID以及省内的城市和学校
 */
public class ProvinceModel {

    private String provinceName;
    private String provinceId;
    /**
     * Keeps the reference it is given and is null until setCityList is called, so readers must
     * handle a missing list.
     */
    private List<CityModel> cityList;
    private List<UniversityModel> universityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public List<UniversityModel> getUniversityList() {
        return universityList;
    }

    public void setUniversityList(List<UniversityModel> universityList) {
        this.universityList = universityList;
    }
}
