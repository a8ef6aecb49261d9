/*
 * Hosts a two-tab game screen in a TabActivity: a radio group switches between the
 * HandpickGameActivity and AllGameActivity tabs, sliding the old and new tab views in a matching
 * direction. The checked radio id is kept in menuid, and the options panel is invalidated so that
 * onCreateOptionsMenu rebuilds the menu for that tab. During onCreate a background thread requests
 * the user's profile. A Handler then receives the head image URL and shows it on the round avatar
 * button through an image loader backed by a memory cache and a file cache.
 */
package com.garterix.studentgroup.game;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TabHost;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.packback.MyGameFragment;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class GramFragment extends TabActivity {
    private RadioGroup radiogroup;// tab buttons
    /**
     * Id of the last checked radio button, written by the radio listener and read by
     * onCreateOptionsMenu. It starts at 0, which matches neither case there, so no menu is
     * inflated until a tab button is checked.
     */
    private int menuid;// menu select
    private TabHost tabHost;// tab

    private AsyncImageLoader asyncImageLoader;

    private CircleImageView btnToMyCenter;
    private Button btnMyGame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gram);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup_fragment_game);
        // TabHost needs the android.R.id.tabhost id in the layout, and setup() must run before any
        // addTab call.
        tabHost = (TabHost) findViewById(android.R.id.tabhost);//find tabHost
        tabHost.setup();//set up the tab
        //set the first page
        tabHost.addTab(tabHost.newTabSpec("Handpick").setIndicator("Handpick").setContent(new Intent(GramFragment.this, HandpickGameActivity.class)));
        // Tab indexes follow insertion order, so Handpick is 0 and allgame is 1. The radio
        // listener passes these same indexes and tags to setCurrentTabWithAnim, so the order here
        // and the order there must stay aligned.
        tabHost.addTab(tabHost.newTabSpec("allgame").setIndicator("allgame").setContent(new Intent(GramFragment.this, AllGameActivity.class)));
        tabHost.setCurrentTab(0);//default is the first page
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                menuid = checkedId;
                // Read before switching so that setCurrentTabWithAnim can compare the old index
                // with the target and pick the slide direction.
                int _tabid = tabHost.getCurrentTab();
                switch (checkedId) {
                    case R.id.radio_fragment_game_handpick:
                        setCurrentTabWithAnim(_tabid, 0, "Handpick");
                        break;
                    case R.id.radio_fragment_game_all:
                        setCurrentTabWithAnim(_tabid, 1, "allgame");
                        break;
                }
                // Invalidating panel 0, the options panel, makes the framework call
                // onCreateOptionsMenu again with the new menuid.
                getWindow().invalidatePanelMenu(0);
            }
        });

        btnToMyCenter = (CircleImageView) findViewById(R.id.btn_fragment_game_to_mycenter);
        btnToMyCenter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(GramFragment.this, MainActivity.class);
                intent.putExtra("MainActivity", "person");
                startActivity(intent);
            }
        });

        btnMyGame = (Button) findViewById(R.id.btn_game_my_game);
        btnMyGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GramFragment.this, MyGameFragment.class);
                startActivity(intent);
            }
        });

        //从缓存中获取图像
        MemoryCache memoryCache = new MemoryCache();
        // Avatar images are cached under a pictor_cache folder on external storage.
        // AllGamesAdapter uses the same folder but passes a different name to FileCache.
        File sdCardDir = Environment.getExternalStorageDirectory();
        File cacheDir = new File(sdCardDir, "pictor_cache");
        FileCache fileCache = new FileCache(this, cacheDir, "photo_img");
        asyncImageLoader = new AsyncImageLoader(this, memoryCache, fileCache);

        //获取用户头像
        initGetPhoto();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取头像UIL
    private void initGetPhoto() {
        // The request runs off the main thread, and its result reaches the views only through
        // handler as a message with what = 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String httpUrl = "https://api.taskhub.example/app/user/my_info" + GetUserInfoUtlis.UserPath(GramFragment.this, null);
                Log.i("图像路径", httpUrl);
                String result = HttpUtils.sendGetMessage(httpUrl);
                Log.i("请求用户图像结果", result);
                // Non-JSON replies, a status other than 0 and parse errors all end without a
                // message, leaving the avatar as the layout set it.
                if (Gson.isJson(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("status") == 0) {
                            // The URL is read from data.user.head_image_url. A missing key throws
                            // JSONException, which is only printed.
                            String userInfoPhotoUrl = jsonObject.getJSONObject("data").getJSONObject("user").getString("head_image_url");
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = userInfoPhotoUrl;
                            handler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Built when the activity object is constructed on the main thread, so messages sent from the
     * worker thread are handled where the views can be touched.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //如果获得的字符为http路径，则从缓存中获取图像
                    String userInfoPhotoUrl = msg.obj.toString();
                    // Only strings containing http are treated as image URLs; anything else leaves
                    // the avatar unchanged.
                    if (!TextUtils.isEmpty(userInfoPhotoUrl) & userInfoPhotoUrl.contains("http")) {
                        // A non-null bitmap is shown at once. A null return falls back to the
                        // personcenter drawable.
                        Bitmap bitmap = asyncImageLoader.loadBitmap(btnToMyCenter, userInfoPhotoUrl);
                        //如果获得
                        if (bitmap != null) {
                            Log.i("btnMyselfCentre", "获取到图像");
                            btnToMyCenter.setImageBitmap(bitmap);
                        }
                        //如果为空，则设置默认头像
                        else {
                            Log.i("btnMyselfCentre", "没获取到图像");
                            btnToMyCenter.setImageResource(R.drawable.personcenter);
                        }
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    // menu depends on the selected tab
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Handpick tab inflates R.menu.main, while the all-games tab clears the menu so it
        // shows no items.
        switch (menuid) {
            case R.id.radio_fragment_game_handpick:
                getMenuInflater().inflate(R.menu.main, menu);
                break;
            case R.id.radio_fragment_game_all:
                menu.clear();
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action. Other items go to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setCurrentTabWithAnim(int tab, int tabnext, String flag) {
        // A current index higher than the target means moving left in the tab row, so the
        // push_right pair is used; an equal or lower index takes the push_left pair. Example:
        // current 1 and target 0 give push_right_out, then push_right_in.
        if (tab > tabnext) {
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(GramFragment.this,
                    R.anim.push_right_out));
            // The out animation has to start before the switch, because afterwards getCurrentView
            // returns the new tab's view, which then gets the in animation.
            tabHost.setCurrentTabByTag(flag);
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(GramFragment.this,
                    R.anim.push_right_in));

        } else {
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(GramFragment.this,
                    R.anim.push_left_out));
            tabHost.setCurrentTabByTag(flag);
            tabHost.getCurrentView().startAnimation(AnimationUtils.loadAnimation(GramFragment.this,
                    R.anim.push_left_in));
        }
    }
}
