/*
 * Lists the games recorded in the local game database and keeps their download progress current
 * from broadcasts. onCreate builds the database helper, finds the RecyclerView, loads every stored
 * game into a MyGamesAdapter, and only then registers mReceiver for the download actions. Update
 * broadcasts carry a game id and a progress value, which the adapter applies to the matching row.
 * Finish broadcasts set that row to 100 and show a toast with the game's name; stop broadcasts set
 * it to 继续. The receiver stays
 * registered until onDestroy, so progress keeps being applied while this screen is in the
 * background.
 */
package com.garterix.studentgroup.game;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.packback.adapter.MyGamesAdapter;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;

import java.util.List;

public class DownloadGameLoading extends Activity {
    GameDatabaseHelper helper = null;
    Cursor cursor = null;
    private ListView lv;
    private MyGamesAdapter adapter;
    private List<MyGames> gamesList;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_game_loading);
        // Must come before initDatas, which reads all games through this helper.
        helper = new GameDatabaseHelper(this);
        initView();
        // The list is loaded only once here; after that, changes reach the rows only through the
        // receiver.
        initDatas();
        IntentFilter filter=new IntentFilter();
        filter.addAction("ACTION_FINISH");
        filter.addAction("ACTION_UPDATE");
        filter.addAction("ACTION_STOP");
        filter.addAction("ACTION_START");
        filter.addAction("ACTION_INSTALLED");
        filter.addAction("ACTION_STOPD");
        // Registered after initDatas, so an incoming broadcast finds the adapter already built;
        // the null checks inside the receiver cover any other timing.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first start.
        DataCollectionUtils.postDataMsg(2,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mReceiver!=null){
            // Any exception from unregistering is swallowed so that destruction carries on.
            try {
                unregisterReceiver(mReceiver);
            }catch (Exception e){

            }
        }
    }
    private void initView() {
        lv = (ListView) findViewById(R.id.lv_download_game_loading);
    }

    private void initDatas() {
        if (cursor != null) {
            stopManagingCursor(cursor);
            cursor.close();
        }
        gamesList = helper.getAllContacts();
        // Logs each stored record's name, id, lengths, status, logo and download URL; the loop
        // does not change the list.
        for (int i = 0; i < gamesList.size(); i++) {
            Log.i("游戏名", gamesList.get(i).getGameName());
            Log.i("游戏id", gamesList.get(i).getGameid() + "");
            Log.i("游戏起始大小", gamesList.get(i).getLength() + "");
            Log.i("游戏大小", gamesList.get(i).getEndLength() + "");
            Log.i("游戏状态", gamesList.get(i).getStatu());
            Log.i("游戏logo", gamesList.get(i).getImageUrl());
            Log.i("下载链接", gamesList.get(i).getGameUrl());
        }
        adapter = new MyGamesAdapter(DownloadGameLoading.this, gamesList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Created along with the activity instance, so it already exists when onCreate registers it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() { //广播接收器
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_UPDATE")) {
                // Missing extras fall back to a progress of 0 and an id of -1, and an id of -1 is
                // passed to the adapter unchanged.
                float finished = intent.getFloatExtra("finished", 0);
                int id = intent.getIntExtra("id", -1);
                Log.i("刷新view", "下载id:" + id + "\n" + "下载量:" + finished);
                if (null != adapter) {
                    /**
                     * 利用每次接受的广播更新UI上的进度条
                     */
                    adapter.updataProgress(id, finished);
                }
            } else if (intent.getAction().equals("ACTION_FINISH")) {
                GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
                int id = intent.getIntExtra("id", -1);
                if (null != adapter) {
                    // A finished download is forced to 100, whatever the last update value was.
                    adapter.updataProgress(id, 100);
                }
                // The toast uses the application context, which outlives this activity.
                Toast.makeText(getApplicationContext(), fileInfo.getName() + "下载完成", Toast.LENGTH_SHORT).show();
            }
            //更新状态
            else if (intent.getAction().equals("ACTION_INSTALLED")) {
                String apkName = intent.getStringExtra("apkName");
                //根据游戏apkName,得到gameid
                gamesList=helper.getAllContacts();
                for (int i = 0; i <gamesList.size() ; i++) {
                    if(gamesList.get(i).getApkName().equals(apkName)){
                        int gameid=gamesList.get(i).getGameid();
                        if(null!=adapter){
                            adapter.upDataStatus(gameid,apkName);
                        }
                        return;
                    }
                }
            } else if (intent.getAction().equals("ACTION_STOPD")) {
                if (null != adapter) {
                    adapter.stopApk(intent.getIntExtra("id", -1));
                }
            }
        }
        ;
    };
}
