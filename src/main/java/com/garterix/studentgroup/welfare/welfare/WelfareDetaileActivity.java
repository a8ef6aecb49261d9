/*
 * Shows one game's gift packs, lets the user reserve gifts when the game has none, and drives that
 * game's APK download, install and launch from a single button. onCreate reads the game id, builds
 * the views and registers a receiver for download broadcasts. Each onResume reloads the local
 * download record and calls initDate, whose worker thread fetches the gift list, fills fields and
 * posts a code to handler, which updates the views on the main thread. The download button's label
 * is the shared state: its text picks whether a click starts, stops, installs or opens, and
 * onResume and the receiver rewrite it as the download service reports back.
 */
package com.garterix.studentgroup.welfare.welfare;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.DoubleButtonDialog;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.adapter.GiftListAdapter;
import com.garterix.studentgroup.welfare.data.GiftListDate;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼包详情页面
 */

public class WelfareDetaileActivity extends BaseAppCompatActivity {

    private ListView listView;
    private ImageView imageView;
    private ImageView btnBack;
    private Bitmap bitmap;
    private TextView tvGameName,tvTitle;
    private TextView tvPlayerNubmer;
    private TextView tvMake;
    private TextView tvType;
    private TextView tvSize;
    private RelativeLayout rlToGame;
    private RelativeLayout rlNetError;
    private RelativeLayout rlOrder;
    private Button btnNetError;
    private Button btnOrder;
    private Button btnDownload;
    /**
     * Game id taken from the launching intent as text; onResume and the receiver parse it as an
     * int, so it must be numeric.
     */
    private String gameID;
    private String userId;
    private String sid;
    private String gameName;
    /**
     * Name passed in by the caller, used for the title until handler case 0 replaces it with the
     * fetched name.
     */
    private String GameName;
    private String gamePlayerNubmer;
    private String gameMake;
    private String gameType;
    private String downloadUrl;
    private String pathImage;
    private String gameSize;
    /**
     * Set true by initDate when the response holds at least one gift and never set back to false
     * here; handler case 0 uses it to choose between the gift list and the reservation panel.
     */
    private boolean isHaveGift = false;
    private String gameGiftName;
    private String gameGiftDetaile;
    private boolean hotGift;
    private boolean newGift;
    private int giftId;
    private List<GiftListDate> listDates;
    /**
     * Gift ids in the same order as listDates, so a list click at position i opens the gift with
     * listId.get(i).
     */
    private List<Integer> listId;
    private GiftListAdapter giftListAdapter;
    private GiftListDate giftListDate;
    private SharedPreferences sp;
    private MyApplication myApplication;

    private AsyncImageLoader asyncImageLoader;
    private ProgressBar progressBar;
    /**
     * APK path is kept in a field because the install may be deferred until the permission
     * callback or the settings screen returns, and those paths read it again.
     */
    private String pathCa;
    /**
     * Download description built by initDate and handed to DownloadService in every start or stop
     * intent; each matching ACTION_UPDATE broadcast replaces it. It is null until the first
     * successful fetch.
     */
    private GameAllListDatas mFileInfo;
    private float progress;
    private List<MyGames> gamesList;
    private GameDatabaseHelper databaseHelper;
    private MyGames myGames;
    private String apkPackageName;
    /**
     * Ids of gifts the server reports as already applied for; initDate appends to this list and
     * checks each gift against it.
     */
    private List<Integer> listAppliedGiftId=new ArrayList<>();
    /**
     * Login status copied from UserInfo; only the value 0 makes initDate add user_id and sid to
     * the request. It starts at 1, so a user with no stored info gets the plain URL.
     */
    private int logstatues;
    Cursor cursor = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detaile);
        logstatues=1;
        sp = getSharedPreferences("setWifi", MODE_PRIVATE);
        myApplication = (MyApplication) getApplication();
        MemoryCache memoryCache = new MemoryCache();
        // Images are cached in memory and in a "jiedan" folder on external storage;
        // asyncImageLoader reads through both in handler case 0.
        File hcacheDir = Environment.getExternalStorageDirectory();
        File cacheDir = new File(hcacheDir, "jiedan");
        FileCache fileCache = new FileCache(this, cacheDir, "img");
        asyncImageLoader = new AsyncImageLoader(this, memoryCache, fileCache);
        Intent intent = getIntent();
        gameID=intent.getStringExtra("game_id");
        GameName=intent.getStringExtra("gameName");
        initView();

        // mReceiver acts only on ACTION_UPDATE, ACTION_FINISH and ACTION_INSTALLED; the START and
        // STOP actions are registered but match none of its branches.
        IntentFilter filter =new IntentFilter();
        filter.addAction("ACTION_FINISH");
        filter.addAction("ACTION_UPDATE");
        filter.addAction("ACTION_STOP");
        filter.addAction("ACTION_START");
        filter.addAction("ACTION_INSTALLED");
        // Registered as not exported, so only broadcasts sent from inside this app reach the
        // receiver.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Created after initView and first used in onResume, which the activity lifecycle always
        // runs after onCreate.
        databaseHelper = new GameDatabaseHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToLoginDialogUtils.checkAndShowToLogin(this);
        DataCollectionUtils.postDataMsg(2,this);
        // Credentials are refreshed each time the page is shown, so a login made elsewhere applies
        // to the next fetch; with no stored info the previous values stay.
        UserInfo userInfo= GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo!=null){
            userId=userInfo.getUserId();
            sid=userInfo.getSid();
            logstatues=userInfo.getLoginStatues();
            Log.i("logstatues",logstatues+"状态");
        }
        if (cursor!=null){
            stopManagingCursor(cursor);
            cursor.close();
        }
        gamesList=databaseHelper.getStatueGamesPause();
        // The record is looked up before initDate starts so that its thread sees the current
        // state; a null or non-numeric gameID throws NumberFormatException here.
        myGames=databaseHelper.find(Integer.parseInt(gameID));
        initDate();
        if (myGames!=null){
            // The stored status string sets the button label: pause (暂停) also restores the
            // progress bar, install (安装) and open (打开) only set the label, and any other status
            // leaves the label unchanged.
            switch (myGames.getStatu()) {
                case "暂停":
                    btnDownload.setText("暂停");
                    DecimalFormat df = new DecimalFormat("##0.00");
                    // Byte counts are turned into megabytes and rounded to two decimals before the
                    // percentage is taken, e.g. 5,242,880 of 20,971,520 bytes gives 5.00 / 20.00
                    // and a progress of 25.
                    float downloadfinish= (float) (myGames.getLength() / (1024f * 1024f));
                    float downloadend= (float) (myGames.getEndLength() / (1024f * 1024f));
                    String finish=df.format(downloadfinish);
                    String end=df.format(downloadend);
                    int progress = (int) (ConvertUtil.convertToFloat(finish,0)*100 / ConvertUtil.convertToFloat(end,0));
                    progressBar.setBackgroundColor(Color.TRANSPARENT);
                    progressBar.setProgress(progress);
                    break;
                case "安装":
                    btnDownload.setText("安装");
                    break;
                case "打开":
                    btnDownload.setText("打开");
                    // mFileInfo is still null on the first resume because initDate has not
                    // finished, so the package name is only stored once a fetch has completed.
                    if (mFileInfo != null) {
                        mFileInfo.setApkPackageName(myGames.getApkName());
                    }
                    break;
            }
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mReceiver != null) {
            // Exceptions from unregistering are swallowed so teardown continues even if the
            // receiver is no longer registered.
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initView() {

        listView=(ListView)findViewById(R.id.lv_welfare_detaile);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions in the list map to gift ids through listId, which initDate fills in
                // step with listDates.
                Log.i("gift_id",listId.get(i)+"");
                Intent intent=new Intent();
                intent.setClass(WelfareDetaileActivity.this,WelfareDetalie.class);
                intent.putExtra("gift_id",listId.get(i)+"");
                startActivity(intent);
            }
        });
        imageView=(ImageView)findViewById(R.id.image_welfare_detaile_game_show);
        tvGameName=(TextView) findViewById(R.id.tv_welfare_detaile_game_name);
        tvPlayerNubmer=(TextView) findViewById(R.id.tv_welfare_detaile_game_play);
        tvMake=(TextView)findViewById(R.id.tv_welfare_detaile_game_make_where);
        tvType=(TextView) findViewById(R.id.tv_welfare_detaile_game_type);
        tvSize=(TextView) findViewById(R.id.tv_welfare_detaile_game_size);
        tvTitle=(TextView)findViewById(R.id.tv_welfare_detaile_title);
        tvTitle.setText(GameName+"礼包");
        rlToGame=(RelativeLayout)findViewById(R.id.rl_welfare_detaile_game_top);
        rlToGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(WelfareDetaileActivity.this, GameDetaileActivity.class);
                // Opens the full game page for the same id; the "2" flag is passed through as
                // given.
                intent.putExtra("flag","2");
                intent.putExtra("game_id",gameID);
                startActivity(intent);

            }
        });
        btnBack=(ImageView) findViewById(R.id.btn_welfare_detaile_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlNetError=(RelativeLayout)findViewById(R.id.rl_welfare_detaile_net_error);
        btnNetError=(Button)findViewById(R.id.btn_welfare_detaile_net_error);
        btnNetError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry simply reruns the whole fetch; initDate rebuilds listDates and the
                // download description from the new response.
                initDate();
            }
        });
        rlOrder=(RelativeLayout)findViewById(R.id.rl_welfare_detaile_order);
        btnOrder=(Button)findViewById(R.id.btn_welfare_detaile_order);
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Reservation runs on a worker thread because the POST blocks. Status 0
                        // becomes handler code 3, any other status becomes code 4 carrying the
                        // server's msg, and a non-JSON reply or a JSONException shows nothing to
                        // the user.
                        BasicNameValuePair user_id = new BasicNameValuePair("user_id", userId);
                        BasicNameValuePair SID=new BasicNameValuePair("sid",sid);
                        List<NameValuePair> list=new ArrayList<>();
                        list.add(user_id);
                        list.add(SID);
                        list.add(new BasicNameValuePair("game_id", gameID));
                        Log.i("礼包预约","https://app-server.example/app/gift/appoint");
                        String jsonDate= HttpUtils.sendPostMessage("https://app-server.example/app/gift/appoint",list,"UTF-8");
                        if (Gson.isJson(jsonDate)) {
                            try {
                                JSONObject jsonObject=new JSONObject(jsonDate);
                                int status=jsonObject.getInt("status");
                                String mesage=jsonObject.getString("msg");
                                if (status==0){
                                    handler.sendEmptyMessage(3);
                                }else {
                                    Message message=new Message();
                                    message.what=4;
                                    message.obj=mesage;
                                    handler.sendMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        });
        btnDownload=(Button)findViewById(R.id.btn_download_welfare_list);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text is the only download state this listener reads, so every path
                // below that changes the state also rewrites the label.
                btnDownload.setBackgroundColor(Color.TRANSPARENT);
                String state = btnDownload.getText().toString();
                // Any label outside the four names, such as the empty text set when a download
                // starts or a percentage written by ACTION_UPDATE, leaves i at -1 and reaches the
                // default branch, which stops the download.
                int i = -1;
                switch (state) {
                    case "下载":
                        i = 0;
                        break;
                    case "暂停":
                        i = 1;
                        break;
                    case "安装":
                        i = 2;
                        break;
                    case "打开":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                    // Both the download and the pause labels send ACTION_START, so a paused
                    // download is resumed the same way a new one is started.
                    case 1:
                        // An empty "wifi" preference starts at once; otherwise the download starts
                        // only when the preference is "1" or myApplication.getIsWifi() returns 0,
                        // and any other combination shows the wifi dialog instead.
                        String wifiCategory = sp.getString("wifi", null);
                        if (TextUtils.isEmpty(wifiCategory)) {
                            // Clearing the label means the next click takes the default branch and
                            // stops the download, until a broadcast writes a percentage.
                            btnDownload.setText("");
                            Intent intentStart = new Intent(WelfareDetaileActivity.this, DownloadService.class);
                            intentStart.setAction("ACTION_START");
                            intentStart.putExtra("fileInfo", mFileInfo);
                            startService(intentStart);
                        } else {
                            if (wifiCategory.equals("1") || myApplication.getIsWifi() == 0) {
                                btnDownload.setText("");
                                Intent intentStart = new Intent(WelfareDetaileActivity.this, DownloadService.class);
                                intentStart.setAction("ACTION_START");
                                intentStart.putExtra("fileInfo", mFileInfo);
                                startService(intentStart);
                            } else {
                                showDialogWifi();
                            }
                        }
                        break;
                    case 2:
                        // mFileInfo is null until a fetch has succeeded, and without it there is
                        // no pinyin name to build the APK path from.
                        if (mFileInfo == null) {
                            break;
                        }
                        // The APK is expected at external storage root under the game's pinyin
                        // name, e.g. a pinyin of "abc" gives "<storage>/abc.apk".
                        pathCa = Environment.getExternalStorageDirectory() + "/" + mFileInfo.getPinying() + ".apk";
                        checkIsAndroidO();
                        break;
                    case 3:
                        String packageName = mFileInfo.getApkPackageName();
                        PackageManager manager = getPackageManager();
                        // An empty package name skips the lookup. Both an empty name and a missing
                        // launch intent are treated as uninstalled: the local record is deleted
                        // and the label returns to download.
                        Intent openIntent = TextUtils.isEmpty(packageName) ? null : manager.getLaunchIntentForPackage(packageName);
                        if (openIntent != null) {
                            startActivity(openIntent);
                        } else {
                            Toast.makeText(WelfareDetaileActivity.this, "应用已卸载", Toast.LENGTH_SHORT).show();
                            databaseHelper.deleteContact(mFileInfo.getGameID());
                            btnDownload.setText("下载");
                        }
                        break;
                    default:
                        // Writing pause here makes the next click resume through ACTION_START.
                        btnDownload.setText("暂停");
                        Intent intentStop = new Intent(WelfareDetaileActivity.this, DownloadService.class);
                        intentStop.setAction("ACTION_STOP");
                        intentStop.putExtra("fileInfo", mFileInfo);
                        startService(intentStop);
                        break;
                }
            }
        });
        progressBar = findViewById(R.id.download_progress_welfare_list);
    }
    /**
     * Fetches game info and gifts off the main thread and reports through handler: 0 after a
     * parsed status 0, 1 for a non-JSON reply or a JSONException, 2 for status 2. Any other status
     * posts nothing, so the page keeps its previous content.
     */
    private void initDate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonDate;
                String path;
                Log.i("logstatues",logstatues+"状态");
                String basePath = "https://app-server.example/app/gift/list?game_id="+gameID;
                // Credentials are appended only for status 0; the log line prints the base URL
                // either way.
                if (logstatues==0){
                    path = basePath+"&user_id="+userId+"&sid="+sid;
                }else {
                    path = basePath;
                }
                //礼包列表详情url
                Log.i("游戏礼包详情路径",basePath);
                jsonDate= HttpUtils.sendGetMessage(path);
                Log.i("游戏礼包列表",jsonDate+"礼包列表获取路径"+basePath);

                if (Gson.isJson(jsonDate)) {
                    try {
                        // A new list is made on every call, so a retry or resume does not
                        // duplicate gifts in the adapter.
                        listDates=new ArrayList<>();
                        JSONObject jsonObject=new JSONObject(jsonDate);
                        int status=jsonObject.getInt("status");
                        if (status==0){
                            JSONObject gameDate=jsonObject.getJSONObject("data");
                            JSONObject game=gameDate.getJSONObject("game");
                            gameName=game.getString("name");
                            gamePlayerNubmer=game.getString("player_cnt");
                            gameMake=game.getString("intro");
                            gameType=game.getString("str_type");
                            downloadUrl=game.getString("download_url");
                            pathImage=game.getString("image_url");
                            gameSize=game.getString("size");
                            // applied_gift_ids is optional; when present its ints are appended to
                            // listAppliedGiftId before the gifts are checked against it.
                            if (gameDate.has("applied_gift_ids")){
                                JSONArray appliedGift=gameDate.getJSONArray("applied_gift_ids");
                                if (appliedGift.length()>0){
                                    for (int i=0;i<appliedGift.length();i++){
                                        listAppliedGiftId.add(appliedGift.getInt(i));
                                    }
                                }
                            }
                            JSONArray gameGiftList=gameDate.getJSONArray("gifts");
                            if (gameGiftList.length()>0){
                                isHaveGift=true;
                                listId=new ArrayList<>();
                                for (int i=0;i<gameGiftList.length();i++){
                                    JSONObject games=gameGiftList.getJSONObject(i);
                                    gameGiftName=games.getString("name");
                                    gameGiftDetaile=games.getString("content");
                                    hotGift=games.getBoolean("is_hot");
                                    newGift=games.getBoolean("is_new");
                                    giftId = games.getInt("id");
                                    boolean isAppliedGift=false;
                                    // Each gift is flagged by a linear scan of the applied ids,
                                    // e.g. gift 7 with applied ids [3, 7] is marked applied, gift
                                    // 5 is not.
                                    if (listAppliedGiftId.size()>0){
                                        for (int a=0;a<listAppliedGiftId.size();a++){
                                            if (giftId==listAppliedGiftId.get(a)){
                                                isAppliedGift=true;
                                            }
                                        }
                                    }
                                    // Id, name, content and the hot and new flags go into one row
                                    // object, and the id is also added to listId at the same
                                    // position.
                                    giftListDate=new GiftListDate(giftId,gameGiftName,gameGiftDetaile,hotGift,newGift,isAppliedGift);
                                    listDates.add(giftListDate);
                                    listId.add(giftId);
                                }
                            }

                            // The size string loses its last character, e.g. "35M" becomes "35";
                            // it needs at least one character or substring throws.
                            int pot = gameSize.length();
                            String substring = gameSize.substring(0, pot - 1);
                            String status2 = "下载";
                            apkPackageName = "";
                            // Status and progress come from the local record only when it belongs
                            // to this game; otherwise the status is download and progress keeps
                            // its previous value, which starts at 0.
                            if (myGames!=null&&myGames.getGameid()==Integer.valueOf(gameID)) {
                                status2 = myGames.getStatu();
                                // This path rounds to one decimal before the ratio, e.g. 5.0 MB of
                                // 20.0 MB gives a progress of 25.
                                DecimalFormat df = new DecimalFormat("##0.0");
                                float downloadfinish= (float) (myGames.getLength() / (1024f * 1024f));
                                float downloadend= (float) (myGames.getEndLength() / (1024f * 1024f));
                                String finish=df.format(downloadfinish);
                                String end=df.format(downloadend);
                                progress = (int) (ConvertUtil.convertToFloat(finish,0)*100 / ConvertUtil.convertToFloat(end,0));
                                apkPackageName = myGames.getApkName();
                            }

                            // newGift and hotGift here hold whatever the last parsed gift set, or
                            // their earlier values when the list was empty.
                            mFileInfo = new GameAllListDatas(Integer.parseInt(gameID),
                                    gameName,
                                    HanziToPinYin.getPingYin(gameName), substring,
                                    0,"无",gameType,1,
                                    pathImage,newGift,hotGift,downloadUrl,
                                    0,0,progress,status2,apkPackageName);

                            // Posted last, after every field the handler reads has been assigned.
                            handler.sendEmptyMessage(0);
                        }else if (status==2){
                            handler.sendEmptyMessage(2);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                    }
                } else {

                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }
    /**
     * Built as a field while the activity is constructed on the main thread, so messages posted
     * from the worker threads run there and may touch views. It returns false for every code.
     */
    Handler handler=new Handler(new Handler.Callback() {

        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 0:
                    tvGameName.setText(gameName);
                    String playerNumber;
                    // Counts above 10000 are shown in units of ten thousand (万) with two decimals,
                    // e.g. 25000 becomes "2.50万人在玩"; exactly 10000 is shown as "10000人在玩".
                    if (Integer.valueOf(gamePlayerNubmer)>10000){
                        DecimalFormat df=new DecimalFormat("#0.00");
                        playerNumber=df.format(Integer.valueOf(gamePlayerNubmer)/10000.0)+"万人在玩";
                    }else {
                        playerNumber=gamePlayerNubmer+"人在玩";
                    }
                    tvPlayerNubmer.setText(playerNumber);
                    tvMake.setText(gameMake);
                    tvType.setText(gameType);
                    tvTitle.setText(gameName+"礼包");
                    tvSize.setText(""+gameSize);
                    // A null result from the loader shows the error drawable instead.
                    bitmap = asyncImageLoader.loadBitmap(imageView, pathImage);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(R.drawable.error_pictor);
                    }
                    rlNetError.setVisibility(View.GONE);
                    rlOrder.setVisibility(View.GONE);
                    // With gifts, a new adapter is set on the list; without gifts, the list is
                    // hidden and the reservation panel is shown.
                    if (isHaveGift){
                        giftListAdapter = new GiftListAdapter(WelfareDetaileActivity.this, listDates);
                        listView.setAdapter(giftListAdapter);
                        listView.requestLayout();
                        giftListAdapter.notifyDataSetChanged();
                    }else {
                        Log.i("礼包列表","没有礼包");
                        rlNetError.setVisibility(View.GONE);
                        rlOrder.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    //网络连接失败
                    rlNetError.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // Status 2 shows a login-timeout (登录超时) dialog; confirming opens
                    // LoginActivity, and cancelling only leaves the dialog's default behaviour.
                    CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Log.i("ok","前往登录界面");
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(WelfareDetaileActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity",1);
                                startActivity(intent);
                            }
                        }
                    };
                    new CommomDialog(WelfareDetaileActivity.this, R.style.dialog, "登录超时", onCloseListener).setTitle("提示").show();
                    break;
                case 3:
                    // A successful reservation disables the button and greys it so it cannot be
                    // sent twice.
                    btnOrder.setText("已预约");
                    btnOrder.setEnabled(false);
                    btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    Toast.makeText(WelfareDetaileActivity.this,"预约成功",Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(WelfareDetaileActivity.this,message.obj.toString(),Toast.LENGTH_SHORT).show();
                    // The server message is shown as it is; the exact "already reserved" (您已经预约过了)
                    // text also disables the button, the same as a success.
                    if (message.obj.toString().equals("您已经预约过了")){
                        btnOrder.setText("已预约");
                        btnOrder.setEnabled(false);
                        btnOrder.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                    }
                    break;
            }
            return false;
        }
    });

    private void showDialogWifi() {
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("请取消WiFi下载限制或打开WiFi网络后再尝试下载");
        // Both buttons only dismiss the dialog; the download is not started from here.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        DoubleButtonDialog dialog = builder.create(false);
        dialog.show();
    }


    /**
     * Download broadcasts carry a game id, and each branch checks it against this page's game
     * before changing any view, because the service reports on all games.
     */
    BroadcastReceiver mReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("ACTION_UPDATE".equals(intent.getAction())){
                float finish = intent.getFloatExtra("finished", 0);
                int uid = intent.getIntExtra("id", -1);
                if (uid == -1) {
                    return;
                }
                // gameID is parsed through BigDecimal, so a decimal form such as "12.0" still
                // yields 12.
                int giftID=new BigDecimal(gameID).toBigInteger().intValue();
                if (uid==giftID){
                    // The broadcast's fileInfo replaces mFileInfo, keeping later start and stop
                    // intents in step with the service's copy.
                    mFileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
                    progressBar.setProgress((int) finish);
                    DecimalFormat df=new DecimalFormat("##0.0");
                    // Progress is shown as a percentage with one decimal, e.g. 37.5 shows "37.5%";
                    // this text also makes the next click stop the download.
                    btnDownload.setText(df.format(finish) + "%");
                }
            } else if ("ACTION_FINISH".equals(intent.getAction())) {
                GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
                // The fileInfo extra is read first, but nothing changes unless the id matches this
                // game.
                if (intent.getIntExtra("id", -1) != Integer.parseInt(gameID)) return;
                progressBar.setProgress(100);
                btnDownload.setText("安装");
                pathCa = Environment.getExternalStorageDirectory() + "/" + fileInfo.getPinying() + ".apk";
                // Reports the finished download to the server on its own thread, then starts the
                // install flow with the path just built.
                postDownloadFinish(fileInfo.getGameID());
                checkIsAndroidO();
                Toast.makeText(getApplicationContext(), fileInfo.getName() + "下载完成", Toast.LENGTH_SHORT).show();
            }else if (intent.getAction().equals("ACTION_INSTALLED")){
                String pakagename=intent.getStringExtra("apkName");
                gamesList=databaseHelper.getAllContacts();
                for (int a=0;a<gamesList.size();a++){
                    if (gamesList.get(a).getApkName().equals(pakagename)){
                        int gameid=gamesList.get(a).getGameid();
                        if (gameID.equals(String.valueOf(gameid))){
                            btnDownload.setText("打开");
                            mFileInfo.setApkPackageName(pakagename);
                        }

                    }
                }
            }

        }
    };

    /**
     * Sends a fire-and-forget GET for the given game id with the current user's credentials; with
     * no stored user info nothing is sent.
     */
    private void postDownloadFinish(final int id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo userInfo=GetUserInfoUtlis.GetUserInfo(WelfareDetaileActivity.this);
                if (userInfo!=null){
                    String path="https://app-server.example/app/setting/download_game?user_id="+userInfo.getUserId()+"&sid="+userInfo.getSid()+"&game_id="+id;
                    HttpUtils.sendGetMessage(path);
                }
            }
        }).start();
    }

    /**
     * On Android O and later, installing needs the unknown-sources permission. When it is missing,
     * a request is made with code 10010 and onRequestPermissionsResult continues from there; older
     * versions install at once.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                InstallApkTools.installApk(WelfareDetaileActivity.this, pathCa);
            } else {
                ActivityCompat.requestPermissions(WelfareDetaileActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);
            }
        }else{
            InstallApkTools.installApk(WelfareDetaileActivity.this, pathCa);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant installs from pathCa; a refusal opens the unknown-sources settings screen, and
        // its return under 10012 runs the check again.
        if (requestCode == 10010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                InstallApkTools.installApk(WelfareDetaileActivity.this, pathCa);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 10012);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 102 closes this page when LoginActivity reports that the user did not sign
        // in.
        if (requestCode == 102) {
            if (resultCode == LoginActivity.RESULT_NOT_SIGNED_IN) {
                finish();
            }
        } else if (requestCode == 10012) {
            // Returning from the settings screen rechecks the permission, so the install proceeds
            // once it has been allowed there.
            checkIsAndroidO();
        }
    }
}
