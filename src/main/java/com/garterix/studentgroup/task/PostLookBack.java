/*
 * Shows the details of one submitted user task: its text, up to three images and an optional
 * rejection reason, fetched from a server by the task id passed in the launching intent. onCreate
 * builds the image loader and binds the views. Each onResume reads the stored user info and either
 * starts the fetch or opens the login screen with request code 102. initDate runs the HTTP request
 * on a background thread, stores the parsed values in the content, load and reason fields, then
 * posts a code to handler, which updates the views on the main thread: 1 means success, 2 means a
 * nonzero server status with its message, and 3 means a non-JSON reply, which shows the retry
 * layout.
 */
package com.garterix.studentgroup.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostLookBack extends BaseAppCompatActivity{

    private TextView textView;
    private ImageView imageView1,imageView2,imageView3;
    private AsyncImageLoader asyncImageLoader;
    /**
     * Image URLs in response order, replaced by a new list on each successful parse and read only
     * by handler case 1.
     */
    private List<String>load;
    /**
     * userID and sid come from onResume before any fetch, while content and reason are written by
     * the background thread and read only after message 1.
     */
    private String userID,sid,taskID,content,reason;
    private RelativeLayout relativeLayout;
    private TextView textReason;
    private ImageView btnBack;

    @Override
    protected void  onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_look_back);

        Intent intent = getIntent();
        // Read once, so every fetch in this activity uses the same id; if the extra is absent it
        // is null and is concatenated into the query as the text "null".
        taskID = intent.getStringExtra("user_task_id");

        MemoryCache memoryCache=new MemoryCache();
        File cacheDir=Environment.getExternalStorageDirectory();
        File f = new File(cacheDir, "jiedan");
        FileCache fileCache = new FileCache(this, f, "img");
        // The memory and file caches are handed to the loader, which uses them for every image
        // this screen shows.
        asyncImageLoader=new AsyncImageLoader(this,memoryCache,fileCache);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2,this);
        //获取用户状态
        UserInfo userinfo = GetUserInfoUtlis.GetUserInfo(this);
        // Runs on every resume, so the data is fetched again each time the screen comes back to
        // the foreground, including after the login screen closes.
        if (userinfo != null) {
            userID = userinfo.getUserId();
            sid = userinfo.getSid();
            initDate();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("LoginActivity",1);
            // The result is handled in onActivityResult, and any result that does not close this
            // screen leads to another onResume that checks the user info again.
            this.startActivityForResult(intent,102);
        }
    }

    private void initView() {

        textView = (TextView) findViewById(R.id.tv_post_look_back);
        imageView1 = (ImageView) findViewById(R.id.image_post_look1);
        imageView2 = (ImageView) findViewById(R.id.image_post_look2);
        imageView3 = (ImageView) findViewById(R.id.image_post_look3);

        relativeLayout = (RelativeLayout) findViewById(R.id.rl_post_look_back_net_error);
        // The error layout is only made visible by case 3, so tapping it acts as a retry of the
        // same fetch.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDate();
            }
        });

        textView = (TextView) findViewById(R.id.tv_post_look_back);
        textReason = (TextView)findViewById(R.id.tv_post_look_back_reason);
        btnBack = (ImageView)findViewById(R.id.btn_look_back_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDate() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                String url = "https://tasks.example/app/task/user_task/detail"+
                        "?user_id=" + userID + "&sid=" + sid + "&user_task_id=" + taskID;
                // the query carries the session id, so only the path is logged
                Log.i("回顾路径", url.substring(0, url.indexOf('?')));

                String msg = HttpUtils.sendGetMessage(url);
                Log.i("回顾结果", msg);

                // Any reply that Gson.isJson rejects sends code 3 without being parsed.
                if(Gson.isJson(msg)){
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int status = jsonObject.getInt("status");
                        String warn = jsonObject.getString("msg");
                        // Status 0 means success, and any other status passes the server's msg
                        // text in message.obj for a toast.
                        if (status == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject data0 = data.getJSONObject("user_task");

                            content = data0.getString("content");

                            load = new ArrayList<>();
                            JSONArray image_urls = data0.getJSONArray("image_urls");
                            // Each entry goes through toString, so an entry that is not a string
                            // becomes its JSON text.
                            for (int i = 0; i < image_urls.length(); i++) {
                                String Obj = image_urls.get(i).toString();
                                load.add(Obj);
                            }

                            // The key is optional, and when it is absent reason keeps the value
                            // from an earlier fetch, or null on the first one.
                            if(data0.has("reject_reason")){
                                reason = data0.getString("reject_reason");
                            }

                            // The fields are all assigned before this send, so the handler reads
                            // complete values when it processes message 1.
                            handler.sendEmptyMessage(1);
                        } else {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = warn;
                            handler.sendMessage(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }


    /**
     * Built during field initialisation on the main thread, so messages posted from the worker
     * thread are handled there and may touch views.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    relativeLayout.setVisibility(View.GONE);
                    textView.setText(content);
                        textReason.setText(reason);
                    // The URL count picks the layout: with 2 URLs the first two views get images
                    // and the third is hidden, while 0 or more than 3 URLs hide all three.
                    if (load.size() == 3) {
                        // loadBitmap is given the target view as well as the URL, and whatever
                        // bitmap it returns is set at once.
                        imageView1.setImageBitmap(asyncImageLoader.loadBitmap(imageView1, load.get(0)));
                        imageView2.setImageBitmap(asyncImageLoader.loadBitmap(imageView2, load.get(1)));
                        imageView3.setImageBitmap(asyncImageLoader.loadBitmap(imageView3, load.get(2)));
                    } else if (load.size() == 2) {
                        imageView1.setImageBitmap(asyncImageLoader.loadBitmap(imageView1, load.get(0)));
                        imageView2.setImageBitmap(asyncImageLoader.loadBitmap(imageView2, load.get(1)));
                        imageView2.setImageBitmap(asyncImageLoader.loadBitmap(imageView2, load.get(1)));
                        imageView3.setVisibility(View.GONE);
                    } else if (load.size() == 1) {
                        imageView1.setImageBitmap(asyncImageLoader.loadBitmap(imageView1, load.get(0)));
                        imageView2.setVisibility(View.GONE);
                        imageView3.setVisibility(View.GONE);
                    } else {
                        imageView1.setVisibility(View.GONE);
                        imageView2.setVisibility(View.GONE);
                        imageView3.setVisibility(View.GONE);
                    }

                    break;
                case 2:
                    Toasts(msg.obj.toString());
                    break;
                case 3:
                    Toasts("数据出错");
                    // Shows the tap-to-retry layout, which case 1 hides again after a successful
                    // fetch.
                    relativeLayout.setVisibility(View.VISIBLE);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    private void Toasts(String msg) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a not-signed-in result for the login request closes the screen, and any other
        // result leaves it open.
        if(resultCode == LoginActivity.RESULT_NOT_SIGNED_IN && requestCode == 102){
            finish();
        }
    }
}
