/*
 * Looks up one entry's identifier in an XML file on local storage by its display name, with a
 * fresh pull parser on every call. Each lookup walks the whole document. It turns each matching
 * start tag into a model object from its first two attributes (name first, id second, by
 * position), adds that object to a list when the element closes, and then scans the list for the
 * name. No state is shared between methods, so they can be called in any order, but each call
 * rereads the file. A missing file gives the method's not-found value; parse and number errors are
 * thrown to the caller.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.bean;

import android.util.Xml;

import com.garterix.studentgroup.myselfcentre.firstpage.data.CityModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.CollegesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.GradesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.ProvinceModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.UniversityModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class InquireXMLService {
    /**
     * Returns the id of the colleges element whose name attribute equals collegesName exactly
     * (case-sensitive), or null when the file is absent or no name matches. The scan never stops
     * early, so if several entries share a name the last one wins: entries (Art, 3) and (Art, 7)
     * give "7".
     */
    public static String getCollegesID(String pathFileName, String collegesName) throws Exception{
        File file = new File(pathFileName);
        String id = null;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                // The first event after setInput is START_DOCUMENT, so the list below is created
                // before any start tag is handled.
                int event = parser.getEventType();
                List<CollegesModel> gradesModelList = null;
                CollegesModel collegesModel = null;
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            gradesModelList = new ArrayList<CollegesModel>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("colleges".equals(parser.getName())) {
                                // Attributes are read by position, not by attribute name, so every
                                // colleges element must carry the name first and the id second.
                                String name = parser.getAttributeValue(0);
                                String cId = parser.getAttributeValue(1);
                                collegesModel = new CollegesModel();
                                collegesModel.setId(cId);
                                collegesModel.setName(name);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("colleges".equals(parser.getName())) {
                                // The model is stored only when its element closes; text or child tags
                                // in between leave it unchanged.
                                gradesModelList.add(collegesModel);
                                collegesModel = null;
                            }
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
                for (int i = 0; i < gradesModelList.size(); i++)
                    if (gradesModelList.get(i).getName().equals(collegesName))
                        id = gradesModelList.get(i).getId();
            }
        }
        return id;
    }


    /**
     * Follows the same walk as getCollegesID, but over grades elements, matching their first
     * attribute against grade. Returns the last matching id as a string, or null when the file
     * does not exist or nothing matches.
     */
    public static String getGradesID(String pathFileName, String grade) throws Exception{
        File file = new File(pathFileName);
        String id = null;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                int event = parser.getEventType();
                List<GradesModel> gradesModelList = null;
                GradesModel gradesModel = null;
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            gradesModelList = new ArrayList<GradesModel>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("grades".equals(parser.getName())) {
                                String gradeString = parser.getAttributeValue(0);
                                String sId = parser.getAttributeValue(1);
                                gradesModel = new GradesModel();
                                gradesModel.setId(sId);
                                gradesModel.setGrade(gradeString);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("grades".equals(parser.getName())) {
                                gradesModelList.add(gradesModel);
                                gradesModel = null;
                            }
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
                for (int i = 0; i < gradesModelList.size(); i++)
                    if (gradesModelList.get(i).getGrade().equals(grade))
                        id = gradesModelList.get(i).getId();
            }
        }
        return id;
    }


    /**
     * Returns the integer in the first attribute of a version element, or -1 when the file is
     * missing or holds no such element. With several version elements the last one read wins. A
     * non-numeric value makes Integer.valueOf throw NumberFormatException out of the method.
     */
    public static int getVersion(String pathFileName) throws Exception{
        File file = new File(pathFileName);
        int mVersion = -1;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                int event = parser.getEventType();
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if ("version".equals(parser.getName()))
                                mVersion = Integer.valueOf(parser.getAttributeValue(0));
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
            }
        }
        return mVersion;
    }

    /**
     * Finds the id of the province named provinceName; null means either no file or no match, and
     * a repeated name yields the last one's id.
     */
    public static String getProvinceID(String pathFileName, String provinceName) throws Exception{
        File file = new File(pathFileName);
        String id = null;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                int event = parser.getEventType();
                List<ProvinceModel> provinceModelList = null;
                ProvinceModel province = null;
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            provinceModelList = new ArrayList<ProvinceModel>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("province".equals(parser.getName())) {
                                String name = parser.getAttributeValue(0);
                                // The id is parsed as an int and turned back into a string, so it
                                // comes back normalised: "007" is returned as "7". A non-numeric id
                                // throws here, before any name is compared.
                                int pId = Integer.valueOf(parser.getAttributeValue(1));
                                province = new ProvinceModel();
                                province.setProvinceId(String.valueOf(pId));
                                province.setProvinceName(name);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("province".equals(parser.getName())) {
                                provinceModelList.add(province);
                                province = null;
                            }
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
                // The argument is the receiver of equals, so provinceName must not be null once the
                // file holds any province element.
                for (int i = 0; i < provinceModelList.size(); i++)
                    if (provinceName.equals(provinceModelList.get(i).getProvinceName()))
                        id = provinceModelList.get(i).getProvinceId();
            }
        }
        return id;
    }

    /**
     * Returns the int id of the last city element named cityName, or 0 when the file is missing or
     * no name matches, so 0 doubles as the not-found value.
     */
    public static int getCityID(String pathFileName, String cityName) throws Exception{
        File file = new File(pathFileName);
        int cityID = 0;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                int event = parser.getEventType();
                List<CityModel> cityModelList = null;
                CityModel city = null;
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            cityModelList = new ArrayList<CityModel>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("city".equals(parser.getName())) {
                                String name = parser.getAttributeValue(0);
                                // Parsed at read time, so one non-numeric city id anywhere in the file
                                // makes the whole lookup throw, even for a different name.
                                int id = Integer.valueOf(parser.getAttributeValue(1));
                                city = new CityModel();
                                city.setId(id);
                                city.setName(name);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("city".equals(parser.getName())) {
                                cityModelList.add(city);
                                city = null;
                            }
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
                for (int i = 0; i < cityModelList.size(); i++)
                    if (cityModelList.get(i).getName().equals(cityName))
                        cityID = cityModelList.get(i).getId();
            }
        }
        return cityID;
    }


    /**
     * Works like getCityID, but for university elements: returns the int id of the last exact name
     * match, or 0 when the file is absent or nothing matches.
     */
    public static int getUniversityID(String pathFileName, String universityName) throws Exception{
        File file = new File(pathFileName);
        int universityID = 0;
        if (file.exists()) {
            try (InputStream inStream = new FileInputStream(pathFileName)) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inStream, "UTF-8");
                int event = parser.getEventType();
                List<UniversityModel> universityModelList = null;
                UniversityModel universityModel = null;
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_DOCUMENT:
                            universityModelList = new ArrayList<UniversityModel>();
                            break;
                        case XmlPullParser.START_TAG:
                            if ("university".equals(parser.getName())) {
                                String name = parser.getAttributeValue(0);
                                int cId = Integer.valueOf(parser.getAttributeValue(1));
                                universityModel = new UniversityModel();
                                universityModel.setId(cId);
                                universityModel.setName(name);
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if ("university".equals(parser.getName())) {
                                universityModelList.add(universityModel);
                                universityModel = null;
                            }
                            break;
                        default:
                            break;
                    }
                    event = parser.next();
                }
                // As in getProvinceID, the searched name is the receiver of equals, so universityName
                // must not be null once any university element has been read.
                for (int i = 0; i < universityModelList.size(); i++)
                    if (universityName.equals(universityModelList.get(i).getName()))
                        universityID = universityModelList.get(i).getId();
            }
        }
        return universityID;
    }
}
