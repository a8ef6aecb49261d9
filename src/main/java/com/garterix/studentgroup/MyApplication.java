/*
 * Sets up process-wide services at app start and keeps shared state that screens read and write
 * through getters and setters. onCreate stores the application context and tracks whether the
 * active network is WiFi. It then registers with WeChat, starts crash reporting and clears push
 * notifications. Next it reconciles saved game records with installed packages, loads the stored
 * user id and session, starts the Cactus keep-alive and hooks activity lifecycle callbacks. Those
 * callbacks count started activities, so a move to the foreground or the background posts a user
 * event to the server on a new thread, using the user id and session read once at start.
 */
package com.garterix.studentgroup;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.gyf.cactus.Cactus;
import com.gyf.cactus.callback.CactusCallback;
import com.garterix.studentgroup.utilis.AppInfoUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.gamemanage.GameDatabaseHelper;
import com.garterix.studentgroup.utilis.gamemanage.MyGames;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyApplication extends Application {
    /**
     * Application context, set in onCreate; getContext returns null before that runs.
     */
    private static Context context;
    /**
     * Static, so every caller of getResp and setResp shares one value; onCreate resets it to null.
     */
    private static BaseResp resp;
    private boolean signInStatue;
    private int keySearchBack;
    private String startTime;
    private String TaskId;
    private String userTaskId;
    private String changeStatue="flase";
    private String userId;
    private String sid;
    private int mainNubmer;
    /**
     * Set by registToWX during onCreate and shared statically; null until then.
     */
    public static IWXAPI mWxApi;
    private String WX_APP_ID="YOUR_WX_APP_ID";
    /**
     * Number of activities started but not yet stopped; its moves between 0 and 1 mark the app
     * entering or leaving the foreground.
     */
    private int mFinalCount;
    private Map<String, String> downloadid;
    private GameDatabaseHelper helper;
    private final String TENCENT_BUGLY_APP_ID="YOUR_BUGLY_APP_ID";
    private int isWifi;
    /**
     * Starts at 1 in onCreate; only its getter and setter touch it here.
     */
    private int isWifiOpen;
    private int isChooseAccount;
    /**
     * Subscription for the keep-alive ticker, created in the Cactus callback's doWork and disposed
     * in onStop; null until doWork runs.
     */
    private Disposable mDisposable =null;
    /**
     * True while the Cactus work runs and false after it stops; postValue is used so any thread
     * can update it.
     */
    private MutableLiveData<Boolean> mStatus = new MutableLiveData<>();
    private int typeLogin;
    private String weixinAppID;


    public MyApplication() {
    }
    public static BaseResp getResp() {
        return resp;
    }

    public static void setResp(BaseResp resp) {
        MyApplication.resp = resp;
    }
    public void setSignInStatue(boolean signInStatue){
         this.signInStatue=signInStatue;
    }
    public boolean getSingInStatue(){

        return this.signInStatue;
    }

    public int getKeySearchBack() {
        return keySearchBack;
    }

    public void setKeySearchBack(int keySearchBack) {
        this.keySearchBack = keySearchBack;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    public String getChangeStatue() {
        return changeStatue;
    }

    public void setChangeStatue(String changeStatue) {
        this.changeStatue = changeStatue;
    }

    public int getMainNubmer() {
        return mainNubmer;
    }

    public void setMainNubmer(int mainNubmer) {
        this.mainNubmer = mainNubmer;
    }

    /**
     * Returns the stored map itself, which is null until setDownloadid is called.
     */
    public Map<String, String> getDownloadid() {
        return downloadid;
    }

    public void setDownloadid(Map<String, String> downloadid) {
        this.downloadid = downloadid;
    }

    /**
     * Creates the WeChat API with signature checking off (the false argument), registers the app
     * id and keeps the handle in the static mWxApi.
     */
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mWxApi.registerApp(WX_APP_ID);

    }

    public String getWeixinAppID() {
        return weixinAppID;
    }

    public void setWeixinAppID(String weixinAppID) {
        this.weixinAppID = weixinAppID;
    }

    public int getIsChooseAccount() {
        return isChooseAccount;
    }

    public void setIsChooseAccount(int isChooseAccount) {
        this.isChooseAccount = isChooseAccount;
    }

    public int getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }

    public int getIsWifiOpen() {
        return isWifiOpen;
    }

    public void setIsWifiOpen(int isWifiOpen) {
        this.isWifiOpen = isWifiOpen;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept statically so getContext works from anywhere after this point.
        context = this.getApplicationContext();
        // Defaults set on every process start: isWifiOpen 1 and isChooseAccount 0.
        this.setIsWifiOpen(1);
        this.setIsChooseAccount(0);
        // isWifi follows the active network: 0 on WiFi, where the download screens start a download
        // at once, 1 otherwise, where they ask first if downloads are limited to WiFi.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Looked up on each broadcast; a null active network, meaning no connection,
                // counts as not WiFi and gives 1.
                NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                setIsWifi(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        resp=null;
        registToWX();
        // Marks the status live data true before the keep-alive is set up; the Cactus callback
        // changes it later.
        mStatus.postValue(true);
        CrashReport.initCrashReport(getApplicationContext(), TENCENT_BUGLY_APP_ID, false);
        // Every crash report carries the same fixed user id.
        CrashReport.setUserId("app_user");
        // A failure while clearing notifications is reported to Bugly instead of stopping startup.
        try {
            JPushInterface.clearAllNotifications(this);
        }catch (Exception e){
            CrashReport.postCatchedException(e);
        }
        helper =new GameDatabaseHelper(this);
        List <String> apkAllName=AppInfoUtils.getAllApkPackageName(this);
        List<MyGames> myGames = helper.getAllContacts();
        // For each stored game, the loaded object gets status "打开" if its package is installed. A
        // record whose status was already "打开" when read, but whose package is no longer
        // installed, is deleted from the database by its game id. Example: a record stored as "打开"
        // for an uninstalled package is deleted, and an installed package stored with another
        // status now reads "打开" in memory.
        for(int i=0;i<myGames.size();i++){
            String packName=myGames.get(i).getApkName();
            // Read before the loop below changes the status, so the delete check uses the value as
            // loaded from the database.
            String storedStatus=myGames.get(i).getStatu();
            for(int j=0;j<apkAllName.size();j++){
                if(packName.equals(apkAllName.get(j))){
                    myGames.get(i).setStatu("打开");
                }
            }
            if(storedStatus.equals("打开")){
                for(int j=0;j<apkAllName.size();j++){
                    if(!isApkExist(packName,apkAllName)){
                        int id=myGames.get(i).getGameid();
                        helper.deleteContact(id);
                    }
                }
            }
        }
        // User id and session are read once here; if no saved user info exists, both stay null and
        // the event posts send them as they are.
        UserInfo userInfo= GetUserInfoUtlis.GetUserInfo(this);
        if(userInfo!=null){
            userId=userInfo.getUserId();
            sid=userInfo.getSid();
        }
        // Keep-alive setup failures are reported to Bugly and do not stop startup.
        try {

            keepAlive();
        }catch (Exception e){
            CrashReport.postCatchedException(e);

        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                ++mFinalCount;
                //如果mFinalCount ==1，说明是从后台到前台
                if (mFinalCount ==1) {
                    // Event type 1 is posted on a new thread to keep the network call off the main
                    // thread, and push notifications are cleared on the same transition. Example:
                    // opening the app from the launcher takes the count from 0 to 1 and posts
                    // once. Moving from one screen to another raises it to 2 before the old screen
                    // stops, so nothing is posted.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BasicNameValuePair nameValuePair = new BasicNameValuePair("user_id", userId);
                            BasicNameValuePair nameValuePair1 = new BasicNameValuePair("sid", sid);
                            BasicNameValuePair nameValuePair2 = new BasicNameValuePair("type", String.valueOf(1));
                            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
                            nameValuePairList.add(nameValuePair);
                            nameValuePairList.add(nameValuePair1);
                            nameValuePairList.add(nameValuePair2);
                            HttpUtils.sendPostMessage("https://api.service.example/app/user/set_event",nameValuePairList,"UTF-8");
                        }
                    }).start();
                    JPushInterface.clearAllNotifications(activity);
                }
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                //如果mFinalCount==0，说明是前台到后台
                --mFinalCount;
                if (mFinalCount ==0) {
                    // Event type 3 is posted on its own thread when the last started activity
                    // stops and the count falls from 1 to 0.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BasicNameValuePair nameValuePair = new BasicNameValuePair("user_id", userId);
                            BasicNameValuePair nameValuePair1 = new BasicNameValuePair("sid", sid);
                            BasicNameValuePair nameValuePair2 = new BasicNameValuePair("type", String.valueOf(3));
                            List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
                            nameValuePairList.add(nameValuePair);
                            nameValuePairList.add(nameValuePair1);
                            nameValuePairList.add(nameValuePair2);
                            HttpUtils.sendPostMessage("https://api.service.example/app/user/set_event",nameValuePairList,"UTF-8");
                        }
                    }).start();

                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });


    }
    // Keeps the process alive through Cactus and restarts it when it is stopped
    private void keepAlive(){

        CactusCallback callback = new CactusCallback() {
            @Override
            public void doWork(int time) {
                mStatus.postValue(true);
                mDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {

                            @Override
                            public void accept(Long aLong) throws Exception {

                            }
                        });
            }

            @Override
            public void onStop() {
                mStatus.postValue(false);
                if (!mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
                try {
                    if (!Cactus.getInstance().isRunning(MyApplication.this)) {
                        Cactus.getInstance().restart(MyApplication.this);
                    }
                }catch (Exception e){
                    CrashReport.postCatchedException(e);
                    Log.i("StudentGroup","Restart Error "+e.getMessage());
                }
            }
        };
        // Configures Cactus before registering it: debug off, the raw silent track as background
        // music, the crash restart screen enabled, and the callback above.
        Cactus.getInstance()
                .isDebug(false)    // 是否是 debug调试
                .setMusicId(R.raw.silent)
                .setBackgroundMusicEnabled(true)
                .setCrashRestartUIEnabled(true)
                .addCallback(callback)
                .register(this);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.exit(0);
    }

    public static Context getContext(){
        return context;
    }
    /**
     * Exact, case-sensitive match of a package name against each entry in turn; returns false for
     * an empty list.
     */
    private boolean isApkExist(String apkName,List<String> nameAll){
        for(String name:nameAll){
            if(apkName.equals(name)){
                return true;
            }
        }
        return false;
    }
}
