/*
 * Collects the same XML data in one SAX pass, but as a tree. Each province element becomes a
 * ProvinceModel that owns the city and university entries read after it opens. Colleges and grades
 * entries go into flat lists of their own. startElement builds the current model from its first
 * two attributes by position, and endElement attaches it to its parent or list, so one handler
 * instance accumulates data across the parse and its getters are read afterwards. The getters
 * return the handler's own lists, not copies.
 */
package com.garterix.studentgroup.myselfcentre.firstpage.bean;

import com.garterix.studentgroup.myselfcentre.firstpage.data.CityModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.CollegesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.GradesModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.ProvinceModel;
import com.garterix.studentgroup.myselfcentre.firstpage.data.UniversityModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {

    /** 存储所有的解析对象 */
    private List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
    private List<GradesModel> grades = new ArrayList<GradesModel>();
    private List<CollegesModel> colleges = new ArrayList<CollegesModel>();
    /** 版本号 */
    private String version;

    public XmlParserHandler() {

    }
    public List<ProvinceModel> getDataList() {
        return provinceList;
    }
    public List<GradesModel> getGrades(){
        return grades;
    }
    public List<CollegesModel> getColleges(){
        return colleges;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    /**
     * The element currently being built for each tag kind. Each is replaced on its start tag and
     * read on its end tag, and provinceModel stays set after its province closes.
     */
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private UniversityModel universityModel;
    private GradesModel gradesModel;
    private CollegesModel collegesModel;
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // 当遇到开始标记的时候，调用这个方法
        if (qName.equals("version")) {
            // Keeps the first attribute of the version element as text; a later version element
            // overwrites it.
            version = attributes.getValue(0);
        }
        else if (qName.equals("province")) {
            provinceModel = new ProvinceModel();
            provinceModel.setProvinceName(attributes.getValue(0));
            provinceModel.setProvinceId(attributes.getValue(1));
            // Each province starts with empty city and university lists, so endElement can add to
            // them directly.
            provinceModel.setCityList(new ArrayList<CityModel>());
            provinceModel.setUniversityList(new ArrayList<UniversityModel>());
        }
        else if (qName.equals("city")) {
            cityModel = new CityModel();
            cityModel.setName(attributes.getValue(0));
            cityModel.setId(Integer.parseInt(attributes.getValue(1)));
        }
        else if (qName.equals("university"))
        {
            universityModel = new UniversityModel();
            universityModel.setName(attributes.getValue(0));
            universityModel.setId(Integer.parseInt(attributes.getValue(1)));
        }
        else if (qName.equals("colleges"))
        {
            collegesModel = new CollegesModel();
            collegesModel.setName(attributes.getValue(0));
            collegesModel.setId(attributes.getValue(1));
        }
        else if (qName.equals("grades"))
        {
            gradesModel = new GradesModel();
            gradesModel.setGrade(attributes.getValue(0));
            gradesModel.setId(attributes.getValue(1));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // 当到了结束标记的时候，会调用这个方法
        if (qName.equals("city")) {
            // A city is attached to whichever province was started last, so city elements must
            // come after a province element; before any province, provinceModel is null.
            provinceModel.getCityList().add(cityModel);
        }
        else if (qName.equals("province")) {
            provinceList.add(provinceModel);
        }
        else if (qName.equals("university"))
        {
            provinceModel.getUniversityList().add(universityModel);
        }
        else if (qName.equals("colleges"))
        {
            // Colleges and grades are not tied to a province; they are gathered into the
            // handler-wide lists across the whole document.
            colleges.add(collegesModel);
        }
        else if (qName.equals("grades")) {
            grades.add(gradesModel);
        }
    }

    /**
     * 获得标记里内容的时候会调用这个方法
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

    }
}
