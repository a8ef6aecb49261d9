/*
 * Loads province, city, university, college and grade lists from an XML file in the app's private
 * storage into arrays and maps that subclasses use to fill pickers. onCreate only stores the
 * activity as context, so a subclass must call initProvinceDatas before reading the protected
 * fields, which stay null or empty until then. XmlParserHandler parses the file through a SAX
 * parser. The first province, its first city and first university, the first college and the first
 * grade then become the default selections, and each province name is mapped to its city names and
 * to its university names.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.myselfcentre.firstpage.bean.XmlParserHandler;
import com.garterix.studentgroup.myselfcentre.firstpage.data.CityModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.CollegesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.GradesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.ProvinceModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.UniversityModel;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BaseActivity extends Activity {
    protected Context context;
    /**
     * Province names in the same order as provinceList, so an index in this array is also an index
     * into provinceList.
     */
    protected String[] mProvinceDatas;
    protected String[] mColleges;
    protected String[] mGrades;
    /**
     * Default selections, set by initProvinceDatas to the first entry of each list; each stays
     * null when its list is null or empty.
     */
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCollege;
    protected String mGrade;
    protected String mCurrentUniversityName;
    /**
     * 当前省的所有市
     */
    protected String[] mCityDatas;
    /**
     * 当前省的所有学校
     */
    protected String[] mUniversityDatas;
    /**
     key - 省 value - 市s
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     key - 省 values - 学校
     */
    protected Map<String, String[]> mUniversityDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mUniversityCityDatasMap = new HashMap<String, String[]>();



    /**所有省*/
    protected List<ProvinceModel> provinceList = null;
    /**
     * 所有学院
     */
    protected List<CollegesModel> colleges = null;
    /**
     * 所有年级
     */
    protected List<GradesModel> grades = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
    }

    /**
     * Fills all picker data in one pass. Any exception, including a missing area.xml, is caught
     * and printed, leaving the fields filled only up to the step that failed.
     */
    protected void initProvinceDatas ()
    {
        getAssets();
        try
        {
            // openFileInput reads area.xml from the app's internal files directory, not from the
            // assets, so the file must already have been written there; if it is absent, the
            // FileNotFoundException is caught below.
            InputStream input = openFileInput("area.xml");
            XmlParserHandler handler = new XmlParserHandler();
            try {
                // 创建一个解析xml的工厂对象
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // 解析xml
                SAXParser parser = spf.newSAXParser();
                parser.parse(input, handler);
            } finally {
                // Closing in finally releases the stream even when parsing throws; the exception
                // still reaches the outer catch.
                input.close();
            }

            // 获取解析出来的数据
            provinceList = handler.getDataList();
            colleges = handler.getColleges();
            grades = handler.getGrades();
            // 初始化默认选中的省、市、学校
            if (provinceList != null && !provinceList.isEmpty())
            {
                // Only the first province supplies the default city and university; the other
                // provinces are read only in the loop below.
                mCurrentProviceName = provinceList.get(0).getProvinceName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty())
                {
                    mCurrentCityName = cityList.get(0).getName();
                }
                List<UniversityModel> universityList = provinceList.get(0).getUniversityList();
                if(universityList!=null&&!universityList.isEmpty()){
                    mCurrentUniversityName=universityList.get(0).getName();
                }
            }
            Log.i("省份数量",provinceList.size()+"");

            if(colleges!=null&&!colleges.isEmpty()){
                if(colleges.size()>0){
                    mCollege=colleges.get(0).getName();
                }
            }
            if(grades !=null&&!grades.isEmpty()){
                if(grades.size()>0){
                    mGrade =grades.get(0).getGrade();
                }
            }

            // Example: two provinces with three cities each give a province array of length 2 and
            // two map entries whose values are separate 3-element arrays. A fresh array is
            // allocated for each province, so earlier map values are not overwritten, and
            // mCityDatas and mUniversityDatas end up holding the arrays of the last province.
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i< provinceList.size(); i++)
            {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getProvinceName();
                Log.i("省份",mProvinceDatas[i]);
                List<CityModel> cityList = provinceList.get(i).getCityList();
                mCityDatas = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++)
                {
                    // 遍历省下面的所有市的数据
                    mCityDatas[j] = cityList.get(j).getName();
                }
                // Keyed by province name, so if two provinces share a name, the later one replaces
                // the earlier entry.
                mCitisDatasMap.put(provinceList.get(i).getProvinceName(), mCityDatas);
                //获得大学数据
                List<UniversityModel> universityList = provinceList.get(i).getUniversityList();
                mUniversityDatas=new String[universityList.size()];
                for(int k=0;k<universityList.size();k++){
                    mUniversityDatas[k]=universityList.get(k).getName();
                }
                mUniversityDatasMap.put(provinceList.get(i).getProvinceName(),mUniversityDatas);

            }


            // College and grade names keep the order of the parsed lists, matching the defaults
            // picked from index 0 above.
            mColleges=new String[colleges.size()];
            for(int l=0;l<colleges.size();l++){
                mColleges[l]=colleges.get(l).getName();
                Log.i("学院",mColleges[l]);
            }
            mGrades =new String[grades.size()];
            for(int m=0;m<grades.size();m++){
                mGrades[m]=grades.get(m).getGrade();
                Log.i("年级",mGrades[m]);
            }


        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

}
