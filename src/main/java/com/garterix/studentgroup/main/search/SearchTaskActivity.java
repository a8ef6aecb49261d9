/*
 * Runs a search screen that finds tasks by typed keyword, by a saved history tag or by a hot
 * keyword, and shows the outcome in one of four panels: llMain, llResult, llNoResult and
 * rlNoResult. Typed keywords are kept in SharedPreferences as one comma-joined string with the
 * newest first, and initDate turns up to ten of them into clickable tags on every resume. Hot
 * keywords are fetched by a plain worker thread, and the list is then built on the main thread
 * through handler message 2. initPostMsg sends the search through a Retrofit service with RxJava.
 * It either fills the result or recommendation adapters or routes errors to handler message 8. A
 * back flag read and written through myApplication decides whether back returns to the main panel
 * or finishes the activity.
 */
package com.garterix.studentgroup.main.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.adapter.TaskItemPMRVAdapter;
import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.SearchTaskResultBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.main.search.adapter.CommonAdapter;
import com.garterix.studentgroup.main.search.adapter.GameAdapter;
import com.garterix.studentgroup.main.search.adapter.NoGameAdapter;
import com.garterix.studentgroup.main.search.bean.DateGameTask;
import com.garterix.studentgroup.main.search.bean.DateNoGameTask;
import com.garterix.studentgroup.main.search.bean.DatesAllTask;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one of the four panels, or llResult with llNoResult, is visible at a time. Every branch
 * that leaves the main panel also sets the back flag to 1, so back handling and panel switching
 * have to be changed together.
 */
public class SearchTaskActivity extends Activity {

    /**
     * Opened in onCreate on the private preferences file "input". save, initDate and cleanHistory
     * all read or write the history key in that file.
     */
    private SharedPreferences mPref;
    /**
     * The stored value looks like "c,b,a,": the newest keyword comes first, and each save leaves a
     * trailing comma from the earlier string.
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    private Button btnBack;
    private Button btnClear;
    private FlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    private Button btnSearch;
    private Button btnClearMsg;
    private EditText editTextAddMsg;
    /**
     * Holds the trimmed text from the last press of the search button. It is overwritten on each
     * press, even when the text is empty.
     */
    public String typedKeyword;
    private TaskItemPMRVAdapter resultAdapter;
    /**
     * Backs resultAdapter, so it must stay the same list object. initPostMsg clears it before
     * every request and adds the returned tasks into it, and nothing ever replaces it.
     */
    private List<TaskBean> resultList;
    private LinearLayout llResult;
    private LinearLayout llMain;
    private RelativeLayout rlNoResult;
    MyApplication myApplication;
    /**
     * Starts empty in initView and is replaced wholesale in initDate by the split history. It is
     * public, so outside code sees the last split.
     */
    public List<String> recordStrings;
    private ListView listView;
    private SearchAdapter searchAdapter;
    /**
     * fireMsg and fireId are parallel lists filled in the same order as listFire, so one row
     * position gives a hot keyword and its id.
     */
    private List<String> fireMsg;
    private List<String> fireId;
    private List<DateGameTask> listGames;
    private List<DateNoGameTask> listNoGames;
    private List<DatesAllTask> listTask;
    private List<SearchFireDatas> listFire;
    private List<DatesAllTask> listNoTask;
    /**
     * The hot-keyword endpoint without the user part. initListview appends
     * GetUserInfoUtlis.UserPath before the request.
     */
    private String url = "https://search.example/app/index/get_search_keywords";
    private String strFireMsg;
    private RecyclerView rvResult;
    private RadioButton radioTask;
    private RadioButton radioGame;
    private List<String> taskIdList;
    private List<String> gameIdList;
    private RadioGroup radiogroup;
    /**
     * True while the task tab is the selected one. The radio listener and handler cases 4 to 6 set
     * it.
     */
    private boolean isTask = true;
    private CommonAdapter commonAdapter;
    private GameAdapter gameAdapter;
    private NoGameAdapter noGameAdapter;
    private LinearLayout llNoResult; //搜索无结果
    private TextView tvRecommend;
    private RecyclerView rvRecommendTasks;
    private TaskItemPMRVAdapter recommendTaskAdapter;
    private List<TaskBean> recommendTaskList;

    private DateGameTask dateGameTask;
    private DateNoGameTask dateNoGameTask;
    private DatesAllTask datesAllTask;
    private SearchTaskResultBean searchTaskResultBean;
    /**
     * Created once, as a field, when the activity object is constructed, before onCreate runs.
     * Every search reuses it.
     */
    private NormalServices.SearchTaskService service = ServiceGenerator.createService(NormalServices.SearchTaskService.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task);

        mPref = getSharedPreferences("input", MODE_PRIVATE);
        // A new MyApplication is constructed here. Every getKeySearchBack and setKeySearchBack
        // call in this class goes through this instance.
        myApplication = new MyApplication();

        // initResult must run before any search, because initPostMsg clears resultList and
        // recommendTaskList, which only initResult creates. The panel views it finds are also used
        // by the back button and the request callbacks.
        initView();
        initListview();
        initResult();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a task detail screen posts again.
        DataCollectionUtils.postDataMsg(2, this);
        // The tags are rebuilt on every resume, so a keyword saved by save() shows up as a tag the
        // next time this screen resumes.
        initDate();
    }

    private void initView() {
        recordStrings = new ArrayList<>();
        editTextAddMsg = findViewById(R.id.edit_search_task_add_msg);
        //监听是否有输入文本
        editTextAddMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // btnClearMsg is assigned further down in initView. This callback only fires on
                // later text edits, so the button exists by then.
                if(s.length() > 0){
                    btnClearMsg.setVisibility(View.VISIBLE);
                }else {
                    btnClearMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextAddMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //监听软键盘的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });

        btnBack = findViewById(R.id.btn_search_task_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 means a result or no-result panel is showing. This press goes back
                // to the main panel and resets the flag to 0, so the next press finishes the
                // activity.
                if (myApplication.getKeySearchBack() == 1){
                    llMain.setVisibility(View.VISIBLE);
                    llResult.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.GONE);
                    myApplication.setKeySearchBack(0);
                } else {
                    finish();
                }
            }
        });

        btnClear = findViewById(R.id.btn_search_task_clear_record);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags are removed from the screen and the key is removed from the
                // preferences. Clearing only the key would leave the tags visible until the next
                // resume, and clearing only the views would bring them back on resume.
                mFlowLayout.removeAllViews();
                cleanHistory();
            }
        });
        mInflater = LayoutInflater.from(this);
        mFlowLayout = findViewById(R.id.tagflowlayout_record);

        btnSearch = findViewById(R.id.btn_search_task_search);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input sends no request and saves nothing, because the
                // length check runs on the trimmed text.
                typedKeyword = editTextAddMsg.getText().toString().trim();
                Log.i("输入", typedKeyword);
                if(typedKeyword.length() > 0){
                    // save() reads the edit text itself and trims it. So "cat" is stored in
                    // history for " cat ", matching the keyword sent.
                    save();
                    initPostMsg(typedKeyword, null);
                }
            }
        });

        btnClearMsg = findViewById(R.id.btn_search_task_clear);
        btnClearMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with a length of 0, which hides this
                // button again.
                editTextAddMsg.setText("");
            }
        });
    }

    /**
     * Callers pass either a keyword (typed text or a history tag) or a keyword_id (a hot-keyword
     * row), never both. Both lists are cleared here, and their adapters told, so no old rows stay.
     */
    private void initPostMsg(@Nullable String msg, @Nullable String id) {  // 请求参数
        resultList.clear();
        recommendTaskList.clear();
        resultAdapter.notifyDataSetChanged();
        recommendTaskAdapter.notifyDataSetChanged();
        // GetUserInfoUtlis.BaseParams supplies the shared request fields. Only the search key is
        // added on top of them.
        Map<String, String> params = GetUserInfoUtlis.BaseParams(this);
        if (msg != null)
            params.put("keyword", msg);
        if (id != null)
            params.put("keyword_id", id);


        // The request runs on an IO thread and delivers to the main thread, so onNext can touch
        // views directly. The subscription is disposed at the DESTROY_VIEW lifecycle event.
        service.searchTask(params)   // 使用retrofit，rxjava，rxlifecycle
                .subscribeOn(Schedulers.io())   // 在非UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this)  //自动销毁订阅
                        .<BaseHttpResultBean<SearchTaskResultBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<SearchTaskResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResultBean<SearchTaskResultBean> baseHttpResultBean) {

                        // Status 0 leads to one of three layouts. Non-empty tasks show llResult
                        // with the results. Empty tasks with recommendations show llResult plus
                        // llNoResult with the recommended rows. With both empty, only rlNoResult
                        // is shown. For example, tasks [] and 3 recommend_tasks gives 3 rows in
                        // recommendTaskAdapter and an empty result list.
                        if (baseHttpResultBean.getStatus() == 0) {   // 请求到正确的数据
                            if (baseHttpResultBean.getData().getTasks() == null || baseHttpResultBean.getData().getTasks().size() == 0) {
                                if (baseHttpResultBean.getData().getRecommend_tasks() == null || baseHttpResultBean.getData().getRecommend_tasks().size() == 0){
                                    llMain.setVisibility(View.GONE);
                                    llResult.setVisibility(View.GONE);
                                    llNoResult.setVisibility(View.GONE);
                                    rlNoResult.setVisibility(View.VISIBLE);
                                }else{
                                    llMain.setVisibility(View.GONE);
                                    llResult.setVisibility(View.VISIBLE);
                                    llNoResult.setVisibility(View.VISIBLE);
                                    rlNoResult.setVisibility(View.GONE);
                                    rvResult.setVisibility(View.GONE);
                                    tvRecommend.setText("推荐任务");
                                    rvRecommendTasks.setVisibility(View.VISIBLE);
                                    radioTask.setChecked(true);
                                    recommendTaskList.addAll(baseHttpResultBean.getData().getRecommend_tasks());
                                    recommendTaskAdapter.notifyDataSetChanged();
                                }
                            }else {
                                llMain.setVisibility(View.GONE);
                                llResult.setVisibility(View.VISIBLE);
                                llNoResult.setVisibility(View.GONE);
                                rlNoResult.setVisibility(View.GONE);
                                resultList.addAll(baseHttpResultBean.getData().getTasks());
                                resultAdapter.notifyDataSetChanged();
                                rvResult.setVisibility(View.VISIBLE);
                                radioTask.setChecked(true);
                            }

                            // The flag is set after every successful response, whichever panel was
                            // chosen, so the first back press returns to the main panel.
                            myApplication.setKeySearchBack(1);


                        } else {   // 请求到错误信息
                            // A non-zero status takes the same path as a network failure: message
                            // 8 shows rlNoResult and toasts the server's message text.
                            Message message = new Message();
                            message.what = 8;
                            message.obj = baseHttpResultBean.getMsg();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure in the stream ends here. The user sees a fixed network-error
                        // toast through message 8, and the exception is sent to the crash
                        // reporter.
                        Message message = new Message();
                        message.what = 8;
                        message.obj = "网络错误";
                        handler.sendMessage(message);
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the history string and builds one tag per non-empty entry into mFlowLayout.
     */
    private void initDate() {
        // 清除已有标签，避免每次onResume重复添加
        mFlowLayout.removeAllViews();
        String getKeyWordHistory = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        List<String> mVals;
        // A missing key returns "" and adds no tags. split(",") drops trailing empty strings, so
        // "c,b,a," becomes ["c","b","a"]. Interior empties would remain, which is why each entry
        // is checked against "" below.
        if (!"".equals(getKeyWordHistory)) {
            String[] split = getKeyWordHistory.split(",");
            mVals = new ArrayList<>();
            for (String str : split) {
                mVals.add(str);
            }

            recordStrings = mVals;
            // At most ten tags are drawn. save() prepends, so they are the ten most recent
            // entries. With 12 stored entries, indices 0 to 9 are shown and 10 to 11 are kept but
            // hidden.
            if (recordStrings.size() <= 10) {
                for (int i = 0; i < recordStrings.size(); i++) {
                    if (!"".equals(recordStrings.get(i))) {
                        //加载最近十次记录（空的不存）
                        final TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                        tv.setText(recordStrings.get(i));
                        final String keyword = tv.getText().toString();
                        // Set per tag built only while another panel is showing, so with the main
                        // panel shown the first back press still finishes the activity.
                        if (llMain.getVisibility() != View.VISIBLE) {
                            myApplication.setKeySearchBack(1);
                        }
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Searches by keyword without calling save(), since the entry is
                                // already stored. The text is copied into the box with the cursor
                                // placed at its end.
                                initPostMsg(keyword, null);
                                editTextAddMsg.setText(keyword);
                                editTextAddMsg.setSelection(editTextAddMsg.getText().toString().length());
                            }
                        });
                        mFlowLayout.addView(tv);
                    }
                }
            } else {
                // The same tag building as the branch above, limited to indices 0 to 9.
                for (int i = 0; i < 10; i++) {
                    //加载最近十次记录
                    if (!"".equals(recordStrings.get(i))) {
                        final TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                        tv.setText(recordStrings.get(i));
                        final String keyword = tv.getText().toString();
                        if (llMain.getVisibility() != View.VISIBLE) {
                            myApplication.setKeySearchBack(1);
                        }
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initPostMsg(keyword, null);
                                editTextAddMsg.setText(keyword);
                                editTextAddMsg.setSelection(editTextAddMsg.getText().toString().length());
                            }
                        });
                        mFlowLayout.addView(tv);
                    }
                }
            }
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the callback runs there.
     * The hot-keyword worker thread sends 2 and the search callbacks send 8. The other codes
     * switch panels as each case shows.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mFlowLayout.removeAllViews();
                    initDate();
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // listFire is filled by the worker thread before it sends this message, so the
                    // adapter is built only once the list is complete. The row listener is then
                    // set again.
                    searchAdapter = new SearchAdapter(SearchTaskActivity.this, listFire);
                    listView.setAdapter(searchAdapter);
                    setListViewListener();
                    listView.requestLayout();//让ListView重绘一次
                    searchAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    Log.i("没有数据", "case 3");
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.VISIBLE);
                    myApplication.setKeySearchBack(1);
                    break;
                case 4:
                    Log.i("没有Game数据", "case 4");
                    // Cases 4 to 6 select a tab and its flag, show the result panel and set the
                    // back flag to 1.
                    isTask = true;
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.GONE);
                    myApplication.setKeySearchBack(1);
                    radioTask.setChecked(true);
                    commonAdapter = new CommonAdapter(SearchTaskActivity.this, listTask);
                    rvResult.requestLayout();//让列表重绘一次
                    commonAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    Log.i("没有Task数据", "case 5");
                    isTask = false;
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.GONE);
                    radioGame.setChecked(true);
                    myApplication.setKeySearchBack(1);
                    gameAdapter = new GameAdapter(SearchTaskActivity.this, listGames);
                    rvResult.requestLayout();//让列表重绘一次
                    gameAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    Log.i("数据齐全", "case 6");
                    isTask = true;
                    llMain.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    rlNoResult.setVisibility(View.GONE);
                    radioTask.setChecked(true);
                    myApplication.setKeySearchBack(1);
                    commonAdapter = new CommonAdapter(SearchTaskActivity.this, listTask);
                    rvResult.requestLayout();//让列表重绘一次
                    commonAdapter.notifyDataSetChanged();
                    break;
                // Only a confirming click opens LoginActivity. A refusing click leaves this screen
                // as it is.
                case 7:
                    // 登录已超时
                    CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //跳转到登录页面
                                Intent intent = new Intent();
                                intent.setClass(SearchTaskActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1); // 表示登录已过期
                                startActivity(intent);
                            }
                        }
                    };
                    CommomDialog dialog = new CommomDialog(SearchTaskActivity.this, R.style.dialog, "登录超时", listener);
                    dialog.setTitle("提示").show();
                    break;
                case 8:
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.VISIBLE);
                    myApplication.setKeySearchBack(1);
                    // Both senders in this class put a String in msg.obj, and it is shown as the
                    // toast text.
                    ToastUtils.ToastShow(SearchTaskActivity.this, msg.obj.toString());
                    break;
                case 14:
                    // Shows the same panel layout as case 3.
                    Log.i("没有数据", "case 3");
                    llMain.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    llNoResult.setVisibility(View.GONE);
                    rlNoResult.setVisibility(View.VISIBLE);
                    myApplication.setKeySearchBack(1);
                    break;
            }
            // Returning false means Handler would also call its own handleMessage. No override
            // exists here, so nothing further runs.
            return false;
        }
    });

    /**
     * The duplicate test compares whole stored entries. With "concatenate," stored, "cat" is
     * still saved.
     */
    public void save() {
        String inputText = editTextAddMsg.getText().toString().trim();
        String oldText = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        // 如果相同的数据已经存在，则不添加此数据
        if (!TextUtils.isEmpty(inputText) && !Arrays.asList(oldText.split(",")).contains(inputText)) {
            SharedPreferences.Editor editor = mPref.edit();
            // 将新的数据放到旧的数据之前，保留所有历史数据
            inputText = inputText + "," + oldText;
            editor.putString(KEY_SEARCH_HISTORY_KEYWORD, inputText);
            editor.apply();
        }
    }

    public void cleanHistory() {
        // Re-reads the same "input" file before removing the key, so the field points at the same
        // preferences that save() writes.
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(KEY_SEARCH_HISTORY_KEYWORD);
        editor.apply();
    }

    //热门搜索
    private void initListview() {
        listView = findViewById(R.id.lv_search_task);
        // Set before any rows exist, and set again in message 2 once the adapter is attached.
        setListViewListener();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking GET, which is why it runs on its own thread rather than the main one.
                strFireMsg = HttpUtils.sendGetMessage(url + GetUserInfoUtlis.UserPath(SearchTaskActivity.this, null));
                // The three lists are replaced with new objects on this worker thread. They are
                // read on the main thread only after message 2 is delivered.
                listFire = new ArrayList<>();
                fireMsg = new ArrayList<>();
                fireId = new ArrayList<>();
                Log.i("热门搜索", strFireMsg);
                try {
                    JSONObject jsonObject = new JSONObject(strFireMsg);
                    int status = jsonObject.getInt("status");
                    // Only status 0 is parsed. Any other status leaves the lists empty, and the
                    // screen then shows an empty hot list.
                    if (status == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray keywords = data.getJSONArray("keywords");
                        for (int i = 0; i < keywords.length(); i++) {
                            JSONObject jsonKeyword = keywords.getJSONObject(i);
                            String id = jsonKeyword.getString("id");
                            String keyword = jsonKeyword.getString("keyword");
                            SearchFireDatas fireDatas = new SearchFireDatas(keyword, id);
                            listFire.add(fireDatas);
                            fireMsg.add(keyword);
                            fireId.add(id);
                        }
                    }
                } catch (JSONException e) {
                    // A parse error keeps whatever rows were added before the failing entry, and
                    // message 2 is still sent below.
                    e.printStackTrace();
                }
                // Sent whether or not parsing succeeded, so the list view is always given an
                // adapter.
                handler.sendEmptyMessage(2);
            }
        }).start();


    }


    /**
     * Position i lines up with fireMsg and fireId because all three lists were filled in one loop
     * in the same order.
     */
    private void setListViewListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("获取的热门Key", fireMsg.get(i));
                // Hot keywords search by id only and are not written to history. The keyword text
                // is only shown in the box.
                initPostMsg(null, fireId.get(i));
                editTextAddMsg.setText(fireMsg.get(i));
                editTextAddMsg.setSelection(editTextAddMsg.getText().toString().length());
            }
        });
    }

    /**
     * Builds the result and recommendation lists with their adapters, finds the panel views and
     * wires the task/game radio group.
     */
    private void initResult() {
        resultList = new ArrayList<>();
        listTask = new ArrayList<>();
        listNoTask = new ArrayList<>();
        listGames = new ArrayList<>();
        listNoGames = new ArrayList<>();
        // Both adapters use the same item layout and the same click behaviour. The clicked view's
        // tag is read as a TaskBean, and its id is passed to TaskDetailActivity as a String under
        // "id".
        resultAdapter = new TaskItemPMRVAdapter(resultList, R.layout.item_task)   //adapter
                .setRecyclerClickListener(new RecyclerCommonAdapter.RecyclerClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        TaskBean taskItem = (TaskBean) view.getTag();
                        Intent intent = new Intent();
                        intent.setClass(SearchTaskActivity.this,TaskDetailActivity.class);
                        intent.putExtra("id", String.valueOf(taskItem.getId()));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view) {

                    }
                });

        recommendTaskList = new ArrayList<>();
        recommendTaskAdapter = new TaskItemPMRVAdapter(recommendTaskList, R.layout.item_task)   //adapter
                .setRecyclerClickListener(new RecyclerCommonAdapter.RecyclerClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        TaskBean taskItem = (TaskBean) view.getTag();
                        Intent intent = new Intent();
                        intent.setClass(SearchTaskActivity.this,TaskDetailActivity.class);
                        intent.putExtra("id", String.valueOf(taskItem.getId()));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view) {

                    }
                });

        // These are the panels that every search outcome and both back paths switch between.
        llMain = (LinearLayout) findViewById(R.id.ll_search_task_mian);
        llResult = (LinearLayout) findViewById(R.id.ll_search_result); //搜索有结果
        rlNoResult = (RelativeLayout) findViewById(R.id.rl_search_task_no_msg);
        rvResult = (RecyclerView) findViewById(R.id.rv_search_result);//任务、游戏搜索结果RecyclerView
        radioTask = (RadioButton) findViewById(R.id.rb_search_task_result1);
        radioGame = (RadioButton) findViewById(R.id.rb_search_task_result2);
        // Both lists use a vertical LinearLayoutManager and the same divider, built from a colour
        // resource and a pixel size resource.
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.addItemDecoration(
                new NormalRecyclerDecoration(MyApplication.getContext().getResources()
                        .getColor(R.color.recycler_divide_gray_ee),
                        MyApplication.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.dp_2)));  //产生每项底部分界线效果
        rvResult.setAdapter(resultAdapter);

        llNoResult = (LinearLayout) findViewById(R.id.ll_search_no_result); // 搜索无结果
        tvRecommend = (TextView) findViewById(R.id.tv_recommend); // 推荐 任务/游戏
        rvRecommendTasks = (RecyclerView) findViewById(R.id.rv_search_recommend_tasks); // 推荐任务
        rvRecommendTasks.setLayoutManager(new LinearLayoutManager(this));
        rvRecommendTasks.addItemDecoration(
                new NormalRecyclerDecoration(MyApplication.getContext().getResources()
                        .getColor(R.color.recycler_divide_gray_ee),
                        MyApplication.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.dp_2)));  //产生每项底部分界线效果
        rvRecommendTasks.setAdapter(recommendTaskAdapter);

        radiogroup = (RadioGroup) findViewById(R.id.radiogroup_search_task);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs reads the size of resultList or listGames. An empty list shows
                // llNoResult with a heading and hides rvResult. Otherwise rvResult is shown and
                // llNoResult is hidden.
                switch (checkedId) {
                    case R.id.rb_search_task_result1:
                        isTask = true;
                        if (resultList.size() == 0){
                            llNoResult.setVisibility(View.VISIBLE);
                            rvResult.setVisibility(View.GONE);
                            tvRecommend.setText("推荐任务");
                            rvRecommendTasks.setVisibility(View.VISIBLE);
                            commonAdapter = new CommonAdapter(SearchTaskActivity.this, listNoTask);
                            rvRecommendTasks.requestLayout();//让列表重绘一次
                            commonAdapter.notifyDataSetChanged();
                        }else{
                            llNoResult.setVisibility(View.GONE);
                            rvResult.setVisibility(View.VISIBLE);
                            commonAdapter = new CommonAdapter(SearchTaskActivity.this, listTask);
                            rvResult.requestLayout();//让列表重绘一次
                            commonAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.rb_search_task_result2:
                        isTask = false;
                        if (listGames.size() == 0){
                            llNoResult.setVisibility(View.VISIBLE);
                            rvResult.setVisibility(View.GONE);
                            tvRecommend.setText("推荐游戏");
                            // The recommended list holds tasks, so it is hidden under the game
                            // heading.
                            rvRecommendTasks.setVisibility(View.GONE);
                            noGameAdapter = new NoGameAdapter(SearchTaskActivity.this, listNoGames);
                            rvRecommendTasks.requestLayout();//让列表重绘一次
                            noGameAdapter.notifyDataSetChanged();
                        }else{
                            rvResult.setVisibility(View.VISIBLE);
                            llNoResult.setVisibility(View.GONE);
                            gameAdapter = new GameAdapter(SearchTaskActivity.this, listGames);
                            rvResult.requestLayout();//让列表重绘一次
                            gameAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat while the key is held. With the flag at 1 the
        // main panel comes back and the flag is reset, as btnBack does, otherwise the activity
        // finishes. In both cases the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (myApplication.getKeySearchBack() == 1) {
                llMain.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
                llNoResult.setVisibility(View.GONE);
                rlNoResult.setVisibility(View.GONE);
                myApplication.setKeySearchBack(0);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When KeybordS reports that the input should hide and
        // hideInputMethod returns true, the touch is consumed so the view under the finger does
        // not receive it. Otherwise dispatch continues as normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前得到焦点的View
            View v = getCurrentFocus();
            //判断触摸的是否是EditText
            if (KeybordS.isShouldHideInput(v, ev)) {
                //收起键盘
                if (KeybordS.hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
