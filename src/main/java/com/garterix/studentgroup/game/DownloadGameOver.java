/*
 * Shows the games returned by getStatueGames from the local game database in a ListView. The query
 * runs once in initView during onCreate, and OverGamesAdapter receives both the list and the
 * ListView itself. Nothing reloads the list on resume, so database changes appear only when the
 * activity is created again.
 */
package com.garterix.studentgroup.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.packback.adapter.OverGamesAdapter;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;

import java.util.ArrayList;
import java.util.List;

public class DownloadGameOver extends Activity {
    ListView listView;
    private OverGamesAdapter overGamesAdapter;
    private List<MyGames> overGameList;
    private GameDatabaseHelper gameDatabaseHelper;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_game_over);
        gameDatabaseHelper=new GameDatabaseHelper(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the same call the loading screen makes.
        DataCollectionUtils.postDataMsg(2,this);
    }

    private void initView() {
        listView=(ListView)findViewById(R.id.lv_download_game_over);
        overGameList=new ArrayList<>();
        overGameList=gameDatabaseHelper.getStatueGames();
        // The adapter receives the ListView as well as the data, in addition to being set on it on
        // the next line.
        overGamesAdapter = new OverGamesAdapter(DownloadGameOver.this, overGameList,listView);
        listView.setAdapter(overGamesAdapter);
        // Asks the list to measure and lay out again with the new adapter, before the data-change
        // notice that follows.
        listView.requestLayout();
        overGamesAdapter.notifyDataSetChanged();

    }
}
