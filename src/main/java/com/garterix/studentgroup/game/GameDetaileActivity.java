/*
 * Shows one game's detail page in a WebView and drives a single button through download, pause,
 * install and open states. onCreate reads the game id from the launching intent. With flag "1" the
 * full game record comes with it; with flag "2" the record is fetched on a background thread.
 * onResume loads the page and restores the button from the local game database. Taps send start or
 * stop requests to DownloadService, and a receiver keyed on the game id updates progress, offers
 * install when the download finishes and offers open once the package is installed.
 * checkIsAndroidO runs every install, and JsInterface lets page scripts open gift, task and login
 * screens.
 */
package com.garterix.studentgroup.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.game.bean.GameAllListDatas;
import com.garterix.studentgroup.myselfcentre.setsystemmessage.SetSystemMsgActivity;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.app.InstallApkTools;
import com.garterix.studentgroup.utilis.downloader.DownloadService;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.weight.DoubleButtonDialog;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.data.HanziToPinYin;
import com.garterix.studentgroup.welfare.welfare.WelfareCenterActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetaileActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 游戏详情
*/
public class GameDetaileActivity extends BaseAppCompatActivity {
    private WebView webView;
    private String TAG = getClass().getSimpleName();
    /**
     * Preferences file "setWifi"; its "wifi" key decides whether a download tap checks getIsWifi
     * before starting.
     */
    private SharedPreferences sp;
    private MyApplication myApplication;
    Cursor cursor = null;
    /**
     * Apk path built from the external storage root plus the game's pinyin name. It must be set
     * before checkIsAndroidO, because the permission and settings callbacks install from this same
     * path later.
     */
    private String pathCa;
    /**
     * Game record sent to DownloadService. It stays null until the intent (flag "1") or the
     * background fetch (flag "2") fills it, and each matching ACTION_UPDATE broadcast replaces it.
     */
    private GameAllListDatas mFileInfo;
    private Button btnDownload;
    private ProgressBar progressBar;
    private boolean isBindService;
    /**
     * gameID holds the numeric id as text; onResume and the receiver parse it with
     * Integer.parseInt to compare against database rows and broadcast ids.
     */
    private String flag, gameID;
    private GameDatabaseHelper databaseHelper;
    private List<MyGames> gamesList;
    private String gameSize;
    private MyGames myGames;
    /**
     * Recreated on every onResume and reused by the ACTION_INSTALLED branch; databaseHelper above
     * is created once in onCreate.
     */
    private GameDatabaseHelper gameDatabaseHelper;
    /**
     * Allows one automatic reload after a main-frame load error; it is reset to false before every
     * new page load.
     */
    private boolean reloaded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView and initDownload must run before anything touches webView, btnDownload or
        // progressBar, since those fields are only assigned there.
        setContentView(R.layout.activity_game_detail);
        initView();
        myApplication = (MyApplication) getApplication();
        sp = getSharedPreferences("setWifi", MODE_PRIVATE);
        // 实例化
        databaseHelper = new GameDatabaseHelper(this);

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        // Flag "1" carries a complete GameAllListDatas; flag "2" carries only "game_id", so the
        // record has to be built from the detail2 response.
        if (flag.equals("1")) {
            mFileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
            gameID = String.valueOf(mFileInfo.getGameID());
        } else if (flag.equals("2")) {
            gameID = intent.getStringExtra("game_id");
            //开线程请求数据
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = "https://api.taskapp.example/app/game/detail2" + GetUserInfoUtlis.UserPath(GameDetaileActivity.this,
                            "game_id=" + gameID);
                    String result = HttpUtils.sendGetMessage(url);
                    try {
                        // Only a JSON body with status 0 builds the record; otherwise mFileInfo
                        // stays null and a download tap just shows the retry toast.
                        if (Gson.isJson(result)) {
                            JSONObject object = new JSONObject(result);
                            int status = object.getInt("status");
                            if (status == 0) {
                                Log.i("游戏详情",result);
                                JSONObject data = object.getJSONObject("data");
                                JSONObject game = data.getJSONObject("game");
                                String name = game.getString("name");
                                String logo_image_url = game.getString("logo_image_url");
                                String download_url = game.getString("download_url");
                                int id = game.getInt("id");
                                //转拼音
                                String pingYin = HanziToPinYin.getPingYin(name);
                                // Looking up the local row keeps the package name of an already
                                // installed game so the open action works; with no row an empty
                                // name is passed.
                                MyGames installed = databaseHelper.find(id);
                                mFileInfo=new GameAllListDatas(id,name,pingYin,
                                        "0",0,"","1",0,logo_image_url,false,
                                        false,download_url,0,0,0,"下载",installed != null ? installed.getApkName() : "");
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        Log.i("游戏id",  gameID+"   game_id");
        //启动下载服务
        initDownload();
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FINISH");
        filter.addAction("ACTION_UPDATE");
        filter.addAction("ACTION_STOP");
        filter.addAction("ACTION_START");
        filter.addAction("ACTION_INSTALLED");
        filter.addAction("ACTION_STOPD");
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Runs on every return to the screen, for example after the system installer, so the page is
     * reloaded and the button is re-synced with the database each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String url = "https://api.taskapp.example/app/game/detail" + GetUserInfoUtlis.UserPath(GameDetaileActivity.this,
                "game_id=" + gameID);
        Log.i("游戏详情路径", url + "");
        // A fresh load gets its own single retry.
        reloaded = false;
        webView.loadUrl(url);
        //数据统计
        DataCollectionUtils.postDataMsg(2, this);

        //从数据库中取数据
        gameDatabaseHelper = new GameDatabaseHelper(this);
        if (cursor != null) {
            stopManagingCursor(cursor);
            cursor.close();
        }
        gamesList = gameDatabaseHelper.getAllContacts();

        // A null result means the game has no local row, so the button keeps the text the layout
        // gave it.
        myGames = gameDatabaseHelper.find(Integer.parseInt(gameID));

        if (myGames != null) {
            // The stored status text becomes the button text, which initDownload's click handler
            // uses as the current state.
            switch (myGames.getStatu()) {
                case "安装":
                    btnDownload.setText("安装");
                    break;
                case "打开":
                    btnDownload.setText("打开");
                    // The open action reads the package name from mFileInfo, so the stored name is
                    // copied there.
                    if (mFileInfo != null) mFileInfo.setApkPackageName(myGames.getApkName());
                    break;
                case "暂停":
                    btnDownload.setText("暂停");

                    // Both byte counts are turned into megabytes, formatted to two decimals and
                    // parsed back. Example: 5242880 of 20971520 bytes gives "5.00" and "20.00",
                    // and the progress is 5 × 100 / 20 = 25.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    /*
                     * length    已下载的长度
                     * endLength   文件的总长度
                     */
                    float length = myGames.getLength() / (1024 * 1024F);
                    float endLength = myGames.getEndLength() / (1024 * 1024F);
                    String mLength = df.format(length);
                    String mEndLength = df.format(endLength);

                    //进度
                    int progress = (int) (ConvertUtil.convertToFloat(mLength, 0f) * 100 / ConvertUtil.convertToFloat(mEndLength, 0));
                    progressBar.setBackgroundColor(Color.TRANSPARENT);
                    progressBar.setProgress(progress);
                    break;
            }
        }
    }

    /**
     * 初始化浏览器
     */
    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        ImageView ivBack = findViewById(R.id.btn_game_detail_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.web_game_detail);

        //设置浏览器属性
        initSetWeb();

        webView.setWebViewClient(new WebViewClient() {
            //设置点击自身打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL keeps links inside this WebView; resetting
                // reloaded gives the new page its own retry.
                reloaded = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // 加载错误的时候会回调，主框架出错时重新加载
            // 但是api要23以上
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main frame triggers a reload, and only once per load; failing
                // images or scripts are ignored.
                boolean mainFrame = request.isForMainFrame();
                if (mainFrame && !reloaded) {
                    reloaded = true;
                    view.reload();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // api 23 以上由上面的回调处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || reloaded) {
                    return;
                }

                reloaded = true;
                view.reload();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                //判断标题 title 中是否包含有“404”，这个是处理404页面的关键
                if (title.contains("404")) {
                    //停止加载当前页面
                    webView.stopLoading();
                }
            }
        });

        // Page scripts reach the JsInterface methods through the global name "android".
        webView.addJavascriptInterface(new GameDetaileActivity.JsInterface(GameDetaileActivity.this), "android");

        // 5.0以上开放混合内容加载
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //解决图片不显示 true 不显示
        webView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * 加载html
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSetWeb() {
        // LOAD_NO_CACHE makes every onResume fetch the page fresh from the network.
        WebSettings webSettings = webView.getSettings();
        //不使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //WebView两个比较常用的接口
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setBuiltInZoomControls(false); // 不使用内置缩放控件
        webSettings.setSupportZoom(true); //支持缩放

        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        //解决图片不显示 true 不显示
        webSettings.setBlockNetworkImage(false);
        //5.0 之后系统对webview做了相应的调整
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //解决部分页面HTTP加载HTTPS中图片问题
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    //拦截js调原生
    private class JsInterface {
        /**
         * Holds the activity used as the context of the intents that the bridge methods build.
         */
        Activity mActivity;

        /**
         * @description 构造方法 用于接收activity
         */
        public JsInterface(Activity activity) {
            mActivity = activity;
        }

        /**
         * @description 去领奖
         */
        @JavascriptInterface
        public void comeToGiftCenter() {
            //创建意图
            Intent intent = new Intent();
            //设置跳转的页面
            intent.setClass(mActivity, WelfareCenterActivity.class);
            // startActivity belongs to the outer activity, which is the same instance passed in as
            // mActivity.
            startActivity(intent);
        }

        //任务详情
        @JavascriptInterface
        public void comeToTaskDetail(String id) {
            //创建意图
            Intent intent = new Intent();
            //设置跳转的页面
            intent.setClass(GameDetaileActivity.this, TaskDetailActivity.class);

            intent.putExtra("id", id);
            startActivity(intent);
        }

        //领奖列表
        @JavascriptInterface
        public void comeToGiftList(String game_id) {
            Log.i("列表礼包id:", game_id);
            //创建意图
            Intent intent = new Intent();
            //设置跳转的页面
            intent.setClass(mActivity, WelfareDetaileActivity.class);

            intent.putExtra("game_id", game_id);
            startActivity(intent);
        }

        //单个领奖详情
        @JavascriptInterface
        public void comeToGiftDetail(String gift_id) {
            Log.i("单个礼包id:", gift_id);
            Intent intent = new Intent();
            //设置跳转的页面
            intent.setClass(mActivity, WelfareDetalie.class);

            intent.putExtra("gift_id", gift_id);

            // Passes the current game record, which for flag "2" is still null until the
            // background fetch has finished.
            intent.putExtra("fileInfo", mFileInfo);

            startActivity(intent);

        }

        /**
         * @description 用户没有登录跳转登录
         */
        @JavascriptInterface
        public void goToLoginPage() {
            //创建意图
            Intent intent = new Intent();
            //设置跳转的页面
            intent.setClass(mActivity, LoginActivity.class);
            // Extra "LoginActivity" set to 1 tells the login screen how it was opened.
            intent.putExtra("LoginActivity", 1);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from unregistering are caught and ignored, so a receiver that is no longer
        // registered cannot crash teardown.
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * The click handler branches on the button's current text, so that text is the state; onResume
     * and the receiver are the other places that write it.
     */
    private void initDownload() {

        //初始化
        progressBar = findViewById(R.id.download_progress_game_detail);
        btnDownload = findViewById(R.id.btn_download_game_detail);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mFileInfo is null while a flag "2" fetch is still running or after it failed.
                if (mFileInfo == null) {
                    Toast.makeText(GameDetaileActivity.this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (btnDownload.getText().toString()) {
                    // "暂停" falls through to the same start request, so a tap on a paused download
                    // resumes it.
                    case "下载":
                    case "暂停":
                        // When the "wifi" preference exists and is not "1", the start request goes
                        // out only if getIsWifi returns 0; otherwise the settings dialog appears.
                        // A missing or "1" preference starts the download directly.
                        if (!TextUtils.isEmpty(sp.getString("wifi", null)) && !sp.getString("wifi", null).equals("1")) {
                            if (myApplication.getIsWifi() == 0) {
                                btnDownload.setBackgroundColor(Color.TRANSPARENT);
                                Intent intent = new Intent(GameDetaileActivity.this, DownloadService.class);
                                intent.setAction("ACTION_START");
                                intent.putExtra("fileInfo", mFileInfo);
                                startService(intent);
                            } else {
                                showDialog();
                            }
                        } else {
                            btnDownload.setBackgroundColor(Color.TRANSPARENT);
                            Intent intent = new Intent(GameDetaileActivity.this, DownloadService.class);
                            intent.setAction("ACTION_START");
                            intent.putExtra("fileInfo", mFileInfo);
                            startService(intent);
                        }
                        break;
                    case "安装":
                        // The path is rebuilt from the record's pinyin because pathCa may not have
                        // been set in this session, for example after onResume restored "安装".
                        pathCa = Environment.getExternalStorageDirectory() + "/"
                                + mFileInfo.getPinying() + ".apk";
                        checkIsAndroidO();
                        break;
                    case "打开":
                        PackageManager packageManager = getPackageManager(); // 获取packagemanager
                        String packageName = mFileInfo.getApkPackageName();// 获取指定包名的程序的包名
                        // An empty package name is taken as uninstalled: the local row is deleted
                        // and the button goes back to download. A non-empty name with no launch
                        // intent does nothing.
                        if (!TextUtils.isEmpty(packageName)) {
                            Intent mainIntent = packageManager.getLaunchIntentForPackage(packageName);
                            if (mainIntent != null) {
                                startActivity(mainIntent);
                            }
                        } else {
                            Toast.makeText(GameDetaileActivity.this, "应用已卸载", Toast.LENGTH_SHORT).show();
                            databaseHelper.deleteContact(mFileInfo.getGameID());
                            btnDownload.setText("下载");
                        }
                        break;
                    // Any other text is a percentage written by ACTION_UPDATE, meaning a download
                    // is running; the tap asks the service to stop it and shows the paused label
                    // at once.
                    default:
                        btnDownload.setText("暂停");
                        Intent intent = new Intent(GameDetaileActivity.this, DownloadService.class);
                        intent.setAction("ACTION_STOP");
                        intent.putExtra("fileInfo", mFileInfo);
                        startService(intent);
                        break;
                }
            }
        });
    }

    //接受广播事件
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every branch except ACTION_INSTALLED ignores broadcasts whose "id" extra differs
            // from this screen's game.
            if (intent.getAction().equals("ACTION_UPDATE")) {
                //更新ui
                float finish = intent.getFloatExtra("finished", 0f);
                if (intent.getIntExtra("id", -1) != Integer.parseInt(gameID)) return;
                // The broadcast's copy of the record replaces mFileInfo, so a later stop request
                // carries the service's latest state.
                mFileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
                // finish is a percentage: 42.37 sets the bar to 42 and the button to "42.4%".
                progressBar.setProgress((int) finish);
                DecimalFormat df = new DecimalFormat("##0.0");
                btnDownload.setText(df.format(finish) + "%");
            } else if (intent.getAction().equals("ACTION_FINISH")) {
                GameAllListDatas fileInfo = (GameAllListDatas) intent.getSerializableExtra("fileInfo");
                if (intent.getIntExtra("id", -1) != Integer.parseInt(gameID)) return;
                //下载完成
                progressBar.setProgress(100);
                btnDownload.setText("安装");
                Log.i("下载完成", fileInfo.getPinying() + ".apk");

                // The path is set before the finish report and the install prompt, since
                // checkIsAndroidO and the permission callbacks read it.
                pathCa = Environment.getExternalStorageDirectory() + "/"
                        + fileInfo.getPinying() + ".apk";

                //上传下载成功接口
                postDownloadFinish(fileInfo.getGameID());

                checkIsAndroidO();
            } else if (intent.getAction().equals("ACTION_INSTALLED")) {
                // Matches by the installed apk name against this game's database rows; it uses
                // gameDatabaseHelper, which onResume creates.
                String apkName = intent.getStringExtra("apkName");
                gamesList = gameDatabaseHelper.getAllContacts();
                for (int i = 0; i < gamesList.size(); i++) {
                    if (gamesList.get(i).getGameid() == Integer.valueOf(gameID)) {
                        if (gamesList.get(i).getApkName().equals(apkName)) {
                            btnDownload.setText("打开");
                            mFileInfo.setApkPackageName(apkName);
                        }
                    }
                }
            } else if (intent.getAction().equals("ACTION_STOPD")) {
                // "暂停" makes the next tap resume the download, and a progress broadcast that
                // arrives later overwrites it.
                if (intent.getIntExtra("id", -1) != Integer.parseInt(gameID)) return;
                //下载已暂停, 进度之后的刷新不再覆盖
                btnDownload.setText("暂停");
            }
        }
    };

    /**
     * 跳转到设置页面
     */
    Handler handler = new Handler(new Handler.Callback() {
        // Message 1 comes from the dialog's settings button and opens the settings screen.
        // Returning false also lets the Handler's own handleMessage run.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                startActivity(new Intent(GameDetaileActivity.this, SetSystemMsgActivity.class));
            }
            return false;
        }
    });

    /**
     * 弹窗提醒
     */
    private void showDialog() {
        // The positive button is labeled "取消" and only dismisses. The negative button "去设置" sends
        // message 1 to the handler, which opens the settings screen.
        DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("请到个人中心设置取消WiFi下载限制或打开WiFi网络后再尝试下载");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.sendEmptyMessage(1);
                dialog.dismiss();
            }
        });
        builder.create(false).show();
    }

    /**
     * 上传下载成功接口
     */
    private void postDownloadFinish(int gameID) {
        // Reports the finished download on a background thread, only when stored user info exists;
        // the response is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserInfo info = GetUserInfoUtlis.GetUserInfo(GameDetaileActivity.this);
                if (info != null) {
                    HttpUtils.sendGetMessage("https://api.taskapp.example/app/setting/download_game?user_id=" + info.getUserId() +
                            "&sid=" + info.getSid() + "&game_id=" + gameID);
                }
            }
        }).start();
    }

    /**
     * Links the install permission request in checkIsAndroidO to the check in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 10010;

    /**
     * Android 8以上版本需要先申请安装权限
     */
    private void checkIsAndroidO() {
        // Below Android O no per-app install permission exists, so installation starts at once;
        // from O on it waits until canRequestPackageInstalls is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                //安装应用
                InstallApkTools.installApk(this, pathCa);
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_CODE);
            }
        } else {
            InstallApkTools.installApk(this, pathCa);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant installs from pathCa. A denial opens the system screen for unknown app sources
        // with request code 10012, which onActivityResult handles.
        if (requestCode == REQUEST_CODE) {
            //权限申请通过的逻辑
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                InstallApkTools.installApk(this, pathCa);
            } else {
                //通过跳转权限设置页面，引导用户开启
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), 10012);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from that screen the permission is checked again. If it is still off, nothing
        // happens until the next install tap.
        if (requestCode == 10012) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                checkIsAndroidO();
            }
        }
    }
}
