/*
 * Shows the gift center: a background thread fetches the chosen games and the full game list, and
 * a main-thread Handler fills four fixed featured slots and an A–Z list. The list is sorted by
 * pinyin, and a header row is inserted before each new first letter. The SideBar scrolls the outer
 * scroll view to the header row for the touched letter. Tapping a featured image or a list row
 * opens WelfareDetaileActivity with the game id and name. Pull-to-refresh reruns the same request,
 * and the isRefresh flag tells the Handler whether to close the refresh indicator.
 */
package com.garterix.studentgroup.welfare.welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.packback.MyWelfareFragment;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.weight.refresh.PullableScrollView;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.adapter.GameAdapter;
import com.garterix.studentgroup.welfare.data.Constants;
import com.garterix.studentgroup.welfare.data.DataGameMsg;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;
import com.garterix.studentgroup.welfare.data.PinyinComparator;
import com.garterix.studentgroup.welfare.data.SideBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareCenterActivity extends Activity implements View.OnClickListener {
    /**
     * Image URLs of the chosen games, in response order; the Handler reads entries 0 to 3 for the
     * featured images.
     */
    private List<String> listBitmap;
    private DataGameMsg dataGameMsg;
    /**
     * Chosen games parsed in initDate; indices 0 to 3 feed the featured names, gift counts and
     * click targets.
     */
    private List<DataGameMsg> topGameList;
    /**
     * Unsorted game list from the response; the Handler sorts it in place before building
     * newGameList.
     */
    private List<DataGameMsg> gameList;
    /**
     * Rows actually shown by the ListView: section headers mixed with game rows, in sorted order.
     */
    private List<DataGameMsg> newGameList;
    /**
     * Game ids of the chosen games, parallel to topGameList, so listInt.get(k) belongs to
     * topGameList.get(k).
     */
    private List<Integer> listInt;
    /**
     * Parallel to newGameList: the game id for a game row and 0 for a header row. The item click
     * listener reads it at the same position.
     */
    private List<Integer> listIntAll;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Set by the pull listener before a new request and cleared by whichever Handler branch closes
     * the refresh indicator. The first load in onCreate leaves it false, so no refreshFinish call
     * is made then.
     */
    private boolean isRefresh = false;
    private SideBar sideBar;
    private ListView listView;
    private LinearLayout llTopGame;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private TextView tvTopName;
    private TextView tvTopName2;
    private TextView tvTopName3;
    private TextView tvTopName4;
    private TextView tvGiftNubmer;
    private TextView tvGiftNubmer2;
    private TextView tvGiftNubmer3;
    private TextView tvGiftNubmer4;
    private ImageView btnBack;
    private Button btnMyGift;
    private TextView dialog_text;
    /**
     * Scratch fields the Handler overwrites for every row it builds; they carry no state between
     * loads.
     */
    private String title;
    private int viewType;
    private String PY;
    private int ID;
    private String giftAdd;
    private String giftAll;
    private String giftDraw;
    private String path;
    private PullableScrollView psv;
    private LinearLayout listTop;
    private AsyncImageLoader asyncImageLoader;
    private Bitmap bitmap;
    private GameAdapter gameAdapter;
    private Context context;
    private AVLoadingIndicatorView avi;
    /**
     * Builds the image loader, binds the list and side bar, and starts the first load while the
     * loading indicator spins.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_center);
        //图片缓存
        MemoryCache memoryCache = new MemoryCache();
        // Images are cached in memory and in an "img" cache under a "jiedan" folder on external
        // storage.
        File sdCardDir = Environment.getExternalStorageDirectory();
        File JiedanDir =new File(sdCardDir,"jiedan");
        FileCache fileCache = new FileCache(this,JiedanDir,"img");
        asyncImageLoader = new AsyncImageLoader(this,memoryCache,fileCache);
        //================初始侧边栏控件
        sideBar = (SideBar)findViewById(R.id.side_bar);
        //================初始List
        listView = (ListView)findViewById(R.id.lv_welfare_center);
        // Keeps the list from taking focus inside the PullableScrollView.
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both lookups use the same position, so listIntAll and newGameList must stay the
                // same length and order.
                initToIntent(String.valueOf( listIntAll.get(position)),newGameList.get(position).getCityName());
            }
        });
        psv =(PullableScrollView) findViewById(R.id.psv);
        //================刷新数据
        dialog_text = (TextView)findViewById(R.id.tv_lable_a);
        context = this;
        avi = (AVLoadingIndicatorView) this.findViewById(R.id.avi);
        avi.show();
        // The request starts before initView binds the top views and refresh layout. This is still
        // ordered correctly: the Handler runs on the main thread, which is busy with onCreate, so
        // no result message is handled until onCreate has returned.
        initDate();
        initSideBar();
        initView();
    }
    //--------------------------------dataCollection-----------------------------------------
    @Override
    protected void onResume() {
        // Reports a page visit with code 2 each time the screen comes to the foreground.
        super.onResume();
        //onResume 方式记录页面
        DataCollectionUtils.postDataMsg(2,WelfareCenterActivity.this);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Binds the featured slots, header, back and my-gift buttons, and the refresh layout, then
     * routes clicks to onClick.
     */
    private void initView() {
        llTopGame = (LinearLayout)findViewById(R.id.ll_welfare_center_jingxuan);
        imageView1 = (ImageView)findViewById(R.id.image_top_view_one);
        imageView2 = (ImageView)findViewById(R.id.image_top_view_two);
        imageView3 = (ImageView)findViewById(R.id.image_top_view_three);
        imageView4 = (ImageView)findViewById(R.id.image_top_view_five);
        tvTopName = (TextView)findViewById(R.id.tv_top_view_one);
        tvTopName2 = (TextView)findViewById(R.id.tv_top_view_two);
        tvTopName3 = (TextView)findViewById(R.id.tv_top_view_three);
        tvTopName4 = (TextView)findViewById(R.id.tv_top_view_five);
        tvGiftNubmer = (TextView)findViewById(R.id.tv_top_view_gift_nubmer_one);
        tvGiftNubmer2 = (TextView)findViewById(R.id.tv_top_view_gift_nubmer_two);
        tvGiftNubmer3 = (TextView)findViewById(R.id.tv_top_view_gift_nubmer_three);
        tvGiftNubmer4 = (TextView)findViewById(R.id.tv_top_view_gift_nubmer_five);
        listTop = (LinearLayout)findViewById(R.id.include_top);
        btnBack = (ImageView)findViewById(R.id.btn_welfare_center_back);
        btnMyGift = (Button)findViewById(R.id.btn_welfare_center_my_gift);
        //下拉刷新
        pullToRefreshLayout = (PullToRefreshLayout)findViewById(R.id.refresh_gift_center);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Marks the pending result as a refresh, so the Handler calls refreshFinish once
                // the request finishes.
                isRefresh = true;
                initDate();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more is closed at once with code 0, so pulling up never fetches anything.
                pullToRefreshLayout.loadmoreFinish(0);
            }
        });

        //监听事件
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnMyGift.setOnClickListener(this);
    }

    /**
     * Runs the request on a new thread and hands every outcome to the Handler as a message. what 1
     * means both lists were parsed, 2 means status 2 came back, and 3 carries a text to toast.
     * Each call builds new lists, so a refresh replaces the old data instead of appending to it.
     */
    private void initDate() {
        //请求数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                //礼包中心,
                String httpUrl = "https://gift.example/app/gift/index"+
                        GetUserInfoUtlis.UserPath(WelfareCenterActivity.this,null);
                // A blocking GET on the worker thread; the user path from GetUserInfoUtlis is
                // appended to the URL.
                String response = HttpUtils.sendGetMessage(httpUrl);
                Log.i("福利中心",response);
                // A response that is not JSON, or is empty, is reported as a network error through
                // message 3.
                if (Gson.isJson(response)&&!TextUtils.isEmpty(response)){
                    try {
                        // The lists are created before parsing begins. A JSONException thrown
                        // partway is printed and reported through message 3.
                        final List<DataGameMsg> topGameList = new ArrayList<>();
                        final List<Integer> listInt = new ArrayList<>();
                        final List<String> listBitmap = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        if (status == 0) {

                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            //解析精选游戏
                            JSONArray jsonArray = jsonObjectData.getJSONArray("chosen_games");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject josn = jsonArray.getJSONObject(i);
                                String name = josn.getString("name");
                                String gift_cnt = josn.getString("gift_cnt");
                                String new_gift_cnt = josn.getString("add_gift_cnt");
                                String draw_cnt = josn.getString("draw_cnt");
                                String image_url = josn.getString("image_url");
                                int id = josn.getInt("id");
                                // listBitmap, topGameList and listInt each gain exactly one entry
                                // per chosen game, so the three stay index-aligned.
                                listBitmap.add(image_url);
                                String pinYin = HanziToPinYin.getPingYin(name);
                                // The second argument, 1, is the row type for a game; header rows
                                // built later use 0. The pinyin of the name is the key for sorting
                                // and for grouping by letter.
                                dataGameMsg = new DataGameMsg(name,1,pinYin,new_gift_cnt,gift_cnt,draw_cnt,id,image_url);
                                Log.i("图片链接",image_url);
                                topGameList.add(dataGameMsg);
                                listInt.add(id);
                            }
                            //解析游戏列表
                            gameList = new ArrayList<>();
                            JSONArray jsArray = jsonObjectData.getJSONArray("games");
                            for (int i = 0;i < jsArray.length();i++){
                                JSONObject josn = jsArray.getJSONObject(i);
                                String name = josn.getString("name");
                                String gift_cnt = josn.getString("gift_cnt");
                                String new_gift_cnt = josn.getString("add_gift_cnt");
                                String draw_cnt = josn.getString("draw_cnt");
                                String image_url = josn.getString("image_url");
                                String pinYin = HanziToPinYin.getPingYin(name);
                                int id = josn.getInt("id");
                                dataGameMsg = new DataGameMsg(name,1,pinYin,new_gift_cnt,gift_cnt,draw_cnt,id,image_url);
                                gameList.add(dataGameMsg);
                            }
                            // Posted only after both arrays have been parsed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    WelfareCenterActivity.this.topGameList = topGameList;
                                    WelfareCenterActivity.this.listInt = listInt;
                                    WelfareCenterActivity.this.listBitmap = listBitmap;
                                    handler.sendEmptyMessage(1);
                                }
                            });
                        }else if (status == 2){
                            // Status 2 opens the login-timeout dialog. Any other non-zero status
                            // toasts the server's msg text.
                            handler.sendEmptyMessage(2);
                        }else {
                            //请在 主线程 进行UI 更新的操作
                            Message message = new Message();
                            message.what = 3;
                            message.obj = msg;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.what = 3;
                        message.obj = "网络错误";
                        handler.sendMessage(message);
                    }
                }else{
                    //请在 主线程 进行UI 更新的操作
                    Message message = new Message();
                    // what 3 with obj set to the fixed text; case 3 calls toString on obj, so obj
                    // must never be null there.
                    message.what =3;
                    message.obj ="网络错误";
                    handler.sendMessage(message);
                }
            }
        }).start();
    }
    /**
     * Created on the main thread, so its messages run on the main looper, where views may be
     * touched. Each what value matches one outcome posted from initDate.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // Refresh code 0 closes the indicator on the success path; cases 2 and 3 pass
                    // 1 instead.
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(0);
                        isRefresh = false;
                    }
                    // The loading indicator is hidden only after the list's next layout pass, so
                    // it stays up until the rows are measured. Before API 16 the listener is never
                    // removed and hides the indicator on every layout.
                    listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            avi.hide();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                listView.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        }
                    });
                    // loadBitmap returns an image at once only when one is ready; otherwise the
                    // error drawable is shown. A slot with no chosen game keeps its layout
                    // default.
                    if (listBitmap.size() > 0) {
                        Bitmap cachedImage1 = asyncImageLoader.loadBitmap(imageView1,listBitmap.get(0));
                        if(cachedImage1 != null){
                            imageView1.setImageBitmap(cachedImage1);
                        }else{
                            imageView1.setImageResource(R.drawable.error_pictor);
                        }
                    }

                    if (listBitmap.size() > 1) {
                        Bitmap cachedImage2 = asyncImageLoader.loadBitmap(imageView2,listBitmap.get(1));
                        if(cachedImage2 != null){
                            imageView2.setImageBitmap(cachedImage2);
                        }else{
                            imageView2.setImageResource(R.drawable.error_pictor);
                        }
                    }

                    if (listBitmap.size() > 2) {
                        Bitmap cachedImage3 = asyncImageLoader.loadBitmap(imageView3,listBitmap.get(2));
                        if(cachedImage3 != null){
                            imageView3.setImageBitmap(cachedImage3);
                        }else{
                            imageView3.setImageResource(R.drawable.error_pictor);
                        }
                    }

                    if (listBitmap.size() > 3) {
                        Bitmap cachedImage4 = asyncImageLoader.loadBitmap(imageView4,listBitmap.get(3));
                        if(cachedImage4 != null){
                            imageView4.setImageBitmap(cachedImage4);
                        }else{
                            imageView4.setImageResource(R.drawable.error_pictor);
                        }
                    }

                    // Names and total gift counts for the four featured slots, in the same order
                    // as their images.
                    if (topGameList.size() > 0) tvTopName.setText(topGameList.get(0).getCityName());
                    if (topGameList.size() > 1) tvTopName2.setText(topGameList.get(1).getCityName());
                    if (topGameList.size() > 2) tvTopName3.setText(topGameList.get(2).getCityName());
                    if (topGameList.size() > 3) tvTopName4.setText(topGameList.get(3).getCityName());

                    if (topGameList.size() > 0) tvGiftNubmer.setText(topGameList.get(0).getGift_cnt());
                    if (topGameList.size() > 1) tvGiftNubmer2.setText(topGameList.get(1).getGift_cnt());
                    if (topGameList.size() > 2) tvGiftNubmer3.setText(topGameList.get(2).getGift_cnt());
                    if (topGameList.size() > 3) tvGiftNubmer4.setText(topGameList.get(3).getGift_cnt());

                    /*
                    * 此处进行列表添加头
                    *
                    * */
                    Collections.sort(gameList, new PinyinComparator());
                    // Walks the sorted games, inserting a header row whenever the first pinyin
                    // letter changes. For sorted pinyins "anqi", "aoba", "bili" the rows are
                    // header A, anqi, aoba, header B, bili, and listIntAll becomes [0, id1, id2,
                    // 0, id3].
                    newGameList = new ArrayList<>();
                    listIntAll = new ArrayList<>();
                    for (int i = 0; i < gameList.size(); i++) {
                        if(i==0){
                            // The first game always opens a section. Its header title is the first
                            // pinyin character as an uppercase string, and the header has row type
                            // 0.
                            title =(""+ gameList.get(0).getPinying().charAt(0)).trim().toUpperCase();
                            viewType = 0;
                            PY =title;
                            giftAll = gameList.get(0).getGift_cnt();
                            giftAdd = gameList.get(0).getNew_gift_cnt();
                            giftDraw = gameList.get(0).getDraw_cnt();
                            ID = gameList.get(0).getId();
                            path = gameList.get(0).getPath();
                            dataGameMsg = new DataGameMsg(title,viewType,PY,giftAdd,giftAll,giftDraw,ID,path);
                            newGameList.add(dataGameMsg);
                            // Header rows take 0 in listIntAll, so tapping a header passes "0" as
                            // the game id.
                            listIntAll.add(0);
                            // After the header is added, the scratch fields are reloaded from the
                            // game itself; the shared add after the if/else then appends the game
                            // row.
                            title = gameList.get(0).getCityName();
                            viewType = gameList.get(0).getCityType();
                            PY = gameList.get(0).getPinying();
                            giftAll = gameList.get(0).getGift_cnt();
                            giftAdd = gameList.get(0).getNew_gift_cnt();
                            giftDraw = gameList.get(0).getDraw_cnt();
                            ID = gameList.get(0).getId();
                            path = gameList.get(0).getPath();
                        }else{
                            char item = ' ';//上一个item
                            char itemNew = ' ';//本行item
                            try {
                                // Each game's first letter is compared with the previous one. An
                                // empty pinyin makes charAt throw, the exception is swallowed, and
                                // the character stays a space.
                                item = gameList.get(i - 1).getPinying().charAt(0);
                                itemNew = gameList.get(i).getPinying().charAt(0);
                            } catch (Exception e) {
                            }
                            // A different first letter starts a new section; the header is built
                            // the same way as for i == 0.
                            if (itemNew != item) {
                                title =(""+itemNew).trim().toUpperCase();
                                viewType = 0;
                                PY =title;
                                giftAll = gameList.get(i).getGift_cnt();
                                giftAdd = gameList.get(i).getNew_gift_cnt();
                                giftDraw = gameList.get(i).getDraw_cnt();
                                ID = gameList.get(i).getId();
                                path = gameList.get(i).getPath();
                                dataGameMsg = new DataGameMsg(title,viewType,PY,giftAdd,giftAll,giftDraw,ID,path);
                                newGameList.add(dataGameMsg);
                                listIntAll.add(0);

                                title = gameList.get(i).getCityName();
                                viewType = gameList.get(i).getCityType();
                                PY = gameList.get(i).getPinying();
                                giftAll = gameList.get(i).getGift_cnt();
                                giftAdd = gameList.get(i).getNew_gift_cnt();
                                giftDraw = gameList.get(i).getDraw_cnt();
                                ID = gameList.get(i).getId();
                                path = gameList.get(i).getPath();
                            } else {
                                // Same letter as the previous game: only the scratch fields are
                                // reloaded, and no header is added.
                                title = gameList.get(i).getCityName();
                                viewType = gameList.get(i).getCityType();
                                PY = gameList.get(i).getPinying();
                                giftAll = gameList.get(i).getGift_cnt();
                                giftAdd = gameList.get(i).getNew_gift_cnt();
                                giftDraw = gameList.get(i).getDraw_cnt();
                                ID = gameList.get(i).getId();
                                path = gameList.get(i).getPath();
                            }
                        }
                        // Appended on every pass, so each game produces exactly one row, with its
                        // own id in listIntAll.
                        dataGameMsg = new DataGameMsg(title,viewType,PY,giftAdd,giftAll,giftDraw,ID,path);
                        newGameList.add(dataGameMsg);
                        listIntAll.add(ID);

                    }
                    // A new adapter is built on every load, so a refresh replaces all rows instead
                    // of merging them.
                    gameAdapter = new GameAdapter(WelfareCenterActivity.this,newGameList);
                    listView.setAdapter(gameAdapter);
                    //重新对listView 计算高度
                    listView.requestLayout();
                    // The layout request makes the list inside the scroll view be measured again
                    // for its new row count.
                    gameAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    avi.hide();
                    if (isRefresh) {
                        // Status 2: the refresh indicator is closed with code 1, and a dialog
                        // offers a jump to LoginActivity.
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    CommomDialog commomDialog = new CommomDialog(WelfareCenterActivity.this, R.style.dialog, "登录超时", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent();
                                intent.setClass(WelfareCenterActivity.this, LoginActivity.class);
                                // The LoginActivity extra is set to 1 before the login screen is
                                // opened.
                                intent.putExtra("LoginActivity",1);
                                ///跳到登陆界面
                                startActivity(intent);
                            }
                        }
                    }).setTitle("提示");
                    commomDialog.show();
                    break;

                case 3:
                    avi.hide();
                    // Error path: the refresh is closed with code 1, and msg.obj (server msg or
                    // the network error text) is toasted.
                    if (isRefresh) {
                        pullToRefreshLayout.refreshFinish(1);
                        isRefresh = false;
                    }
                    //提示弹窗
                    ToastUtils.ToastShow(WelfareCenterActivity.this, msg.obj.toString());
                    break;
            }
            // Returning false lets the Handler pass the message on to its own handleMessage, which
            // does nothing here.
            return false;
        }
    });

    /**
     * Connects the letter bar to the list. Touching letter i looks up Constants.SIDE_BAR_LETTERS[i] and
     * scrolls the outer PullableScrollView to the first row whose name equals that value. Header
     * rows carry the uppercased letter in the name position, so a match lands on the section
     * header.
     */
    private void initSideBar() {
        sideBar.setTextDialog(dialog_text);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(int i) {
                // newGameList is set only after the first successful load has reached the
                // Handler; until then touches are ignored.
                String str = Constants.SIDE_BAR_LETTERS[i];
                Log.i("点击了字母",str);
                if (newGameList == null) return;
                for (int j = 0 ;j<newGameList.size();j++){
                    if (newGameList.get(j).getCityName().equals(str)){
                        Log.i("IF点击了字母",""+j);
                        // The row's Y inside the list is truncated to an int through BigDecimal.
                        // The child index j equals the row position only while every row is laid
                        // out as a child.
                        BigInteger toY =BigDecimal.valueOf(listView.getChildAt(j).getY()).toBigInteger();
                        BigInteger listTopsY = BigDecimal.valueOf(listTop.getMeasuredHeight()).toBigInteger();
                        // The list's Y offset plus the measured height of the top block gives the
                        // scroll target. For a row at Y 340.7 under a 200 px top block, the view
                        // scrolls to 540.
                        int scrollY = toY.intValue()+listTopsY.intValue();
                        psv.scrollTo(0, scrollY);
                        dialog_text.setVisibility(View.VISIBLE);
                        break;
                    }else if(j==newGameList.size()-1){
                        dialog_text.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each featured image opens the detail screen of the chosen game at the same index. Back
        // finishes the activity, and my-gift opens MyWelfareFragment only when the login check
        // returns true.
        switch (v.getId()){
            case R.id.image_top_view_one:
                // 携带游戏 ID 进入游戏礼包详情
                if (listInt != null && listInt.size() > 0) initToIntent(String.valueOf(listInt.get(0)),topGameList.get(0).getCityName());
                break;
            case R.id.image_top_view_two:
                // 携带游戏 ID 进入游戏礼包详情
                if (listInt != null && listInt.size() > 1) initToIntent(String.valueOf(listInt.get(1)),topGameList.get(1).getCityName());
                break;
            case R.id.image_top_view_three:
                // 携带游戏 ID 进入游戏礼包详情
                if (listInt != null && listInt.size() > 2) initToIntent(String.valueOf(listInt.get(2)),topGameList.get(2).getCityName());
                break;
            case R.id.image_top_view_five:
                // 携带游戏 ID 进入游戏礼包详情
                if (listInt != null && listInt.size() > 3) initToIntent(String.valueOf(listInt.get(3)),topGameList.get(3).getCityName());
                break;
            case R.id.btn_welfare_center_back:
                finish();
                break;
            // checkAndShowToLogin decides whether to go on. When it returns false, nothing else
            // happens here.
            case R.id.btn_welfare_center_my_gift:
                // 判断用户是否登陆，登陆跳转个人中心，未登录跳转登录页面
                if (ToLoginDialogUtils.checkAndShowToLogin(this)){
                    startActivity(new Intent(this,MyWelfareFragment.class));
                }
                break;
        }
    }
    /**
     * Opens WelfareDetaileActivity; all three callers pass the id as a decimal string together
     * with the game name.
     */
    private void initToIntent(String s, String cityName) {
        Intent intent = new Intent();
        intent.setClass(this,WelfareDetaileActivity.class);
        Log.i("game_id",s);
        // The detail screen receives two extras: "game_id" as a String, not an int, and
        // "gameName".
        intent.putExtra("game_id",s);
        intent.putExtra("gameName",cityName);
        startActivity(intent);
    }

    //监听返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key hides the loading indicator first. avi is set in onCreate, so finish() in the
        // else branch runs only if it was never bound.
        if (avi != null ){
            avi.hide();
        }else{
            finish();
        }
        // The default handling still runs after this, so the back key closes the activity as
        // usual.
        return super.onKeyDown(keyCode, event);
    }
}
