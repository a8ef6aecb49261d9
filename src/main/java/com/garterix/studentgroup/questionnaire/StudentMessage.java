/*
 * Collects a student's details for a questionnaire and passes them on to the Photograph activity.
 * A background thread fetches the college, grade and gender code tables over HTTP and parses them.
 * It then posts message 1 to the main-thread handler, which fills the province, grade and faculty
 * spinners. Province selection rebuilds the city and university spinners from the area maps shared
 * with BaseActivity. Grade and faculty selections come back through the handler as messages 2 and
 * 3. The Next button checks each field in a fixed order, turns the chosen names back into their
 * server codes, and sends everything on as a SerializableHashMap.
 */
package com.garterix.studentgroup.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.firstpage.bean.InquireXMLService;
import com.garterix.studentgroup.myselfcentre.firstpage.ui.BaseActivity;
import com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.OnWheelChangedListener;
import com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.WheelView;
import com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview.adapter.ArrayWheelAdapter;
import com.garterix.studentgroup.utilis.ComparatorMap;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsMobileVerify;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生信息录取
 */

public class StudentMessage extends BaseActivity{

    //性别容器
    private List<String> sexList;
    //记录性别代码
    private Map<String,String> sexMap;
    //弹窗选中项、性别、答案、问卷ID
    private String name,user_gender_type,answer,survey_id;
    //省、市、大学、年级、院系
    private Spinner spinnerP,spinnerC,spinnerU,spinnerGrade,spinnerFaculty;
    //姓名、手机号、其它院系
    private EditText editName,editPhone,etColleag;
    private RadioGroup radioGroup;
    private Button btnNext;
    private ImageView btnBack;
    //适配器，悬浮窗
    private ArrayAdapter<String> adapterP,adapterC,adapterU,adapterG,adapterF;
    private PopupWindow popupWindow;
    private String[] cities,sexData,gradesData,collegeData,universities;
    int p_position,c_position,u_position;
    //用户ID、年级、学院
    private String userID,sid,user_grade,user_college;
    /**
     * Code-to-name tables for grades and colleges, filled by the network thread and read on the
     * main thread. The Next button searches their values to recover the code, so two codes with
     * the same name leave whichever is met last.
     */
    private Map<String, String> mapGrade,mapCollege;
    //年级
    private List<String> gradeList;
    //学院
    private List<String> collegeList;
    /**
     * Values gathered when Next is pressed. The *_id strings are server or XML codes, not display
     * names.
     */
    private String user_name,user_gender,user_mobile,user_grade_id,user_college_id,user_province_id,otherCollege;
    /**
     * Ints because the area-XML lookups return numbers; they are turned into strings when put into
     * the outgoing map.
     */
    private int user_city_id,user_university_id;

    //子线程回传数据
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The handler was created during activity construction, so it is bound to the main
            // looper. Each case therefore touches views on the UI thread, even when the message
            // was posted by the network thread.
            switch (msg.what){
                // Sent once, after initGetGradeCollege has parsed mapGrade, mapCollege and sexMap,
                // so those maps are non-null here.
                case 1:

                    //解析区域Xml
                    initProvinceDatas();
                    // mProvinceDatas is filled by initProvinceDatas just above. Setting this
                    // adapter lets spinnerP's listener fill the dependent city and university
                    // spinners.
                    adapterP=new ArrayAdapter<String>(StudentMessage.this, android.R.layout.simple_spinner_dropdown_item, mProvinceDatas);
                    spinnerP.setAdapter(adapterP);
                    spinnerP.setSelection(0);

                    //年级获取
                    gradeList = new ArrayList<String>(mapGrade.values());
                    //遍历年级
                    gradesData = new String[gradeList.size()];
                    // Copies the grade names in the iteration order of the map returned by
                    // ComparatorMap.sortMapByKey, so spinner position i matches gradesData[i].
                    for (int i = 0; i< gradeList.size(); i++) {
                        gradesData[i] =  gradeList.get(i);
                    }
                    adapterG=new ArrayAdapter<String>(StudentMessage.this, android.R.layout.simple_spinner_dropdown_item, gradesData);
                    spinnerGrade.setAdapter(adapterG);
                    spinnerGrade.setSelection(0);
                    // Stores the first grade up front so that user_grade has a value even if the
                    // spinner's selection callback has not fired yet.
                    user_grade = gradesData[0];

                    //学院获取
                    collegeList = new ArrayList<String>(mapCollege.values());
                    //遍历学院
                    collegeData = new String[collegeList.size()];
                    for (int i = 0; i< collegeList.size(); i++) {
                        collegeData[i] =  collegeList.get(i);
                        Log.i("学院", collegeList.get(i));
                    }
                    adapterF=new ArrayAdapter<String>(StudentMessage.this, android.R.layout.simple_spinner_dropdown_item, collegeData);
                    spinnerFaculty.setAdapter(adapterF);
                    spinnerFaculty.setSelection(0);
                    // Same default as for grades: the first college name is stored before any user
                    // interaction.
                    user_college = collegeData[0];
                    break;
                // Grade chosen, either from the grade spinner or from the popup's OK button. Only
                // msg.obj is read; msg.arg1 is not used here.
                case 2:
                    // The name is kept, not the code. The code is looked up in mapGrade only when
                    // Next is pressed.
                    user_grade = msg.obj.toString();
                    break;
                // Faculty chosen from spinnerFaculty.
                case 3:
                    // The trimmed copy is used only for the "其它" test, while user_college keeps
                    // the exact string. That exact string must match a mapCollege value for the
                    // code lookup on Next to succeed.
                    String text = msg.obj.toString().trim();
                    user_college = msg.obj.toString();
                    Log.i("选择院系", msg.obj.toString());
                    //选择“其它”时显示院系输入框
                    if("其它".equals(text)){
                        // The free-text field is only shown or hidden. Its content is read on
                        // Next, and only when the college is "其它".
                        etColleag.setVisibility(View.VISIBLE);
                    }else {
                        etColleag.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Returning false reports the message as not consumed by this callback.
            return false;
        }
    });

    /**
     * Sets up the views first, because initGetGradeCollege's later message 1 writes into spinners
     * that initView must already have found.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_student_message);
        initView();
        //获取用户信息
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(StudentMessage.this);
        // Without stored user info the network request is never started, so no message 1 arrives
        // and the grade, faculty and province spinners stay empty.
        if(userInfo!=null) {
            userID = userInfo.getUserId();
            sid = userInfo.getSid();
            initGetGradeCollege();
        }

        //获取答案
        Intent intent = getIntent();
        // "answer" and "survey_id" are handed in by the caller and forwarded unchanged inside the
        // map sent to Photograph.
        answer = intent.getStringExtra("answer");
        survey_id = intent.getStringExtra("survey_id");
        Log.i("answer  ",answer);
        Log.i("survey_id",survey_id);

        // 添加change事件,并相应改变城市数据
        spinnerP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Each province change replaces both dependent adapters and resets them to
                // position 0. A city or university chosen earlier is therefore dropped.
                p_position = position;
                mCurrentProviceName = mProvinceDatas[p_position];
                //获取城市数组
                cities =mCitisDatasMap.get(mCurrentProviceName);
                // A province with no entry gets a one-item array holding "". The spinner still has
                // a row, but mCurrentCityName becomes "", and Next then stops with "城市不能为空".
                if (cities == null) {
                    cities = new String[] { "" };
                }
                // Set directly because the new city adapter may not report a selection before the
                // user presses Next.
                mCurrentCityName = cities[0];
                adapterC=new ArrayAdapter<String>(StudentMessage.this, android.R.layout.simple_spinner_dropdown_item, cities);
                spinnerC.setAdapter(adapterC);
                spinnerC.setSelection(0);

                //获取大学数组
                universities =mUniversityDatasMap.get(mCurrentProviceName);
                // Same fallback as for cities. An empty university name later stops Next with
                // "学校不能为空".
                if (universities == null) {
                    universities = new String[] { "" };
                }
                // Defaults the current university to the first entry of the new list.
                mCurrentUniversityName = universities[0];
                adapterU=new ArrayAdapter<String>(StudentMessage.this, android.R.layout.simple_spinner_dropdown_item, universities);
                spinnerU.setAdapter(adapterU);
                spinnerU.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // 添加change事件
        spinnerC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                c_position = position;
                // Indexes the cities array built by the province listener, so it always matches
                // the adapter now attached to spinnerC.
                mCurrentCityName = cities[c_position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinnerU.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                u_position = position;
                // Indexes the universities array that backs spinnerU's current adapter, in the
                // same way as for cities.
                mCurrentUniversityName = universities[u_position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 获取每个学院的代码和年级代码，并保存
     */
    private void initGetGradeCollege() {
        /*** 开线程请求网络 ***/
        new Thread(new Runnable() {
            @Override
            public void run() {
                // GetUserInfoUtlis.UserPath supplies the query string, including "type=2", which
                // selects the college, grade and gender tables.
                String url = "https://survey-host.example/app/survey/get"+GetUserInfoUtlis.UserPath(StudentMessage.this,"type=2");
                Log.i("请求院系年级性别",url);
                // A blocking call, which is why this runs on its own thread rather than the UI
                // thread.
                String json = HttpUtils.sendGetMessage(url);
                // An empty or non-JSON reply is ignored silently: no message is posted and the
                // form stays unfilled.
                if (!TextUtils.isEmpty(json)&& Gson.isJson(json)) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // Only status 0 is treated as success. The "msg" text is read but not
                        // used.
                        int status = object.getInt("status");
                        object.getString("msg");
                        if (status== 0) {
                            JSONObject data = object.getJSONObject("data");
                            //获取学院
                            JSONObject colleges = data.getJSONObject("colleges");
                            // Collects every college code and name pair from the "colleges" object
                            // before sorting them by key.
                            Iterator<String> keys = colleges.keys();
                            String key;
                            Map<String, String> map = new HashMap<String, String>();
                            while (keys.hasNext()){
                                key = keys.next();
                                Log.i("学院key", key);
                                map.put(key, colleges.getString(key));
                            }
                            // Replaces any previous table only after the whole object has been
                            // read. A JSONException part-way leaves mapCollege as it was.
                            mapCollege = ComparatorMap.sortMapByKey(map);

                            //获取年级
                            JSONObject grades = data.getJSONObject("grades");
                            Iterator<String> keys_gra = grades.keys();
                            String key_gra;
                            Map<String, String> map_gra = new HashMap<String, String>();
                            while (keys_gra.hasNext()){
                                key_gra = keys_gra.next();
                                map_gra.put(key_gra, grades.getString(key_gra));
                            }
                            // Grades use the same key-sorted form, which fixes the order of
                            // gradesData in the spinner.
                            mapGrade = ComparatorMap.sortMapByKey(map_gra);

                            //获取性别代码
                            JSONObject gender = data.getJSONObject("genders");
                            Iterator<String> keys_gen = gender.keys();
                            String key_gen;
                            Map<String, String> map_gen = new HashMap<String, String>();
                            while (keys_gen.hasNext()){
                                key_gen = keys_gen.next();
                                map_gen.put(key_gen, gender.getString(key_gen));
                            }
                            // Gender codes are keyed the same way, and the Next button matches the
                            // radio group's "男" or "女" against these values.
                            sexMap = ComparatorMap.sortMapByKey(map_gen);
                            // Posted only after the maps are parsed. Any other status or a
                            // JSONException skips it, and the spinners then stay unfilled.
                            handler.sendEmptyMessage(1);
                        }
                    } catch (JSONException e) {
                        // A parse failure is only printed, so the form just stays unfilled.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Finds every view and wires its listener. Data is filled in later by message 1 and by the
     * province listener.
     */
    private void initView() {
        spinnerP = (Spinner) findViewById(R.id.spinner_province);
        spinnerC = (Spinner) findViewById(R.id.spinner_city);
        spinnerU = (Spinner) findViewById(R.id.spinner_university);
        radioGroup = (RadioGroup)findViewById(R.id.radiogroup_student_sex);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio IDs set a value. Until one is checked, user_gender_type
                // stays null and Next stops with "请选择性别".
                switch (checkedId){
                    case R.id.radio_student_men:
                        user_gender_type = "男";
                        break;
                    case R.id.radio_student_women:
                        user_gender_type = "女";
                        break;
                }
            }
        });
        editName =  (EditText)findViewById(R.id.edit_student_name);
        spinnerGrade = (Spinner) findViewById(R.id.tv_student_grade);
        spinnerGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // gradesData is assigned before adapterG is attached, so every position the
                // spinner reports is in range.
                String name = gradesData[position];
                Message message = new Message();
                message.what = 2;
                message.obj = name;
                // Routed through the handler rather than assigned directly, so user_grade is
                // updated when the main looper reaches case 2.
                handler.sendMessage(message);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerFaculty = (Spinner) findViewById(R.id.tv_student_faculty);

        spinnerFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same path as the grade spinner, using case 3, which also toggles the "其它" input
                // field.
                String name = collegeData[position];
                Message message = new Message();
                message.what = 3;
                message.obj = name;
                handler.sendMessage(message);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        editPhone = (EditText)findViewById(R.id.edit_student_phone);
        etColleag = (EditText) findViewById(R.id.et_add_colloge);
        btnBack = (ImageView)findViewById(R.id.btn_student_back);
        btnNext = (Button) findViewById(R.id.btn_student_next);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without saving anything.
                finish();
            }
        });

        // Checks the fields in a fixed order: province, province ID, city, university, name,
        // gender, grade, college, free-text college for "其它", then mobile. The first failure shows
        // its toast and stops; Photograph starts only when all pass.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map on every press, so values from an earlier attempt never leak into a
                // later one.
                Map<String,String> map = new HashMap<>();
                //区域文件
                String areaXml = getFilesDir()+ File.separator+"area.xml";

                // Name and mobile are read as raw text, without trimming.
                user_name = editName.getText().toString();
                user_mobile = editPhone.getText().toString();

                //省市区、学校信息读取
                try {
                    //判断省份是否为空
                    if(!TextUtils.isEmpty(mCurrentProviceName)) {
                        //查找选择省份的ID并添加到map中
                        user_province_id = InquireXMLService.getProvinceID(areaXml, mCurrentProviceName);
                        Log.i("省名", mCurrentProviceName+":"+user_province_id);
                        // An empty province ID means the name was not found in area.xml, which
                        // gives the "不存在该省ID" toast.
                        if(!TextUtils.isEmpty(user_province_id)) {
                            map.put("user_province_id", user_province_id);
                            //判断城市是否为空
                            if(!TextUtils.isEmpty(mCurrentCityName)) {
                                //查找选择城市的ID并添加到map中
                                user_city_id = InquireXMLService.getCityID(areaXml, mCurrentCityName);
                                // Whatever number getCityID returns is stored, since only the city
                                // name, not the ID, is checked for emptiness.
                                map.put("user_city_id",""+ user_city_id);
                                //判断学校是否为空
                                if(!TextUtils.isEmpty(mCurrentUniversityName)){
                                    //查找选择学校的ID并添加到map中
                                    user_university_id =InquireXMLService.getUniversityID(areaXml, mCurrentUniversityName);
                                    Log.i("学校", "id:"+user_university_id);
                                    // The university ID is likewise stored as returned, with no
                                    // check on its value.
                                    map.put("user_university_id",""+ user_university_id);
                                    //判断姓名是否为空
                                    if(!TextUtils.isEmpty(user_name)){
                                        map.put("user_name",user_name);
                                        //判断性别是否为空，不为空时查找并保存
                                        if(!TextUtils.isEmpty(user_gender_type)){
                                            // Searches the code table by value. For example, with
                                            // sexMap {"1":"男","2":"女"} and "女" checked,
                                            // user_gender becomes "2". If nothing matches,
                                            // user_gender is not added and validation still goes
                                            // on.
                                            for (Map.Entry<String, String> me : sexMap.entrySet()) {
                                                String key = me.getKey();
                                                String value = me.getValue();
                                                // sexMap is null if the network request failed. That
                                                // throws here, and the catch below shows "信息读取失败".
                                                if(value.equals(user_gender_type)){
                                                    user_gender = key;
                                                    map.put("user_gender",user_gender);
                                                }
                                            }
                                            //判断年级是否为空
                                            if(!TextUtils.isEmpty(user_grade)){
                                                //查找选择年级的ID并添加到map中
                                                for (Map.Entry<String, String> me : mapGrade.entrySet()) {
                                                    // The grade code is recovered in the same way by
                                                    // matching the stored grade name against mapGrade's
                                                    // values.
                                                    String key = me.getKey();
                                                    String value = me.getValue();
                                                    // When no grade value matches, user_grade_id is not
                                                    // added, but the checks continue.
                                                    if(value.equals(user_grade)){
                                                        user_grade_id = key;
                                                        Log.i("年级ID",user_grade_id);
                                                        map.put("user_grade_id",user_grade_id);
                                                    }
                                                }
                                                //判断学院是否为空
                                                if(!TextUtils.isEmpty(user_college)){
                                                    //查找选择学院的ID并添加到map中
                                                    for (Map.Entry<String, String> me : mapCollege.entrySet()) {
                                                        String key = me.getKey();
                                                        String value = me.getValue();
                                                        // When no college value matches, user_college_id is
                                                        // not added, but the checks continue.
                                                        if(value.equals(user_college)){
                                                            user_college_id = key;
                                                            Log.i("学院ID", user_college_id);
                                                            map.put("user_college_id",user_college_id);
                                                        }
                                                    }
                                                    // Choosing "其它" also needs the typed college name.
                                                    // In that case the map holds both the "其它" code, if
                                                    // found, and the free text under "user_college".
                                                    if("其它".equals(user_college.trim()) ){
                                                        Log.i("其他院系", user_college);
                                                        // Read only at this point, so text typed while the
                                                        // field was hidden is also picked up.
                                                        otherCollege = etColleag.getText().toString();
                                                        if(!TextUtils.isEmpty(otherCollege)){
                                                            map.put("user_college",otherCollege);
                                                            // Both branches need a non-empty mobile that passes
                                                            // IsMobileVerify.isMobile before the screen moves
                                                            // on.
                                                            if(!TextUtils.isEmpty(user_mobile)&&IsMobileVerify.isMobile(user_mobile)){
                                                                map.put("user_mobile",user_mobile);
                                                                map.put("answer",answer);
                                                                map.put("survey_id",survey_id);
                                                                // The field map is wrapped in a SerializableHashMap
                                                                // so it can be put into the Bundle as one
                                                                // Serializable under the key "map".
                                                                SerializableHashMap serializableHashMap = new SerializableHashMap();
                                                                serializableHashMap.setMap(map);
                                                                Bundle bundle = new Bundle();
                                                                bundle.putSerializable("map",serializableHashMap);
                                                                Intent intent = new Intent();
                                                                intent.setClass(StudentMessage.this,Photograph.class);
                                                                intent.putExtras(bundle);
                                                                // The new activity is started without calling
                                                                // finish, so Back returns to this filled-in form.
                                                                startActivity(intent);
                                                            }else{
                                                                ShowToast("请添加正确的手机号");
                                                            }
                                                        }else {
                                                            ShowToast("请填写院系类");
                                                        }
                                                    }else{
                                                        Log.i("院系", user_college);
                                                        // Same mobile rule and hand-off as the "其它" branch,
                                                        // but without a "user_college" text entry.
                                                        if(!TextUtils.isEmpty(user_mobile)&&IsMobileVerify.isMobile(user_mobile)){
                                                            map.put("user_mobile",user_mobile);
                                                            map.put("answer",answer);
                                                            map.put("survey_id",survey_id);
                                                            SerializableHashMap serializableHashMap = new SerializableHashMap();
                                                            serializableHashMap.setMap(map);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putSerializable("map",serializableHashMap);
                                                            Intent intent = new Intent();
                                                            intent.setClass(StudentMessage.this,Photograph.class);
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }else{
                                                            ShowToast("请添加正确的手机号");
                                                        }
                                                    }
                                                }else{
                                                    ShowToast("学院不能为空");
                                                }
                                            }else {
                                                ShowToast("年级不能为空");
                                            }
                                        }else {
                                            ShowToast("请选择性别");
                                        }
                                    }else {
                                        ShowToast("姓名不能为空");
                                    }

                                }else {
                                    ShowToast("学校不能为空");
                                }

                            }else {
                                ShowToast("城市不能为空");
                            }
                        }else {
                            ShowToast("不存在该省ID");
                        }
                    }else {
                        ShowToast("省名不能为空");
                    }
                }catch (Exception e){
                    // Any exception during the lookups or map building ends in the single "信息读取失败"
                    // toast, and nothing is started.
                    e.printStackTrace();
                    ShowToast("信息读取失败");
                }
            }
        });
    }

    /**
     * Short toast helper used for every validation message.
     */
    private void ShowToast(String str){
        Toast toast = Toast.makeText(StudentMessage.this,str,Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 弹出选择框
     */
    private void Select(final String[] datas,final int type) {
        // Builds a full-screen wheel picker over datas. The chosen item is reported through the
        // handler as message 2, with type in arg1.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow_select_layout, null);
        // The last argument makes the popup focusable, so it takes key and touch input while it is
        // shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
        // Dims the activity window to 70% opacity while the popup is shown. closePopupWindow puts
        // it back to full opacity.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.7f;
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        getWindow().setAttributes(wl);
        // Touches that reach the popup's root view, not handled by a child such as the buttons or
        // wheel, close the popup.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch event carry on past this listener.
                closePopupWindow();
                return false;
            }
        });

        Button mButtonCancel = (Button) popupView.findViewById(R.id.btn_select_clean);
        Button mButtonOK = (Button) popupView.findViewById(R.id.btn_select_ok);
        WheelView wheelView = (WheelView) popupView.findViewById(R.id.wheel_select);
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps name equal to the item under the wheel each time it changes.
                int i = wheel.getCurrentItem();
                name = datas[i];
            }
        });
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, datas));
        wheelView.setVisibleItems(3);
        // Reads the wheel's starting item so that name has a value even if OK is pressed without
        // scrolling.
        int uid = wheelView.getCurrentItem();
        Log.i("name所处位置", "" + uid);
        name = datas[uid];
        //取消
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        //确定
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("当前选中", name);
                Message message = new Message();
                // Uses what = 2, so the handler stores the picked string in user_grade whatever
                // type is.
                message.what = 2;
                message.arg1 = type;
                message.obj = name;
                handler.sendMessage(message);
                // Closes the popup after the message is queued, which also brings the window back
                // to full opacity.
                closePopupWindow();
            }
        });
        // Anchored to the root layout and placed at the bottom centre.
        popupWindow.showAtLocation((View) findViewById(R.id.student_message),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 消除popupWindow
     */
    private void closePopupWindow() {
        // Returns early when there is no popup or it is already hidden, so the window opacity is
        // only reset after a real close.
        if(popupWindow == null || !popupWindow.isShowing())
            return;
        popupWindow.dismiss();
        // Cleared so that a second call, such as touch and Cancel together, hits the early return.
        popupWindow = null;
        // Restores full window opacity after the dimming done in Select.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 1;
        getWindow().setAttributes(wl);
    }
}
