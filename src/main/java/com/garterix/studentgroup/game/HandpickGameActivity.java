/*
 * Shows games grouped into up to four sections. The list comes from a server and is merged with
 * download records kept in a local game database, and each card's download state is kept current
 * from in-app broadcasts. initDates fetches and parses the list on a worker thread and builds
 * fresh lists. It then posts to the main-thread handler, which swaps them into the fields and
 * sends message 1 so each grid gets a new GameCenterAdapter; failures send message 2 with text to
 * show. The receiver looks up each broadcast's game id in all four lists and forwards the event to
 * the adapter of every section holding that game. A finished download stores its apk path in
 * pathCa, is reported to the server and starts installation.
 */
package com.garterix.studentgroup.game;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.adapter.GameCenterAdapter;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.MyGridView;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandpickGameActivity extends Activity implements View.OnClickListener{

    /**
     * Pixel size of the default display, read once in onCreate; the width is handed to every
     * GameCenterAdapter when a section is bound.
     */
    private int screenWidth, screenHeight;
    /**
     * Local download records from GameDatabaseHelper. The initDates worker reads them to merge
     * status into server data, so they are loaded before the first fetch and reloaded in onResume
     * and on ACTION_INSTALLED.
     */
    private List<MyGames> gamesList;
    Cursor cursor = null;
    private PullToRefreshLayout pullToRefreshScrollView;
    /**
     * Set by the first pull-down or pull-up and never cleared in this class, so after that every
     * later load result also closes the refresh header: 0 on success, 1 on failure.
     */
    private boolean isRefersh = false;
    private List<String> gameTypeList;
    /**
     * One list per section, for types 1 to 4, null until the first successful load. Click
     * listeners index these lists by grid position and the receiver searches them by game id, so
     * each list must stay the one its adapter was built from.
     */
    private List<GameAllListDatas> gameDatasList;
    private List<GameAllListDatas> gameDatasList2;
    private List<GameAllListDatas> gameDatasList3;
    private List<GameAllListDatas> gameDatasList4;
    private List<Integer> gameNubmerList;
    private GameAllListDatas gameDatas;
    private String strType,gameName,size,downloadUrl,pinying,apkPackageName;
    private int intType,gameID,playerNubmer;
    private LinearLayout llType1,llType2,llType3,llType4;
    private MyGridView gridView1,gridView2,gridView3,gridView4;
    private GameCenterAdapter gameCenterAdapter1,gameCenterAdapter2,gameCenterAdapter3,gameCenterAdapter4;
    private Bitmap bitmap;
    private float progress;
    private GameDatabaseHelper databaseHelper;

    /**
     * Set when ACTION_FINISH arrives and read by every install path below, so it always names the
     * apk of the most recently finished download.
     */
    private String pathCa;//apk路径

    /**
     * Built in a field initializer while the activity is created on the main thread, so the
     * callback runs there. Message 1 binds the loaded lists to the grids, and message 2 shows an
     * error text carried in obj.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case 1:
                    // After a successful load all four lists are non-null, even when a type had no
                    // games, so all four sections become visible together. Each load builds new
                    // adapters, so any per-card state held by the previous adapters is replaced by
                    // the freshly merged data.
                    if (gameDatasList != null) {
                        llType1.setVisibility(View.VISIBLE);
                        gameCenterAdapter1 = new GameCenterAdapter(HandpickGameActivity.this, gameDatasList, screenWidth);
                        gridView1.setAdapter(gameCenterAdapter1);
                        gridView1.requestLayout();
                    }
                    if (gameDatasList2 != null){
                        llType2.setVisibility(View.VISIBLE);
                        gameCenterAdapter2 = new GameCenterAdapter(HandpickGameActivity.this, gameDatasList2, screenWidth);
                        gridView2.setAdapter(gameCenterAdapter2);
                        gridView2.requestLayout();
                    }
                    if (gameDatasList3 != null){
                        llType3.setVisibility(View.VISIBLE);
                        gameCenterAdapter3 = new GameCenterAdapter(HandpickGameActivity.this, gameDatasList3, screenWidth);
                        gridView3.setAdapter(gameCenterAdapter3);
                        gridView3.requestLayout();
                    }
                    if (gameDatasList4 != null){
                        llType4.setVisibility(View.VISIBLE);
                        gameCenterAdapter4 = new GameCenterAdapter(HandpickGameActivity.this, gameDatasList4, screenWidth);
                        gridView4.setAdapter(gameCenterAdapter4);
                        gridView4.requestLayout();
                    }


                    // Only reached once a pull gesture has set isRefersh; 0 here marks success,
                    // matching the 1 passed on the failure path below.
                    if (isRefersh){
                        pullToRefreshScrollView.refreshFinish(0);
                    }
                    break;
                case 2:
                    // obj is either the server's msg field or the fixed network-error text set by
                    // initDates.
                    ToastUtils.ToastShow(HandpickGameActivity.this, message.obj.toString());

                    if (isRefersh){
                        pullToRefreshScrollView.refreshFinish(1);
                    }
                    break;
            }
            return false;
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handpick_game);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Width and height are in physical pixels of the default display.
        manager.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;

        screenHeight = outMetrics.heightPixels;
        // Views and listeners must exist before the receiver is registered and before data
        // arrives, since both the handler and the receiver touch the grids and adapters.
        initView();
        // 动态注册广播接收器
        IntentFilter filter = new IntentFilter();
        // Plain action strings matched in onReceive. ACTION_STOP and ACTION_START are registered
        // but no branch handles them, so those broadcasts have no effect here.
        filter.addAction("ACTION_FINISH");
        filter.addAction("ACTION_UPDATE");
        filter.addAction("ACTION_STOP");
        filter.addAction("ACTION_STOPD");
        filter.addAction("ACTION_START");
        filter.addAction("ACTION_INSTALLED");
        filter.addAction("ACTION_DELETED");
        filter.addAction("ACTION_DOWNLOAD_FAIL");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // gamesList has to be read before initDates starts, because the worker thread merges it
        // into every game. If it were still null, each game would take the default status with
        // zero progress and an empty package name.
        databaseHelper = new GameDatabaseHelper(HandpickGameActivity.this);
        gamesList = databaseHelper.getAllContacts();
        initDates();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, including the first one right after onCreate.
        DataCollectionUtils.postDataMsg(2,HandpickGameActivity.this);

        // The cursor field is only closed here when set; nothing in this class assigns it.
        if (cursor != null) {
            stopManagingCursor(cursor);
            cursor.close();
        }
        // The reload picks up records written while this screen was in the background. The section
        // lists are not rebuilt here, so cards change only through broadcasts or the next load.
        gamesList = databaseHelper.getAllContacts();//获取数据库数据
        for (int i=0;i<gamesList.size();i++){
            Log.i("游戏名",gamesList.get(i).getGameName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver
        if (mReceiver != null) {
            // Any exception from unregistering is swallowed so the rest of teardown is unaffected.
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
    }

    private void initView(){
        llType1 = findViewById(R.id.ll_handpick_game_type1);
        gridView1 = findViewById(R.id.gridview1);
        // The position indexes gameDatasList directly. This relies on gridView1's adapter having
        // been built from that same list in message 1, which holds because both are assigned on
        // the main thread in that order.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.i("点击了1-",position+"");
                comeToGameDetail(gameDatasList.get(position));
            }
        });

        llType2 = findViewById(R.id.ll_handpick_game_type2);
        gridView2 = findViewById(R.id.gridview2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.i("点击了2-",position+"");
                comeToGameDetail(gameDatasList2.get(position));
            }
        });

        llType3 = findViewById(R.id.ll_handpick_game_type3);
        gridView3 = findViewById(R.id.gridview3);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.i("点击了3-",position+"");
                comeToGameDetail(gameDatasList3.get(position));
            }
        });

        llType4 = findViewById(R.id.ll_handpick_game_type4);
        gridView4 = findViewById(R.id.gridview4);
        gridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Log.i("点击了4-",position+"");
                comeToGameDetail(gameDatasList4.get(position));
            }
        });

        // Pull-down refresh and pull-up load-more both reload the whole list. There is no paging,
        // so load-more gives the same result as a refresh.
        pullToRefreshScrollView = findViewById(R.id.handpick_pull_to_refresh_scroll);

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefersh = true;
                initDates();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefersh = true;
                initDates();
            }
        });

    }

    /**
     * Fetches the grouped list off the main thread. The reply must be JSON with status, where 0
     * means success, plus msg and data.type_games; each type entry holds str_type, type and a
     * games array. Any missing key throws JSONException and ends the same way as a non-JSON reply,
     * so no partial data reaches the screen.
     */
    private void initDates(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking request, made on this worker thread rather than the main thread.
                String json =  HttpUtils.sendGetMessage("https://service.example/app/game/list_by_type");
                Log.i("游戏精选", json);
                if (Gson.isJson(json)){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");
                        if (status == 0){
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray array = data.getJSONArray("type_games");
                            // Locals shadow the same-named fields so nothing the main thread reads
                            // changes while parsing. The fields are swapped only in handler.post,
                            // after the whole reply has parsed.
                            final List<String> gameTypeList = new ArrayList<>();
                            final List<GameAllListDatas> gameDatasList = new ArrayList<>();
                            final List<GameAllListDatas> gameDatasList2 = new ArrayList<>();
                            final List<GameAllListDatas> gameDatasList3 = new ArrayList<>();
                            final List<GameAllListDatas> gameDatasList4 = new ArrayList<>();
                            final List<Integer> gameNubmerList = new ArrayList<>();
                            String strType, gameName, size, downloadUrl, pinying, apkPackageName;
                            int intType, gameID, playerNubmer;
                            float progress;
                            GameAllListDatas gameDatas;
                            // Every type entry adds its name and number to gameTypeList and
                            // gameNubmerList. Only types 1 to 4 keep their games, so the games of
                            // any other type are dropped.
                            for (int i=0;i<array.length();i++){
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                strType = jsonObject1.getString("str_type");
                                intType = jsonObject1.getInt("type");
                                gameTypeList.add(strType);
                                gameNubmerList.add(intType);
                                JSONArray array1 = jsonObject1.getJSONArray("games");
                                // The four branches are identical apart from the list they fill.
                                if (intType == 1){
                                    for (int j=0;j<array1.length();j++){
                                        JSONObject jsonObject2 = array1.getJSONObject(j);
                                        gameName = jsonObject2.getString("name");
                                        gameID =(int) jsonObject2.getInt("id");
                                        playerNubmer = (int) jsonObject2.getInt("player_cnt");
                                        String imgUrl = jsonObject2.getString("image_url");
                                        downloadUrl = jsonObject2.getString("download_url");
                                        size = jsonObject2.getString("size");
                                        pinying = HanziToPinYin.getPingYin(gameName);///将中文转换成拼音
                                        String status2 = "";//判断游戏状态
                                        progress = 0;
                                        apkPackageName = "";
                                        // Default status for a game with no local record. The loop
                                        // does not stop at a match, so if several records share
                                        // the game id, the last one decides status, progress and
                                        // package name.
                                        if (gamesList != null){
                                            status2 = "下载";
                                            for (int k=0;k<gamesList.size();k++){
                                                if (gamesList.get(k).getGameid() == gameID){
                                                    status2 = gamesList.get(k).getStatu();
                                                    DecimalFormat df = new DecimalFormat("##0.00");
                                                    // 1048576 is 1024 × 1024, turning byte counts into
                                                    // MiB. Both values are formatted to two decimals and
                                                    // converted back before the percentage is taken.
                                                    // Example: 1,000,000 of 3,000,000 bytes gives 0.95
                                                    // and 2.86, so 0.95 × 100 / 2.86 ≈ 33.2, truncated
                                                    // to 33.
                                                    float length = (float) gamesList.get(k).getLength()/1048576;

                                                    float endlength = (float) gamesList.get(k).getEndLength()/1048576;

                                                    String mlength = df.format(length);
                                                    String mendlength = df.format(endlength);

                                                    progress = (int) (ConvertUtil.convertToFloat(mlength, 0) * 100 / ConvertUtil.convertToFloat(mendlength, 0));

                                                    apkPackageName = gamesList.get(k).getApkName();
                                                }
                                            }
                                        }else {
                                            status2 = "下载";
                                        }

                                        // The merged status, progress and package name fill the
                                        // last three arguments; the rest come from the server
                                        // entry or fixed values.
                                        gameDatas = new GameAllListDatas(gameID, gameName, pinying, size, playerNubmer, "无", "wu",
                                                1, imgUrl, false, false, downloadUrl, 0, 0, progress,
                                                status2, apkPackageName);
                                        gameDatasList.add(gameDatas);
                                    }
                                }else if (intType == 2){
                                    for (int j=0;j<array1.length();j++){
                                        JSONObject jsonObject2 = array1.getJSONObject(j);
                                        gameName = jsonObject2.getString("name");
                                        gameID =(int) jsonObject2.getInt("id");
                                        playerNubmer = (int) jsonObject2.getInt("player_cnt");
                                        String imgUrl = jsonObject2.getString("image_url");
                                        downloadUrl = jsonObject2.getString("download_url");
                                        size = jsonObject2.getString("size");
                                        pinying = HanziToPinYin.getPingYin(gameName);///将中文转换成拼音
                                        String status2 = "";//判断游戏状态
                                        progress = 0;
                                        apkPackageName = "";
                                        if (gamesList != null){
                                            status2 = "下载";
                                            for (int k=0;k<gamesList.size();k++){
                                                if (gamesList.get(k).getGameid() == gameID){
                                                    status2 = gamesList.get(k).getStatu();
                                                    DecimalFormat df = new DecimalFormat("##0.00");
                                                    // Same merge as in type 1, with 1048576 bytes per
                                                    // MiB and the result truncated to a whole
                                                    // percentage.
                                                    float length = (float) gamesList.get(k).getLength()/1048576;

                                                    float endlength = (float) gamesList.get(k).getEndLength()/1048576;

                                                    String mlength = df.format(length);
                                                    String mendlength = df.format(endlength);

                                                    progress = (int) (ConvertUtil.convertToFloat(mlength, 0) * 100 / ConvertUtil.convertToFloat(mendlength, 0));

                                                    apkPackageName = gamesList.get(k).getApkName();
                                                }
                                            }
                                        }else {
                                            status2 = "下载";
                                        }

                                        gameDatas = new GameAllListDatas(gameID, gameName, pinying, size, playerNubmer, "无", "wu",
                                                1, imgUrl, false, false, downloadUrl, 0, 0, progress,
                                                status2, apkPackageName);
                                        gameDatasList2.add(gameDatas);
                                    }
                                }else if (intType == 3){
                                    for (int j=0;j<array1.length();j++){
                                        JSONObject jsonObject2 = array1.getJSONObject(j);
                                        gameName = jsonObject2.getString("name");
                                        gameID =(int) jsonObject2.getInt("id");
                                        playerNubmer = (int) jsonObject2.getInt("player_cnt");
                                        String imgUrl = jsonObject2.getString("image_url");
                                        downloadUrl = jsonObject2.getString("download_url");
                                        size = jsonObject2.getString("size");
                                        pinying = HanziToPinYin.getPingYin(gameName);///将中文转换成拼音
                                        String status2 = "";//判断游戏状态
                                        progress = 0;
                                        apkPackageName = "";
                                        if (gamesList != null){
                                            status2 = "下载";
                                            for (int k=0;k<gamesList.size();k++){
                                                if (gamesList.get(k).getGameid() == gameID){
                                                    status2 = gamesList.get(k).getStatu();
                                                    DecimalFormat df = new DecimalFormat("##0.00");
                                                    // Same merge as in type 1, with 1048576 bytes per
                                                    // MiB and the result truncated to a whole
                                                    // percentage.
                                                    float length = (float) gamesList.get(k).getLength()/1048576;

                                                    float endlength = (float) gamesList.get(k).getEndLength()/1048576;

                                                    String mlength = df.format(length);
                                                    String mendlength = df.format(endlength);

                                                    progress = (int) (ConvertUtil.convertToFloat(mlength, 0) * 100 / ConvertUtil.convertToFloat(mendlength, 0));

                                                    apkPackageName = gamesList.get(k).getApkName();
                                                }
                                            }
                                        }else {
                                            status2 = "下载";
                                        }

                                        gameDatas = new GameAllListDatas(gameID, gameName, pinying, size, playerNubmer, "无", "wu",
                                                1, imgUrl, false, false, downloadUrl, 0, 0, progress,
                                                status2, apkPackageName);
                                        gameDatasList3.add(gameDatas);
                                    }
                                }else if (intType == 4){
                                    for (int j=0;j<array1.length();j++){
                                        JSONObject jsonObject2 = array1.getJSONObject(j);
                                        gameName = jsonObject2.getString("name");
                                        gameID =(int) jsonObject2.getInt("id");
                                        playerNubmer = (int) jsonObject2.getInt("player_cnt");
                                        String imgUrl = jsonObject2.getString("image_url");
                                        downloadUrl = jsonObject2.getString("download_url");
                                        size = jsonObject2.getString("size");
                                        pinying = HanziToPinYin.getPingYin(gameName);///将中文转换成拼音
                                        String status2 = "";//判断游戏状态
                                        progress = 0;
                                        apkPackageName = "";
                                        if (gamesList != null){
                                            status2 = "下载";
                                            for (int k=0;k<gamesList.size();k++){
                                                if (gamesList.get(k).getGameid() == gameID){
                                                    status2 = gamesList.get(k).getStatu();
                                                    DecimalFormat df = new DecimalFormat("##0.00");
                                                    // Same merge as in type 1, with 1048576 bytes per
                                                    // MiB and the result truncated to a whole
                                                    // percentage.
                                                    float length = (float) gamesList.get(k).getLength()/1048576;

                                                    float endlength = (float) gamesList.get(k).getEndLength()/1048576;

                                                    String mlength = df.format(length);
                                                    String mendlength = df.format(endlength);

                                                    progress = (int) (ConvertUtil.convertToFloat(mlength, 0) * 100 / ConvertUtil.convertToFloat(mendlength, 0));

                                                    apkPackageName = gamesList.get(k).getApkName();
                                                }
                                            }
                                        }else {
                                            status2 = "下载";
                                        }

                                        gameDatas = new GameAllListDatas(gameID, gameName, pinying, size, playerNubmer, "无", "wu",
                                                1, imgUrl, false, false, downloadUrl, 0, 0, progress,
                                                status2, apkPackageName);
                                        gameDatasList4.add(gameDatas);
                                    }
                                }
                            }
                            // The fields are assigned on the main thread, where the click
                            // listeners and receiver read them. Message 1 is queued on the same
                            // looper after the swap, so binding always sees the new lists.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    HandpickGameActivity.this.gameTypeList = gameTypeList;
                                    HandpickGameActivity.this.gameDatasList = gameDatasList;
                                    HandpickGameActivity.this.gameDatasList2 = gameDatasList2;
                                    HandpickGameActivity.this.gameDatasList3 = gameDatasList3;
                                    HandpickGameActivity.this.gameDatasList4 = gameDatasList4;
                                    HandpickGameActivity.this.gameNubmerList = gameNubmerList;
                                    handler.sendEmptyMessage(1);
                                }
                            });
                        }else {
                            // A non-zero status shows the server's own msg.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = msg;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure shows the same fixed text as a reply that is not JSON.
                        Message message = new Message();
                        message.what = 2;
                        message.obj = "网络错误";
                        handler.sendMessage(message);
                    }
                }else {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = "网络错误";
                    handler.sendMessage(message);
                }

            }
        }).start();

    }




    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    private void comeToGameDetail(GameAllListDatas bean){
        // Opens the detail screen with flag "1" and the clicked game under "fileInfo", the same
        // key the broadcasts below use for their game object.
        Intent intent = new Intent();
        intent.setClass(HandpickGameActivity.this, GameDetaileActivity.class);
        intent.putExtra("flag","1");
        intent.putExtra("fileInfo", bean);
        startActivity(intent);
    }


    /**
     * Registered without a scheduler, so onReceive runs on the main thread and never runs
     * alongside the handler. Until the first successful load, every broadcast is ignored by the
     * null check.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (gameDatasList == null) {
                return;
            }
            if (intent.getAction().equals("ACTION_UPDATE")) {
                // Missing extras fall back to 0 progress and id -1, which matches only a game
                // whose id is -1.
                float finished = intent.getFloatExtra("finished", 0);
                int id = intent.getIntExtra("id", -1);
                // A game listed in several sections is updated in each of them, and updataProgress
                // runs once for every entry that matches.
                if (gameDatasList.size()>0){
                    for (int i=0;i<gameDatasList.size();i++){
                        if (gameDatasList.get(i).getGameID() == id){
                            if (gameCenterAdapter1!=null){
                                gameCenterAdapter1.updataProgress(id,finished);
                            }
                        }
                    }
                }

                for (int i=0;i<gameDatasList2.size();i++){
                    if (gameDatasList2.get(i).getGameID() == id){
                        if (gameCenterAdapter2!=null){
                            gameCenterAdapter2.updataProgress(id,finished);
                        }
                    }
                }

                for (int i=0;i<gameDatasList3.size();i++){
                    if (gameDatasList3.get(i).getGameID() == id){
                        if (gameCenterAdapter3!=null){
                            gameCenterAdapter3.updataProgress(id,finished);
                        }
                    }
                }
                for (int i=0;i<gameDatasList4.size();i++){
                    if (gameDatasList4.get(i).getGameID() == id){
                        if (gameCenterAdapter4!=null){
                            gameCenterAdapter4.updataProgress(id,finished);
                        }
                    }
                }

            } else if(intent.getAction().equals("ACTION_FINISH")){
                // 修改进度 更新ui  最后请带上ID
                GameAllListDatas fileInfo = (GameAllListDatas) intent
                        .getSerializableExtra("fileInfo");
                // Progress is forced to 100 in every section holding the game; completion does not
                // carry a value of its own.
                int id = intent.getIntExtra("id", -1);
                Log.i("游戏下载完成",fileInfo.getName());
                for (int i=0;i<gameDatasList.size();i++){
                    if (gameDatasList.get(i).getGameID() == id){
                        gameCenterAdapter1.updataProgress(id,100);
                    }
                }
                for (int i=0;i<gameDatasList2.size();i++){
                    if (gameDatasList2.get(i).getGameID() == id){
                        gameCenterAdapter2.updataProgress(id,100);
                    }
                }
                for (int i=0;i<gameDatasList3.size();i++){
                    if (gameDatasList3.get(i).getGameID() == id){
                        gameCenterAdapter3.updataProgress(id,100);
                    }
                }
                for (int i=0;i<gameDatasList4.size();i++){
                    if (gameDatasList4.get(i).getGameID() == id){
                        gameCenterAdapter4.updataProgress(id,100);
                    }
                }

                // The path is the external storage root plus the game's pinyin name and ".apk",
                // the same name shape initDates derives from the game name.
                pathCa = Environment.getExternalStorageDirectory()+"/"+fileInfo.getPinying()+".apk";//下载文件的完整路径
                Log.i("下载完成",fileInfo.getPinying()+".apk");
                // The report runs on its own thread while installation starts at once, so neither
                // waits for the other.
                postDownloadFinish(String.valueOf(id));
                checkIsAndroidO();

            }else if(intent.getAction().equals("ACTION_INSTALLED")){
                // 更新安装状态
                String apkName = intent.getStringExtra("apkName");
                // The database is reloaded so the installed package name can be mapped back to a
                // game id; every record with that apk name has its game's cards updated in each
                // section that lists it.
                gamesList = databaseHelper.getAllContacts();//获取数据库数据
                for (int i=0;i<gamesList.size();i++){
                    if (gamesList.get(i).getApkName().equals(apkName)){
                        int id = gamesList.get(i).getGameid();
                        for (int j=0;j<gameDatasList.size();j++){
                            if (gameDatasList.get(j).getGameID() == id){
                                gameCenterAdapter1.updataStatus(id,apkName);
                            }
                        }
                        for (int j=0;j<gameDatasList2.size();j++){
                            if (gameDatasList2.get(j).getGameID() == id){
                                gameCenterAdapter2.updataStatus(id,apkName);
                            }
                        }
                        for (int j=0;j<gameDatasList3.size();j++){
                            if (gameDatasList3.get(j).getGameID() == id){
                                gameCenterAdapter3.updataStatus(id,apkName);
                            }
                        }
                        for (int j=0;j<gameDatasList4.size();j++){
                            if (gameDatasList4.get(j).getGameID() == id){
                                gameCenterAdapter4.updataStatus(id,apkName);
                            }
                        }
                    }
                }


            }else if(intent.getAction().equals("ACTION_DELETED")){
                GameAllListDatas fileInfo = (GameAllListDatas) intent
                        .getSerializableExtra("fileInfo");
                // Delete, failure and stop events below all follow the same lookup by id across
                // the four sections; they differ only in the adapter method they call.
                int id = intent.getIntExtra("id", -1);
                for (int i=0;i<gameDatasList.size();i++){
                    if (gameDatasList.get(i).getGameID() == id){
                        gameCenterAdapter1.deleteApk(id);
                    }
                }
                for (int i=0;i<gameDatasList2.size();i++){
                    if (gameDatasList2.get(i).getGameID() == id){
                        gameCenterAdapter2.deleteApk(id);
                    }
                }
                for (int i=0;i<gameDatasList3.size();i++){
                    if (gameDatasList3.get(i).getGameID() == id){
                        gameCenterAdapter3.deleteApk(id);
                    }
                }
                for (int i=0;i<gameDatasList4.size();i++){
                    if (gameDatasList4.get(i).getGameID() == id){
                        gameCenterAdapter4.deleteApk(id);
                    }
                }
            }else if(intent.getAction().equals("ACTION_DOWNLOAD_FAIL")){
                GameAllListDatas fileInfo = (GameAllListDatas) intent
                        .getSerializableExtra("fileInfo");
                // Same lookup as for deletion, forwarding the failed game's id to resetApk in each
                // section that lists it.
                int id = intent.getIntExtra("id", -1);
                for (int i=0;i<gameDatasList.size();i++){
                    if (gameDatasList.get(i).getGameID() == id){
                        gameCenterAdapter1.resetApk(id);
                    }
                }
                for (int i=0;i<gameDatasList2.size();i++){
                    if (gameDatasList2.get(i).getGameID() == id){
                        gameCenterAdapter2.resetApk(id);
                    }
                }
                for (int i=0;i<gameDatasList3.size();i++){
                    if (gameDatasList3.get(i).getGameID() == id){
                        gameCenterAdapter3.resetApk(id);
                    }
                }
                for (int i=0;i<gameDatasList4.size();i++){
                    if (gameDatasList4.get(i).getGameID() == id){
                        gameCenterAdapter4.resetApk(id);
                    }
                }
            }else if(intent.getAction().equals("ACTION_STOPD")){
                GameAllListDatas fileInfo = (GameAllListDatas) intent
                        .getSerializableExtra("fileInfo");
                // Same lookup as for deletion, forwarding the game's id to stopApk in each section
                // that lists it.
                int id = intent.getIntExtra("id", -1);
                for (int i=0;i<gameDatasList.size();i++){
                    if (gameDatasList.get(i).getGameID() == id){
                        gameCenterAdapter1.stopApk(id);
                    }
                }
                for (int i=0;i<gameDatasList2.size();i++){
                    if (gameDatasList2.get(i).getGameID() == id){
                        gameCenterAdapter2.stopApk(id);
                    }
                }
                for (int i=0;i<gameDatasList3.size();i++){
                    if (gameDatasList3.get(i).getGameID() == id){
                        gameCenterAdapter3.stopApk(id);
                    }
                }
                for (int i=0;i<gameDatasList4.size();i++){
                    if (gameDatasList4.get(i).getGameID() == id){
                        gameCenterAdapter4.stopApk(id);
                    }
                }
            }
        }

    };

    /**
     * Sends the user id, sid and game id as query parameters and ignores the reply. Nothing is
     * sent when GetUserInfo returns null.
     */
    private void postDownloadFinish(String gameId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo info = GetUserInfoUtlis.GetUserInfo(HandpickGameActivity.this);
                if (info != null){
                    HttpUtils.sendGetMessage("https://service.example/app/setting/download_game?user_id=" + info.getUserId()+"&sid="+ info.getSid()+"&game_id="+gameId);
                }
            }
        }).start();
    }

    private void checkIsAndroidO() {
        // API 26 is Android 8.0, from which an app needs the per-app unknown-sources permission to
        // start a package install.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                InstallApkTools.installApk(this,pathCa);
            } else {
                //请求安装未知应用来源的权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                // Opens that permission's settings page for this package. onActivityResult checks
                // again on return under the same request code, 10012.
                startActivityForResult(intent, 10012);
            }
        } else {
            InstallApkTools.installApk(this,pathCa);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10010 installs if the first result is granted; otherwise it opens the general
        // unknown-sources settings and returns through the same 10012 path as checkIsAndroidO.
        switch (requestCode) {
            case 10010:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    InstallApkTools.installApk(this,pathCa);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    startActivityForResult(intent, 10012);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted, since the settings page itself decides nothing. The
        // permission is queried again, and if it is still denied, no install starts.
        if (requestCode == 10012) {
            // Below API 26 this branch does nothing, but that path already installed directly in
            // checkIsAndroidO without opening settings.
            if (Build.VERSION.SDK_INT >= 26 && getPackageManager().canRequestPackageInstalls()) {
                InstallApkTools.installApk(this,pathCa);
            }
        }
    }
}
