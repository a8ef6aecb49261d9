/*
 * City entry for an indexed list. It extends BaseIndexPinyinBean and returns the city name as the
 * text to index. It is Parcelable, so it can travel in an Intent or a Bundle. It can be built from
 * a name alone, or from a CityBean, which copies both the name and the id.
 */
package com.garterix.studentgroup.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;

public class MeiTuanBean extends BaseIndexPinyinBean implements Parcelable {
    private String city;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public MeiTuanBean() {
    }

    public MeiTuanBean(String city){
        this.city = city;
    }

    public MeiTuanBean(CityBean cityBean){
        this.city = cityBean.getCity_name();
        this.id = cityBean.getCity_id();
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns this so that setters can be chained. This overload leaves id unchanged, while the
     * CityBean overload also copies the id.
     */
    public MeiTuanBean setCity(String city) {
        this.city = city;
        return this;
    }

    public MeiTuanBean setCity(CityBean cityBean) {
        this.city = cityBean.getCity_name();
        this.id = cityBean.getCity_id();
        return this;
    }

    @Override
    public String getTarget() {
        return city;
    }

    /**
     * Reads in the same order writeToParcel writes: city, id, index tag, then pinyin. Reordering
     * either side shifts every value after it.
     */
    protected MeiTuanBean(Parcel in) {
        city = in.readString();
        id = in.readInt();
        //注意下顺序
        setBaseIndexTag(in.readString());
        setBaseIndexPinyin(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeInt(id);
        //注意下顺序
        dest.writeString(getBaseIndexTag());
        dest.writeString(getBaseIndexPinyin());
    }

    public static final Creator<MeiTuanBean> CREATOR = new Creator<MeiTuanBean>() {
        @Override
        public MeiTuanBean createFromParcel(Parcel in) {
            return new MeiTuanBean(in);
        }

        @Override
        public MeiTuanBean[] newArray(int size) {
            return new MeiTuanBean[size];
        }
    };
}
