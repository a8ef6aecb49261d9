package com.garterix.studentgroup;

import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.base.ServiceGenerator;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.game.GramFragment;
import com.garterix.studentgroup.main.HomePageActivity;
import com.garterix.studentgroup.retrofitinterface.NormalServices;
import com.garterix.studentgroup.utilis.ForTencentUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.MasterCenterActivity;
import com.garterix.studentgroup.view.PersonCenterActivity;
import com.garterix.studentgroup.view.TasksCenterActivity;
import com.garterix.studentgroup.welfare.WelfareFragment;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The launcher. Its pages are the activities that nothing else starts, hosted as child activities
 * with a bottom bar of tabs. The String extra "MainActivity" picks the page, in onCreate and, as
 * callers come back with CLEAR_TOP, in onNewIntent. The broadcast
 * "mainactivity.tomoretask" turns to the task page. A session stored by an earlier start is checked
 * with the server here, since the login flag itself lives only in memory, and the privacy consent
 * is asked for until it is given.
 */
public class MainActivity extends TabActivity {

    /**
     * The bar's order, whatever order the pages are added in; MyApplication's mainNubmer holds the
     * shown page's place in it (SendTaskCheckActivity sets 1 with "task").
     */
    private static final List<String> PAGE_ORDER = Arrays.asList("home", "task", "master", "award", "game", "person");

    private TabHost tabHost;
    private final Map<Integer, TabHost.TabSpec> pages = new TreeMap<>();

    private final BroadcastReceiver toMoreTaskReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabHost.setCurrentTabByTag("task");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHost = getTabHost();
        // One line a page: addPage("task", "任务", R.drawable.main_tab_task, TasksCenterActivity.class);
        // tags and icons: home 首页, task 任务, master 导师, award 福利, game 游戏, person 我的.
        addPage("home", "首页", R.drawable.main_tab_home, HomePageActivity.class);
        addPage("task", "任务", R.drawable.main_tab_task, TasksCenterActivity.class);
        addPage("master", "导师", R.drawable.main_tab_master, MasterCenterActivity.class);
        addPage("award", "福利", R.drawable.main_tab_award, WelfareFragment.class);
        addPage("game", "游戏", R.drawable.main_tab_game, GramFragment.class);
        addPage("person", "我的", R.drawable.main_tab_person, PersonCenterActivity.class);
        for (TabHost.TabSpec page : pages.values()) {
            tabHost.addTab(page);
        }
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                ((MyApplication) getApplication()).setMainNubmer(PAGE_ORDER.indexOf(tabId));
            }
        });
        showPage(getIntent());
        ContextCompat.registerReceiver(this, toMoreTaskReciver, new IntentFilter("mainactivity.tomoretask"), ContextCompat.RECEIVER_NOT_EXPORTED);
        checkStoredSession();
        // The user agreement and privacy policy are agreed to before first use; refusing leaves.
        if (!ForTencentUtils.selectedPrivetDialog(this)) {
            new ForTencentUtils(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).showDilaog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPage(intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(toMoreTaskReciver);
        super.onDestroy();
    }

    private void addPage(String tag, String word, int icon, Class<? extends Activity> page) {
        View indicator = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
        ((ImageView) indicator.findViewById(R.id.iv_main_tab)).setImageResource(icon);
        ((TextView) indicator.findViewById(R.id.tv_main_tab)).setText(word);
        pages.put(PAGE_ORDER.indexOf(tag), tabHost.newTabSpec(tag).setIndicator(indicator).setContent(new Intent(this, page)));
    }

    /**
     * "money" (MyWalletActivity's way to the task centre) is the task page. No extra, or a page not
     * in the bar, leaves the shown one: the first page at start, or the page a caller came from
     * (the city search comes back with CLEAR_TOP and no extra).
     */
    private void showPage(Intent intent) {
        String page = intent.getStringExtra("MainActivity");
        if (page != null) {
            tabHost.setCurrentTabByTag("money".equals(page) ? "task" : page);
        }
        ((MyApplication) getApplication()).setMainNubmer(PAGE_ORDER.indexOf(tabHost.getCurrentTabTag()));
    }

    /**
     * A live session marks the stored user logged in again; an expired one (status 2) is forgotten,
     * as signing out does. No answer leaves the user logged out for this run.
     */
    private void checkStoredSession() {
        final UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userInfo.getUserId());
        map.put("sid", userInfo.getSid());
        ServiceGenerator.createService(NormalServices.LoginService.class).autoLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean bean) {
                        if (bean.getStatus() == 0) {
                            GetUserInfoUtlis.setUserInfo(MainActivity.this, userInfo);
                        } else if (bean.getStatus() == 2) {
                            GetUserInfoUtlis.setUserInfo(MainActivity.this, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
