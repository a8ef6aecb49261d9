/*
 * Shows the game hall: a list of every game from the server, grouped under letter headers by the
 * pinyin of each name, with a side letter bar for jumping between groups. Each time the screen
 * resumes, the locally stored download records are reloaded and a worker thread fetches the game
 * list. The worker merges each game with its record's status, progress and package name, then
 * hands the results to the main-thread handler, which sorts, groups and binds them to the adapter.
 * A broadcast receiver takes download progress, completion and install events and passes them to
 * the adapter. A finished download starts an install that may first go through the unknown-sources
 * permission and the settings screen.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.adapter.AllGamesAdapter;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.welfare.data.Constants;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;
import com.garterix.studentgroup.welfare.data.SideBar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllGameActivity extends Activity {

    private SideBar sideBar;
    private TextView tvSideBar;
    private ListView listView;
    private RelativeLayout rlErrorResult;
    private ImageView imageErrorResult;
    private TextView tvErrorResult;

    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Set by a pull-down or pull-up gesture so that the handler knows to call refreshFinish on the
     * refresh layout; each handler branch clears it again after doing so.
     */
    private boolean isRefresh = false;
    /**
     * Download URLs in the order the server sent them, assigned on the main thread from the
     * worker's results.
     */
    private List<String> listUrl;

    private AllGamesAdapter adapter;
    /**
     * Flat list of parsed games, replaced on the main thread just before message 1 is handled and
     * then sorted in place by PinyinComparator.
     */
    private List<GameAllListDatas> gameAllListDatasList;
    /**
     * The list actually shown: header rows plus game rows in sorted order. The side bar, item
     * clicks and the adapter all index into it, so positions here are list positions.
     */
    private List<GameAllListDatas> newgameAllListDatasList;


    //管理数据库
    private GameDatabaseHelper databaseHelper;
    // My Games Model
    private List<MyGames> gamesList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);

        initView();

        // Download progress, completion and install events arrive as broadcasts with these
        // actions; mReceiver tells them apart by action string.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_FINISH");
        intentFilter.addAction("ACTION_UPDATE");
        intentFilter.addAction("ACTION_STOP");
        intentFilter.addAction("ACTION_START");
        intentFilter.addAction("ACTION_INSTALLED");
        //注册广播，用以监听下载情况
        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The receiver's install branch reads databaseHelper. Broadcasts reach it on the main
        // thread, which is still busy in onCreate here, so creating the helper after registering
        // does not leave a gap.
        databaseHelper = new GameDatabaseHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //埋点 平均时间游戏大厅
        DataCollectionUtils.postDataMsg(2, AllGameActivity.this);

        if (cursor != null) {
            stopManagingCursor(cursor);
            cursor.close();
        }
        //查询下载的游戏
        gamesList = databaseHelper.getAllContacts();
        // Logs each stored game name; the list comes back from the helper and is looped over, so
        // an empty table just logs nothing.
        for (int i = 0; i < gamesList.size(); i++) {
            Log.i("游戏名", gamesList.get(i).getGameName());
        }
        // gamesList must be reloaded first, because the fetch thread copies this field to merge
        // local download status into each server entry.
        initDatas();
    }

    Cursor cursor = null;

    /**
     * Finds views and wires listeners; called once from onCreate before any data exists, so every
     * listener checks or relies on data set later by the handler.
     */
    private void initView() {
        sideBar = findViewById(R.id.sidebar_all_games);
        tvSideBar = findViewById(R.id.tv_sidebar_toast);
        sideBar.setTextDialog(tvSideBar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final int s) {
                // The listener gives an index into Constants.SIDE_BAR_LETTERS, which turns the
                // touched position into the letter text to look for.
                String str = Constants.SIDE_BAR_LETTERS[s];
                Log.i("点击了字母", str);
                // Before the first successful load there is nothing to jump to, so the touch is
                // ignored.
                if (newgameAllListDatasList == null) {
                    return;
                }
                //根据手指滑动的 位置 与字母相同的游戏排在第一位
                for (int i = 0; i < newgameAllListDatasList.size(); i++) {
                    // Header rows carry the uppercase initial as their name, so the first row
                    // whose name equals the letter is that letter's header. For example, touching
                    // "B" finds the "B" header and scrolls to its position.
                    if (newgameAllListDatasList.get(i).getName().equals(str)) {
                        Log.i("IF点击了字母", i + "");
                        final int finalI = i;
                        // setSelection is posted to the list view so it runs after any pending
                        // layout pass.
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelection(finalI);
                            }
                        });
                        tvSideBar.setVisibility(View.VISIBLE);
                        break;
                    } else if (i == newgameAllListDatasList.size() - 1) {
                        tvSideBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        listView = findViewById(R.id.lv_all_games);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(AllGameActivity.this, GameDetaileActivity.class);
                intent.putExtra("flag", "1");
                // Passes whatever row was tapped at that position, header rows included, to the
                // detail screen with flag "1".
                intent.putExtra("fileInfo", (Serializable) newgameAllListDatasList.get(position));
                startActivity(intent);
            }
        });

        rlErrorResult = findViewById(R.id.rl_all_game_error_result);
        // Tapping the error or empty-result panel fetches the list again.
        rlErrorResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
            }
        });
        imageErrorResult = findViewById(R.id.image_all_game_error_result);
        tvErrorResult = findViewById(R.id.tv_all_game_error);
        //刷新
        pullToRefreshLayout = findViewById(R.id.refresh_all_game);
        // Both gestures reload the whole list from the server; neither adds a page.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                initDatas();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                initDatas();
            }
        });
    }

    /**
     * Fetches the game list on a new thread and reports only through handler messages. What 1
     * means a non-empty list, 2 a server status other than 0 with its msg, 3 a failed request, a
     * non-JSON body or a parse error, and 4 an empty games array. Each call starts its own thread,
     * so overlapping refreshes can each post results.
     */
    private void initDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The user path suffix from GetUserInfoUtlis is appended directly to the list
                // endpoint.
                String s = HttpUtils.sendGetMessage("https://api.example/app/game/list" + GetUserInfoUtlis.UserPath(AllGameActivity.this, null));
                Log.i("全部游戏", s);
                // A body that fails the JSON check, or is empty, is treated as a network error
                // (message 3).
                if (Gson.isJson(s) && !TextUtils.isEmpty(s)) {
                    final List<Integer> listInt = new ArrayList<>();
                    final List<String> listUrl = new ArrayList<>();
                    final List<GameAllListDatas> gameAllListDatasList = new ArrayList<>();
                    // Captures the activity's download records once at thread start, so a reload
                    // of the field while the thread runs does not change this pass.
                    List<MyGames> gamesList = AllGameActivity.this.gamesList;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int status = jsonObject.getInt("status");
                        String msg = jsonObject.getString("msg");

                        // Only status 0 counts as success; any other status sends the server's msg
                        // text to be shown as a toast.
                        if (status == 0) {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            JSONArray gamesArray = dataJsonObject.getJSONArray("games");
                            // An empty games array goes to the no-data view instead of building an
                            // empty list.
                            if (gamesArray.length() > 0) {
                                for (int i = 0; i < gamesArray.length(); i++) {
                                    JSONObject typeJsonObject = gamesArray.getJSONObject(i);
                                    int gameID = typeJsonObject.getInt("id");
                                    String gameName = typeJsonObject.getString("name");
                                    String pingying = HanziToPinYin.getPingYin(gameName);
                                    String gameSize = typeJsonObject.getString("size");
                                    int gamePlayer = typeJsonObject.getInt("player_cnt");
                                    String gameMake = typeJsonObject.getString("intro");
                                    String gamePath = typeJsonObject.getString("image_url");
                                    boolean NewGame = typeJsonObject.getBoolean("is_new");
                                    boolean HotGame = typeJsonObject.getBoolean("is_hot");
                                    String type = typeJsonObject.getString("str_type");
                                    String downLoadUrl = typeJsonObject.getString("download_url");
                                    //处理已下载游戏
                                    String status1 = "下载";
                                    float progress = 0.0f;
                                    String apkPackName = "";
                                    // Looks for a local download record with the same game id. If
                                    // several records match, the last one in the list decides the
                                    // status, progress and package name.
                                    for (int j = 0; j < gamesList.size(); j++) {
                                        if (gamesList.get(j).getGameid() == gameID) {
                                            status1 = gamesList.get(j).getStatu();
                                            DecimalFormat df = new DecimalFormat("##0.00");
                                            // The stored byte counts are turned into megabytes and
                                            // rounded to two decimals through DecimalFormat, then
                                            // parsed back with ConvertUtil.
                                            float startLength = (float) gamesList.get(j).getLength() / (1024 * 1024);
                                            float endLendth = (float) gamesList.get(j).getEndLength() / (1024 * 1024);
                                            String starts = df.format(startLength);
                                            String ends = df.format(endLendth);

                                            // The percentage is cut to a whole number by the int
                                            // cast. For example, 5,242,880 of 10,485,760 bytes
                                            // gives "5.00" and "10.00", so 5.00 × 100 / 10.00 = 50
                                            // and progress is 50.0.
                                            progress = (int) ((ConvertUtil.convertToFloat(starts, 0.0F) * 100) / (ConvertUtil.convertToFloat(ends, 0.0F)));
                                            apkPackName = gamesList.get(j).getApkName();
                                        }
                                    }
                                    // Every server game becomes a game row (type 1), with the
                                    // pinyin of its name kept for sorting and grouping and the
                                    // merged download status, progress and package name.
                                    GameAllListDatas gameAllListDatas = new GameAllListDatas(gameID, gameName, pingying,
                                            gameSize, gamePlayer, gameMake, type, 1, gamePath, NewGame, HotGame, downLoadUrl, 0, 0, progress, status1, apkPackName);
                                    gameAllListDatasList.add(gameAllListDatas);
                                    listUrl.add(downLoadUrl);
                                    listInt.add(gameID);
                                }
                                //控件加载
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This runnable and message 1 go to the same handler queue
                                        // in order, so these fields are replaced before case 1
                                        // reads them.
                                        AllGameActivity.this.listInt = listInt;
                                        AllGameActivity.this.listUrl = listUrl;
                                        AllGameActivity.this.gameAllListDatasList = gameAllListDatasList;
                                    }
                                });
                                // Message 1 runs the sort, grouping and binding on the main
                                // thread.
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(4);
                            }
                        } else {
                            // The server's msg travels in obj; case 2 calls toString on it for the
                            // toast.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = msg;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A missing or mistyped key anywhere in the response drops the whole list
                        // and shows the network error view.
                        handler.sendEmptyMessage(3);
                    }
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Created during field setup on the main thread, so it uses the main looper and every case may
     * touch views. Returning false only signals that the callback did not fully handle the
     * message.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A successful load hides any earlier error panel; a refresh gets
                    // refreshFinish(0), while every failure case passes 1.
                    rlErrorResult.setVisibility(View.GONE);
                    if (isRefresh) {
                        isRefresh = false;
                        pullToRefreshLayout.refreshFinish(0);
                    }
                    //获取列表中的全部游戏名
                    for (int i = 0; i < gameAllListDatasList.size(); i++) {
                        Log.i("游戏名", gameAllListDatasList.get(i).getName());
                    }

                    //游戏名排序
                    Collections.sort(gameAllListDatasList, new PinyinComparator());
                    //按首字母插入分组标题
                    newAllIdList = new ArrayList<>();
                    newgameAllListDatasList = new ArrayList<>();
                    // Counts letter groups while the rows are built; it starts at 1 for the first
                    // group.
                    alphabet = 1;
                    for (int i = 0; i < gameAllListDatasList.size(); i++) {
                        // The first game always opens a group, so a header is built from its
                        // pinyin initial before the game row itself.
                        if (i == 0) {
                            gameName = ("" + gameAllListDatasList.get(0).getPinying().charAt(0)).trim().toUpperCase();
                            gamePy = gameName;
                            type = 0;
                            gameId = gameAllListDatasList.get(0).getGameID();
                            gameSize = gameAllListDatasList.get(0).getSize();
                            gamePlayer = gameAllListDatasList.get(0).getPlayer();
                            gameMake = gameAllListDatasList.get(0).getMake();
                            gameType = gameAllListDatasList.get(0).getGameType();
                            path = gameAllListDatasList.get(0).getPath();
                            NewGame = gameAllListDatasList.get(0).getNewGame();
                            HotGame = gameAllListDatasList.get(0).getHotGame();
                            downloadUrl = gameAllListDatasList.get(0).getGameDownloadUrl();
                            progress = gameAllListDatasList.get(0).getProgress();
                            statu = gameAllListDatasList.get(0).getStatus();
                            apkPackName = gameAllListDatasList.get(0).getApkPackageName();

                            // The header copies the first game's id and details but has type 0 and
                            // the uppercase initial as both name and pinyin. Its entry in
                            // newAllIdList is 0 rather than a game id.
                            gameAllListDatas = new GameAllListDatas(gameId, gameName, gamePy, gameSize, gamePlayer, gameMake, gameType, 0, path, NewGame, HotGame, downloadUrl, 0, 0, progress, statu, apkPackName);
                            newgameAllListDatasList.add(gameAllListDatas);
                            newAllIdList.add(0);

                            // Reloads the scratch fields with the game's own values so the shared
                            // add at the end of the loop appends the real game row after its
                            // header.
                            gameId = gameAllListDatasList.get(0).getGameID();
                            gameName = gameAllListDatasList.get(0).getName();
                            gamePy = gameAllListDatasList.get(0).getPinying();
                            gameSize = gameAllListDatasList.get(0).getSize();
                            gamePlayer = gameAllListDatasList.get(0).getPlayer();
                            gameMake = gameAllListDatasList.get(0).getMake();
                            gameType = gameAllListDatasList.get(0).getGameType();
                            type = gameAllListDatasList.get(0).getType();
                            path = gameAllListDatasList.get(0).getPath();
                            NewGame = gameAllListDatasList.get(0).getNewGame();
                            HotGame = gameAllListDatasList.get(0).getHotGame();
                            downloadUrl = gameAllListDatasList.get(0).getGameDownloadUrl();
                            startLength = gameAllListDatasList.get(0).getStartLength();
                            endLength = gameAllListDatasList.get(0).getEndLendth();
                            progress = gameAllListDatasList.get(0).getProgress();
                            statu = gameAllListDatasList.get(0).getStatus();
                            apkPackName = gameAllListDatasList.get(0).getApkPackageName();
                        } else if (i > 0) {
                            // Every later game is compared with the game just before it in sorted
                            // order; a different first pinyin character starts a new group.
                            int ii = i - 1;
                            char prevPy = ' ', nowPy = ' ';
                            // Both characters stay as spaces if a first character cannot be read,
                            // for example on an empty pinyin string, so two such neighbours count
                            // as the same group.
                            try {
                                prevPy = gameAllListDatasList.get(ii).getPinying().charAt(0);
                                nowPy = gameAllListDatasList.get(i).getPinying().charAt(0);
                            } catch (Exception e) {
                            }

                            // The raw characters are compared here, while the comparator
                            // uppercases them, so "a" and "A" initials produce separate headers.
                            // For example, sorted pinyin "anqi", "baidu", "bing" gives the rows A,
                            // anqi, B, baidu, bing, and newAllIdList [0, idA, 0, idB1, idB2].
                            if (nowPy != prevPy) {
                                alphabet++;
                                gameName = ("" + nowPy).trim().toUpperCase();
                                type = 0;
                                gamePy = gameName;

                                gameId = gameAllListDatasList.get(i).getGameID();
                                gameSize = gameAllListDatasList.get(i).getSize();
                                gamePlayer = gameAllListDatasList.get(i).getPlayer();
                                gameMake = gameAllListDatasList.get(i).getMake();
                                gameType = gameAllListDatasList.get(i).getGameType();
                                path = gameAllListDatasList.get(i).getPath();
                                NewGame = gameAllListDatasList.get(i).getNewGame();
                                HotGame = gameAllListDatasList.get(i).getHotGame();
                                downloadUrl = gameAllListDatasList.get(i).getGameDownloadUrl();
                                startLength = gameAllListDatasList.get(i).getStartLength();
                                endLength = gameAllListDatasList.get(i).getEndLendth();
                                progress = gameAllListDatasList.get(i).getProgress();
                                statu = gameAllListDatasList.get(i).getStatus();
                                apkPackName = gameAllListDatasList.get(i).getApkPackageName();

                                gameAllListDatas = new GameAllListDatas(gameId, gameName, gamePy, gameSize, gamePlayer, gameMake, gameType, type, path, NewGame, HotGame, downloadUrl, 0, 0, progress, statu, apkPackName);
                                newgameAllListDatasList.add(gameAllListDatas);
                                newAllIdList.add(0);

                                gameId = gameAllListDatasList.get(i).getGameID();
                                gameName = gameAllListDatasList.get(i).getName();
                                gamePy = gameAllListDatasList.get(i).getPinying();
                                gameSize = gameAllListDatasList.get(i).getSize();
                                gamePlayer = gameAllListDatasList.get(i).getPlayer();
                                gameMake = gameAllListDatasList.get(i).getMake();
                                gameType = gameAllListDatasList.get(i).getGameType();
                                path = gameAllListDatasList.get(i).getPath();
                                type = gameAllListDatasList.get(i).getType();
                                NewGame = gameAllListDatasList.get(i).getNewGame();
                                HotGame = gameAllListDatasList.get(i).getHotGame();
                                downloadUrl = gameAllListDatasList.get(i).getGameDownloadUrl();
                                startLength = gameAllListDatasList.get(i).getStartLength();
                                endLength = gameAllListDatasList.get(i).getEndLendth();
                                progress = gameAllListDatasList.get(i).getProgress();
                                statu = gameAllListDatasList.get(i).getStatus();
                                apkPackName = gameAllListDatasList.get(i).getApkPackageName();
                            } else {
                                // Same group as the previous game: no header, only the scratch
                                // fields are refilled for the shared add below.
                                gameId = gameAllListDatasList.get(i).getGameID();
                                gameName = gameAllListDatasList.get(i).getName();
                                gamePy = gameAllListDatasList.get(i).getPinying();
                                gameSize = gameAllListDatasList.get(i).getSize();
                                gamePlayer = gameAllListDatasList.get(i).getPlayer();
                                gameMake = gameAllListDatasList.get(i).getMake();
                                gameType = gameAllListDatasList.get(i).getGameType();
                                path = gameAllListDatasList.get(i).getPath();
                                type = gameAllListDatasList.get(i).getType();
                                NewGame = gameAllListDatasList.get(i).getNewGame();
                                HotGame = gameAllListDatasList.get(i).getHotGame();
                                downloadUrl = gameAllListDatasList.get(i).getGameDownloadUrl();
                                startLength = gameAllListDatasList.get(i).getStartLength();
                                endLength = gameAllListDatasList.get(i).getEndLendth();
                                progress = gameAllListDatasList.get(i).getProgress();
                                statu = gameAllListDatasList.get(i).getStatus();
                                apkPackName = gameAllListDatasList.get(i).getApkPackageName();

                            }
                        }

                        // Runs once per game in every branch, so each server game appears exactly
                        // once, after any header built for it in the same pass.
                        gameAllListDatas = new GameAllListDatas(gameId, gameName, gamePy, gameSize, gamePlayer, gameMake, gameType, type, path, NewGame, HotGame, downloadUrl, 0, 0, progress, statu, apkPackName);
                        newgameAllListDatasList.add(gameAllListDatas);
                        newAllIdList.add(gameId);
                    }

                    for (int i = 0; i < newgameAllListDatasList.size(); i++) {
                        Log.i("游戏名称", newgameAllListDatasList.get(i).getName());
                        Log.i("item个数", i + "");
                    }

                    //listview加载
                    adapter = new AllGamesAdapter(AllGameActivity.this, newgameAllListDatasList);
                    // A new adapter is created on every successful load, so the receiver's later
                    // progress and status updates go to this latest instance.
                    listView.setAdapter(adapter);
                    listView.requestLayout();
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    if (isRefresh) {
                        isRefresh = false;
                        pullToRefreshLayout.refreshFinish(1);
                    }
                    Toast toast1 = Toast.makeText(AllGameActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                    break;
                case 3:
                    if (isRefresh) {
                        isRefresh = false;
                        pullToRefreshLayout.refreshFinish(1);
                    }
                    rlErrorResult.setVisibility(View.VISIBLE);
                    imageErrorResult.setImageResource(R.drawable.icon_net_error);
                    tvErrorResult.setText("网络出错，点击屏幕可刷新重试");
                    break;
                case 4://未获得到数据
                    if (isRefresh) {
                        isRefresh = false;
                        pullToRefreshLayout.refreshFinish(1);
                    }
                    rlErrorResult.setVisibility(View.VISIBLE);
                    imageErrorResult.setImageResource(R.drawable.no_result);
                    tvErrorResult.setText("暂无数据，点击屏幕可刷新重试");
                    break;
            }
            return false;
        }
    });

    /**
     * Scratch values the grouping loop in case 1 fills before each row is built; they only keep
     * meaning inside one run of that loop.
     */
    private int gameId, type;
    private String gameName, gamePy, gameSize, gameMake, gameType, path, downloadUrl, statu, apkPackName;
    private int gamePlayer;
    private boolean NewGame, HotGame;
    private float progress;
    private GameAllListDatas gameAllListDatas;
    /**
     * startLength and endLength are read from each game during grouping, but every row is built
     * with 0 for both lengths; progress carries the download state instead.
     */
    private float endLength;
    private long startLength;
    private List<Integer> listInt;
    /**
     * Number of letter groups found in the last grouping pass.
     */
    private int alphabet;
    /**
     * Parallel to newgameAllListDatasList: 0 for a header row, the game id for a game row.
     */
    private List<Integer> newAllIdList;


    /**
     * Runs on the main thread for the actions registered in onCreate. Every branch that touches
     * the adapter checks it first, because events can arrive before the first list loads.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress updates carry the game id and a float "finished" value, which the adapter
            // applies to that game's row.
            if (intent.getAction().equals("ACTION_UPDATE")) {
                float finished = intent.getFloatExtra("finished", 0.0f);//获取已经下载的进度
                int id = intent.getIntExtra("id", -1);

                if (adapter != null) {
                    adapter.updataProgress(id, finished);//更新进度条
                }
            } else if (intent.getAction().equals("ACTION_FINISH")) {
                // The finished file info is read from the intent and its pinyin names the APK. The
                // adapter row is forced to 100 percent first.
                GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");//获取下载完成的文件
                final int id = intent.getIntExtra("id", -1);
                if (adapter != null) {
                    adapter.updataProgress(id, 100.0f);
                }
                //进行提示安装
                Log.i("下载完成", fileInfo.getPinying() + ".apk");
                // The install path is external storage root + "/" + pinyin + ".apk". For example,
                // pinyin "anqi" gives ".../anqi.apk". It is kept in pathCa so that a later
                // permission result can still install it.
                pathCa = Environment.getExternalStorageDirectory() + "/" + fileInfo.getPinying() + ".apk";

                //下载完成后 埋点
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(AllGameActivity.this);
                        // The download report needs a user id and sid; without a stored user it is
                        // skipped, while the install below still runs.
                        if (userInfo != null) {
                            HttpUtils.sendGetMessage("https://api.example/app/setting/download_game?user_id=" + userInfo.getUserId() + "&sid=" + userInfo.getSid()
                                    + "&game_id=" + id);
                        }
                    }
                }).start();

                // The install starts after the report thread has only been started, so it does not
                // wait for the network call.
                checkIsAndroidO();

            } else if (intent.getAction().equals("ACTION_INSTALLED")) {
                // Install events name the APK package; matching records in the reloaded table give
                // the game ids whose rows change status.
                String apkName = intent.getStringExtra("apkName");
                gamesList = databaseHelper.getAllContacts();
                int gameIdFinished = 0;
                // Every matching record updates the adapter, so two games stored with the same
                // package name both change status.
                for (int i = 0; i < gamesList.size(); i++) {
                    if (gamesList.get(i).getApkName().equals(apkName)) {
                        gameIdFinished = gamesList.get(i).getGameid();
                        if (adapter != null) {
                            adapter.upDataStatus(gameIdFinished, apkName);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is caught and ignored, so tearing down the activity
        // does not fail here.
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * An empty path gives a fallback name built from the id, for example 7 becomes "游戏7.apk".
     * Otherwise the text after the last "/" is used, so "dl/x/game.apk" gives "game.apk", and a
     * path with no "/" is returned whole because lastIndexOf gives -1.
     */
    private String getfileName(String filePath, int liId) {
        String fileName;
        if (filePath.length() == 0) {
            fileName = "游戏" + liId + ".apk";
        } else {
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Path of the most recently finished APK. It is overwritten by each ACTION_FINISH and read by
     * every install path, including the retries after the permission and settings round trips.
     */
    private String pathCa;

    /**
     * 检查 apk 安装
     */
    private void checkIsAndroidO() {
        // From API 26 the app must be allowed to install unknown apps; below that the installer is
        // opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (getPackageManager().canRequestPackageInstalls()) {
                InstallApkTools.installApk(AllGameActivity.this, pathCa);
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(AllGameActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);
            }
        } else {
            InstallApkTools.installApk(AllGameActivity.this, pathCa);
        }
    }

    /**
     * Handles only request code 10010 from checkIsAndroidO. A grant installs pathCa; a denial or
     * empty result opens the system unknown-sources screen with code 10012 so the user can allow
     * it there.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10010) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                InstallApkTools.installApk(AllGameActivity.this, pathCa);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 10012);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10012) {
            // On return from the settings screen the install is retried only if the permission is
            // now held (or the API is below 26); otherwise nothing further happens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                checkIsAndroidO();
            }
        }
    }


    //按字母顺序排列
    private class PinyinComparator implements Comparator<GameAllListDatas> {
        /**
         * Orders games only by the uppercase first letter of their pinyin. Games with the same
         * initial compare equal, and Collections.sort is stable, so they keep the server's order
         * within a group.
         */
        @Override
        public int compare(GameAllListDatas o1, GameAllListDatas o2) {
            String str1 = "";
            String str2 = "";
            String pinyin1 = o1.getPinying();
            String pinyin2 = o2.getPinying();

            // Blank pinyin sorts before any non-blank pinyin, and two blank ones are equal.
            if (isEmpty(pinyin1) && isEmpty(pinyin2))
                return 0;
            if (isEmpty(pinyin1))
                return -1;
            if (isEmpty(pinyin2))
                return 1;
            // If the first letter cannot be taken, both strings stay "", so the pair compares as
            // equal. For example, "baidu" and "Anqi" give "B" and "A", a positive result that
            // places "Anqi" first.
            try {
                str1 = o1.getPinying().toUpperCase().substring(0, 1);
                str2 = o2.getPinying().toUpperCase().substring(0, 1);
            } catch (Exception e) {
            }

            return str1.compareTo(str2);
        }

        /**
         * Treats whitespace-only text as empty by trimming before the comparison.
         */
        private boolean isEmpty(String str) {
            return "".equals(str.trim()) ? true : false;
        }
    }

}
