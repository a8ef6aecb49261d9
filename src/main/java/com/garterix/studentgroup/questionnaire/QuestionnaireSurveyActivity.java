/*
 * Loads a questionnaire from the server, shows it as one view per question with tappable option
 * rows, records the choices and submits them. onCreate reads the "type" extra and the stored user
 * id and sid, then initData fetches and parses the survey on a background thread into the shared
 * the_page. The handler then runs initView on the main thread to build the views. The answer and
 * submit listeners read and write ans_state and que_state on the Answer and QuestionBean objects,
 * and their icon and background views sit in imglist and llBg, indexed by question i and option j.
 * The handler also shows the reward dialog (2), the login-timeout dialog (3) and toasts (4).
 */
package com.garterix.studentgroup.questionnaire;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.firstpage.MyPoint;
import com.garterix.studentgroup.questionnaire.bean.Answer;
import com.garterix.studentgroup.questionnaire.bean.Page;
import com.garterix.studentgroup.questionnaire.bean.QuestionBean;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireSurveyActivity extends BaseAppCompatActivity {
    private View que_view;
    private View ans_view;
    private LinearLayout test_layout;
    private Button btnBack;
    /**
     * The one Page instance is filled by the background thread in initData, rendered by initView
     * and read by the submit listener, which is given this same object in onCreate before any data
     * exists.
     */
    private Page the_page = new Page();
    private LayoutInflater xInflater;
    /**
     * Holds the questions only after initView has run; the answer and submit listeners index into
     * it by question position.
     */
    private ArrayList<QuestionBean> the_quesition_list;
    /**
     * Reassigned for each question in both initView and the submit listener, so it only means "the
     * current question's options" within whichever loop last set it.
     */
    private ArrayList<Answer> the_answer_list;
    private Button submit;
    private TextView page_txt;
    private ArrayList<ImageView> imglist2;
    /**
     * The outer index is the question position and the inner index is the option position, so
     * imglist.get(i).get(j) must be added in the same order as the_quesition_list and each
     * question's options.
     */
    private ArrayList<ArrayList<ImageView>> imglist = new ArrayList<ArrayList<ImageView>>();
    private ArrayList<LinearLayout> llbg;
    /**
     * Parallel to imglist: the row background of option j of question i, swapped between the
     * selected and unselected colour on click.
     */
    private ArrayList<ArrayList<LinearLayout>> llBg = new ArrayList<ArrayList<LinearLayout>>();
    private String userId;
    private String sid;
    private TextView tvTitle;
    private int questionnaireType;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_survey);
        Intent intent = getIntent();
        // A missing extra gives -1, which loads survey type "2" below, and on submit matches
        // neither the type 1 nor the type 2 branch.
        questionnaireType = intent.getIntExtra("type", -1);

        xInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        test_layout = (LinearLayout) findViewById(R.id.lly_test);
        page_txt = (TextView) findViewById(R.id.txt_title);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new submitOnClickListener(the_page));
        btnBack = findViewById(R.id.btn_questionnaire_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_questionnaire_title);
        // If no stored user info exists, userId and sid stay null and are concatenated into the
        // request as the text "null".
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo != null) {
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
        }

        // Activity type 2 asks the server for survey type "1" and gets its own heading; every
        // other value asks for survey type "2".
        if (questionnaireType == 2) {
            tvTitle.setText("普通用户-调查问卷");
            initData("1");
        }else {
            initData("2");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 解析服务器数据
     */
    private void initData(final String survey_type) {
        // The HTTP call runs on a worker thread, since Android forbids network access on the main
        // thread; every outcome goes back through handler so that views are only touched on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = "https://survey.example/app/survey/get?user_id=" + userId + "&sid=" + sid + "&type=" + survey_type;
                Log.i("问卷path", "survey/get type=" + survey_type);
                String json = HttpUtils.sendGetMessage(path);
                Log.i("问卷", json);
                // An empty or non-JSON reply becomes a message 4 toast with a network-error text.
                // A JSONException during parsing is printed and also becomes that same toast.
                if (Gson.isJson(json) && !TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        ArrayList<QuestionBean> quesitions = new ArrayList<>();
                        // Status 0 is success, 2 triggers the login-timeout dialog, and any other
                        // status shows the server's msg as a toast.
                        if (status == 0) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            JSONObject surveyJson = dataJson.getJSONObject("survey");
                            surveyJson.getString("title");
                            String pageid = surveyJson.getString("survey_id");
                            String status2 = "0";
                            // The survey intro, not its title, becomes the page title shown in
                            // page_txt.
                            String content = surveyJson.getString("intro");
                            JSONArray questions = surveyJson.getJSONArray("questions");
                            for (int i = 0; i < questions.length(); i++) {
                                JSONObject questionJson = questions.getJSONObject(i);
                                String questionTitle = questionJson.getString("title");
                                String questionID = questionJson.getString("question_id");
                                int questionType = questionJson.getInt("question_type");
                                int max_opt = questionJson.getInt("max_opt");
                                int min_opt = questionJson.getInt("min_opt");
                                JSONArray options = questionJson.getJSONArray("options");
                                ArrayList<Answer> optionList = new ArrayList<>();
                                for (int j = 0; j < options.length(); j++) {
                                    JSONObject optionJson = options.getJSONObject(j);
                                    String title = optionJson.getString("title");
                                    String optionID = optionJson.getString("option_id");
                                    String optionQuestionID = optionJson.getString("question_id");
                                    // The "other" flag is 1 only when the option text is exactly
                                    // 其他 and 2 otherwise, the same 1/2 coding the submit listener
                                    // writes as is_other.
                                    int other = 2;
                                    if (title.equals("其他")){
                                        other = 1;
                                    }
                                    // Every option carries its question's max, min and type, so
                                    // the click listener can read the limits from whichever option
                                    // was tapped. It also starts unselected (ans_state 0) with an
                                    // empty free-text answer.
                                    Answer answer = new Answer(title, optionID, optionQuestionID, max_opt, min_opt, questionType, 0,other, "");
                                    optionList.add(answer);
                                }
                                // que_state starts at 0, which the submit listener treats as "not
                                // answered".
                                QuestionBean bean = new QuestionBean(questionID, questionTitle, optionList, questionType, 0);
                                quesitions.add(bean);
                            }
                            the_page.setPageId(pageid);
                            the_page.setStatus(status2);
                            the_page.setTitle(content);
                            the_page.setQuesitions(quesitions);
                            // Message 1 is sent only after the page is fully filled, so initView
                            // never sees a partly built question list.
                            handler.sendEmptyMessage(1);
                        } else if (status == 2){
                            handler.sendEmptyMessage(3);
                        }else {
                            Message message = new Message();
                            message.obj = msg;
                            message.what = 4;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj = "网络错误";
                        message.what = 4;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = new Message();
                    message.obj = "网络错误";
                    message.what = 4;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * For each question, inflates one question view and one row per option, wires the listeners
     * and appends the result to test_layout. For example, question index 0 titled "Q" of type 2 is
     * labelled "1.Q*[多选题]".
     */
    private void initView(Page page) {
        page_txt.setText(page.getTitle());// 设置第一页标题
        the_quesition_list = page.getQuesitions();// 读入问题
        for (int i = 0; i < the_quesition_list.size(); i++) {//问题循环
            que_view = xInflater.inflate(R.layout.quesition_layout, null);
            TextView question = (TextView) que_view
                    .findViewById(R.id.txt_question_item);// 拿到每一个View里包含的TextView
            LinearLayout lly = (LinearLayout) que_view
                    .findViewById(R.id.lly_answer);// 拿到每一个View里包含的父线性布局
            // Type 2 is labelled multiple choice; any other type is labelled single choice.
            if (the_quesition_list.get(i).getType() == 2) {//设置问题前半部分内容
                set(question, i + 1 + "." + the_quesition_list.get(i).getQuestion(), 2);
            } else {
                set(question, i + 1 + "." + the_quesition_list.get(i).getQuestion(), 1);
            }
            the_answer_list = the_quesition_list.get(i).getListAnswer();
            // New lists for each question, filled in option order, so that imglist.get(i).get(j)
            // and llBg.get(i).get(j) match option j of question i.
            imglist2 = new ArrayList<ImageView>();//存放改变状态的图片资源-----
            llbg = new ArrayList<LinearLayout>();//存放改变状态的线性布局资源----
            for (int j = 0; j < the_answer_list.size(); j++) {//答案循环
                ans_view = xInflater.inflate(R.layout.answer_layout, null);
                TextView answer = (TextView) ans_view
                        .findViewById(R.id.txt_answer_item);
                ImageView img = (ImageView) ans_view
                        .findViewById(R.id.image);
                View vw_line = ans_view.findViewById(R.id.vw_line);
                EditText et_answer_is_other = ans_view
                        .findViewById(R.id.edit_answer_is_other);
                // Every option gets a watcher, including those whose edit box is hidden below.
                // Each watcher writes only into its own option's other_answer.
                et_answer_is_other.addTextChangedListener(new myTextWatcher(i, j, the_answer_list, et_answer_is_other));
                // Only the last option row hides its divider line.
                if (j == the_answer_list.size() - 1) {
                    vw_line.setVisibility(View.GONE);
                }
                // Type 1 starts with the single-choice icon and every other type with the
                // multiple-choice icon, which matches the icons the click listener swaps in for
                // its two branches.
                if (the_quesition_list.get(i).getType() == 1) {
                    img.setBackgroundDrawable(getResources().getDrawable(R.drawable.only_select_no));
                } else {
                    img.setBackgroundDrawable(getResources().getDrawable(R.drawable.more_select_no));
                }
                Log.e("---", "------" + img);
                imglist2.add(img);
                answer.setText(the_answer_list.get(j).getKey());//设置答案循环
                //当设置为其他时开启编辑框
                if (!the_answer_list.get(j).getKey().equals("其他")) {
                    // The free-text box stays visible only for an option whose text is exactly 其他.
                    et_answer_is_other.setVisibility(View.GONE);
                }
                LinearLayout llans = (LinearLayout) ans_view
                        .findViewById(R.id.lly_answer_size);
                llans.setBackgroundResource(R.color.FF);
                llbg.add(llans);
                // The listener captures the question index, the option index, this question's
                // option list and the option's TextView, which it recolours on multiple-choice
                // clicks.
                llans.setOnClickListener(new answerItemOnClickListener(i, j, the_answer_list, answer));
                lly.addView(ans_view);//添加添加项,
            }
            imglist.add(imglist2);
            llBg.add(llbg);
            // Question views are appended in list order, so the on-screen numbering i + 1 matches
            // the index used by the listeners.
            test_layout.addView(que_view);
        }
    }

    @SuppressLint("SetTextI18n")
    private void set(TextView question, String txt, int type) {
        String s;
        if (type == 2) {
            s = txt + "*[多选题]";
        } else {
            s = txt + "*[单选题]";
        }
        int start = txt.length();//起始位置
        int end = s.length();//结束位置
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new AbsoluteSizeSpan(25), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        question.setText(spannable);
    }

    private int countSelected(ArrayList<Answer> answers) {
        int count = 0;
        for (Answer a : answers) {
            if (a.getAns_state() == 1) {
                count++;
            }
        }
        return count;
    }

    //给答案条目配置点击事件
    class answerItemOnClickListener implements View.OnClickListener {
        private int i;
        private int j;
        private ArrayList<Answer> the_answer_lists;
        private TextView txt;

        public answerItemOnClickListener(int i, int j, ArrayList<Answer> the_answer_lists, TextView txt) {
            this.i = i;
            this.j = j;
            this.the_answer_lists = the_answer_lists;
            this.txt = txt;
        }

        @Override
        public void onClick(View v) {
            if (the_quesition_list.get(i).getType() == 2) {//多选题
                // Counts the options already selected before this tap. The tapped option is
                // included only through total.
                int counter = countSelected(the_answer_lists);//计数器
                int total = the_answer_lists.get(j).getAns_state() == 0 ? counter + 1 : counter - 1;//加上自己
                // The toasts only warn; the max check below decides what actually changes. For
                // example, with max 3 and 3 already selected, tapping a fourth gives total 4, the
                // toast appears, and counter 3 is not below 3, so nothing is selected. With min 2
                // and none selected, total is 1 and the toast asks for 1 more, then the option is
                // selected.
                if (total > the_answer_lists.get(j).getMax()) {
                    Toast.makeText(QuestionnaireSurveyActivity.this, "超过最大选项", Toast.LENGTH_SHORT).show();
                } else if (total < the_answer_lists.get(j).getMin()) {
                    Toast.makeText(QuestionnaireSurveyActivity.this, "请再选" + (the_answer_lists.get(j).getMin() - total) + "项", Toast.LENGTH_SHORT).show();
                }
                if (the_answer_lists.get(j).getAns_state() == 0) {//当前未选中
                    // The limit is enforced against counter, the count before this tap. An option
                    // can therefore be selected only while fewer than max are already chosen.
                    if (counter < the_answer_lists.get(j).getMax()) {//如果还没有达到上限
                        txt.setTextColor(Color.parseColor("#EA5514"));
                        imglist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.more_select));
                        // Selection is shown three ways: orange text, the checked icon and the
                        // highlighted row background, all of which are reset when the option is
                        // deselected below.
                        llBg.get(i).get(j).setBackgroundResource(R.color.e99958);
                        the_answer_lists.get(j).setAns_state(1);
                        the_quesition_list.get(i).setQue_state(1);
                    }
                } else {//当前是选中状态----置灰
                    txt.setTextColor(Color.parseColor("#595757"));
                    imglist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.more_select_no));
                    llBg.get(i).get(j).setBackgroundResource(R.color.FF);
                    the_answer_lists.get(j).setAns_state(0);
                    the_quesition_list.get(i).setQue_state(counter > 1 ? 1 : 0);
                }
            } else {
                // Resets every option of this question to unselected and redraws their icons and
                // backgrounds before marking the tapped option, so a single-choice question never
                // has more than one option with ans_state 1.
                for (int k = 0; k < the_answer_lists.size(); k++) {
                    the_answer_lists.get(k).setAns_state(0);
                    imglist.get(i).get(k).setBackgroundDrawable(getResources().getDrawable(R.drawable.only_select_no));
                    llBg.get(i).get(k).setBackgroundResource(R.color.FF);
                }
                if (the_answer_lists.get(j).getAns_state() == 0) {
                    imglist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.only_select));
                    llBg.get(i).get(j).setBackgroundResource(R.color.e99958);
                    the_answer_lists.get(j).setAns_state(1);
                    the_quesition_list.get(i).setQue_state(1);
                } else {
                    the_answer_lists.get(j).setAns_state(1);
                    the_quesition_list.get(i).setQue_state(1);
                }
            }
        }
    }

    /**
     * Builds the answer array from the recorded states. It then either passes the array to
     * StudentMessage (type 1) or posts it to the server itself (type 2).
     */
    class submitOnClickListener implements View.OnClickListener {
        private Page page;

        public submitOnClickListener(Page page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            JSONObject data = new JSONObject();
            JSONArray answer = new JSONArray();
            // flag turns false on the first unanswered question, on a multiple-choice question
            // below its minimum, or on a chosen 其他 option with empty text; nothing is sent or
            // started then.
            boolean flag = true;
            for (int k = 0; k < the_quesition_list.size(); k++) {
                the_answer_list = the_quesition_list.get(k).getListAnswer();
                // A question with que_state 0 stops the whole loop with a toast naming it by its
                // 1-based number.
                if (the_quesition_list.get(k).getQue_state() == 0) {//当前题什么都没选
                    flag = false;
                    Toast.makeText(getApplicationContext(), "您第" + (k + 1) + "题没有答完", Toast.LENGTH_LONG)
                            .show();
                    answer = null;
                    break;
                } else if (the_quesition_list.get(k).getType() == 2
                        && countSelected(the_answer_list) < the_answer_list.get(0).getMin()) {
                    flag = false;
                    Toast.makeText(getApplicationContext(), "您第" + (k + 1) + "题至少选" + the_answer_list.get(0).getMin() + "项", Toast.LENGTH_LONG)
                            .show();
                    answer = null;
                    break;
                } else {
                    for (int u = 0; u < the_answer_list.size(); u++) {
                        if (the_answer_list.get(u).getAns_state() == 1) {//该选项被选中
                            // Each selected option becomes one object with qid, oid, is_other and
                            // remark, so a multiple-choice question adds one object per chosen
                            // option.
                            JSONObject item = new JSONObject();
                            try {
                                item.put("qid", the_quesition_list.get(k).getId());
                                item.put("oid", the_answer_list.get(u).getId());
                                if (the_answer_list.get(u).getKey().equals("其他")) {
                                    // A 其他 option is sent with is_other 1 and its typed text as
                                    // remark, and the text must not be empty. Other options are
                                    // sent with is_other 2 and an empty remark.
                                    item.put("is_other", 1);
                                    if (TextUtils.isEmpty(the_answer_list.get(u).getOther_answer())) {
                                        flag = false;
                                        Toast.makeText(getApplicationContext(), "您第" + (k + 1) + "题没有填写答案", Toast.LENGTH_LONG)
                                                .show();
                                        // This break leaves only the option loop; the question
                                        // loop goes on, but flag is already false, so nothing is
                                        // submitted.
                                        break;
                                    }
                                    item.put("remark", the_answer_list.get(u).getOther_answer());
                                } else {
                                    item.put("is_other", 2);
                                    item.put("remark", "");
                                }
                                answer.put(item);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            if (flag) {// 所有题目选择完成,进行跳转
                Log.i("answer", answer.toString());
                // Only logs each collected item's fields; the array itself is not changed.
                if (answer.length() > 0) {
                    for (int i = 0; i < answer.length(); i++) {
                        try {
                            JSONObject jsonObject = answer.getJSONObject(i);
                            Object qid = jsonObject.get("qid");
                            Log.e("----", "qid" + "--------" + qid);
                            Object oid = jsonObject.get("oid");
                            Log.e("----", "oid" + "--------" + oid);
                            Object is_other = jsonObject.get("is_other");
                            Log.e("----", "is_other" + "--------" + is_other);
                            Object remark = jsonObject.get("remark");
                            Log.e("----", "remark" + "--------" + remark);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (questionnaireType == 1) {
                    Intent intent = new Intent();
                    intent.setClass(QuestionnaireSurveyActivity.this, StudentMessage.class);
                    // The answers go on as a JSON string together with the survey id from the
                    // shared page.
                    intent.putExtra("answer", answer.toString());
                    intent.putExtra("survey_id", page.getPageId());
                    startActivity(intent);
                } else if (questionnaireType == 2) {
                    Log.i("通用提交", "问卷");
                    submit.setEnabled(false);
                    // A final copy is needed because the anonymous Runnable can only capture
                    // effectively final locals, and answer is reassigned above.
                    final JSONArray finalAnswer = answer;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //开始提交问卷
                            NameValuePair userID = new BasicNameValuePair("user_id", userId);
                            NameValuePair userSid = new BasicNameValuePair("sid", sid);
                            NameValuePair userAnswer = new BasicNameValuePair("answer", finalAnswer.toString());
                            // This path always sends answer_type "2", together with the user id,
                            // sid, answers and survey id as form fields.
                            NameValuePair answerType = new BasicNameValuePair("answer_type", "2");
                            NameValuePair surveyId = new BasicNameValuePair("survey_id", page.getPageId());
                            List<NameValuePair> pairs = new ArrayList<>();
                            pairs.add(userID);
                            pairs.add(userSid);
                            pairs.add(userAnswer);
                            pairs.add(answerType);
                            pairs.add(surveyId);
                            String path = "https://survey.example/app/survey/submit_answer";
                            String json = HttpUtils.sendPostMessage(path, pairs, "UTF-8");
                            Log.i("普通用户提交", json);
                            // On success, the reward text is built from the returned data. For
                            // example, score "5" and experience "10" give "恭喜你获得了5积分, 10经验值",
                            // which is shown by message 2. A non-JSON reply here shows the
                            // network-error toast.
                            if (Gson.isJson(json) && !TextUtils.isEmpty(json)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    if (status == 0) {
                                        JSONObject dataJson = jsonObject.getJSONObject("data");
                                        String score = dataJson.getString("score");
                                        String experience = dataJson.getString("experience");
                                        String showMessage = "恭喜你获得了" + score + "积分, " + experience + "经验值";
                                        Message message = new Message();
                                        message.obj = showMessage;
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    } else if (status == 2){
                                        handler.sendEmptyMessage(3);
                                    }else {
                                        Message message = new Message();
                                        message.what = 4;
                                        message.obj = msg;
                                        handler.sendMessage(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Message message = new Message();
                                    message.obj = "网络错误";
                                    message.what = 4;
                                    handler.sendMessage(message);
                                }

                            } else {
                                Message message = new Message();
                                message.obj = "网络错误";
                                message.what = 4;
                                handler.sendMessage(message);
                            }
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Keeps option j's other_answer equal to the current content of its free-text box; only
     * afterTextChanged does any work.
     */
    class myTextWatcher implements TextWatcher {
        /*i:当前题目
        j:当前选项*/
        private int i;
        private int j;
        private ArrayList<Answer> the_answer_lists;
        private EditText editText;

        public myTextWatcher(int i, int j, ArrayList<Answer> the_answer_lists, EditText editText) {
            this.i = i;
            this.j = j;
            this.the_answer_lists = the_answer_lists;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the whole current text on every edit, so the value read at submit time is
            // always the last content of the box.
            the_answer_lists.get(j).setOther_answer(s.toString());
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so its callback
     * runs there. Every message from the worker threads is turned into view work here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 builds the question views from the parsed page and only then shows
                    // the submit button; for type 2 the button text is changed to 提交.
                    initView(the_page);
                    submit.setVisibility(View.VISIBLE);
                    if (questionnaireType == 2) {
                        submit.setText("提交");
                    }
                    break;
                case 2:
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_general, null);
                    // The reward dialog cannot be cancelled by back or an outside tap; its only
                    // way out is the button, which closes it and opens MyPoint.
                    AlertDialog dialog = new AlertDialog.Builder(QuestionnaireSurveyActivity.this)
                            .setView(inflate)
                            .setCancelable(false)
                            .create();
                    dialog.show();
                    TextView tvDialogGeneral = inflate.findViewById(R.id.tv_dialog_general);
                    tvDialogGeneral.setText(msg.obj.toString());
                    Button btnDialogGeneral = inflate.findViewById(R.id.btn_dialog_general);
                    btnDialogGeneral.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            startActivity(new Intent(QuestionnaireSurveyActivity.this, MyPoint.class));
                        }
                    });
                    break;
                case 3:
                    submit.setEnabled(true);
                    CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirm opens LoginActivity, with the extra LoginActivity set
                            // to 1; the other choice does nothing here.
                            if (confirm) {
                                Log.i("ok", "前往登录界面");
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(QuestionnaireSurveyActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    };
                    new CommomDialog(QuestionnaireSurveyActivity.this, R.style.dialog, "登录超时", listener)
                            .setTitle("提示")
                            .show();
                    break;
                case 4:
                    submit.setEnabled(true);
                    // msg.obj holds either the server's msg text or the local network-error text.
                    Toast.makeText(QuestionnaireSurveyActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback, as
            // Handler.Callback defines.
            return false;
        }
    });
}
