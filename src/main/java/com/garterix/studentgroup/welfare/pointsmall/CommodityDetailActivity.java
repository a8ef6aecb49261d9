/*
 * Shows one points-mall award and exchanges it for points. onCreate fetches the award on a worker
 * thread, stores the parsed values in fields and posts message 1 to the handler, which fills in
 * the views on the main thread. The plus and minus buttons send message 6 to change the quantity
 * and total. The exchange button runs a chain of checks using the user flags that onResume reloads
 * each time the screen is shown. Only when every check passes does it post the exchange on another
 * worker thread. Every network result reaches the UI only through the handler's numbered messages.
 */
package com.garterix.studentgroup.welfare.pointsmall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingMobile;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.dialog.MyListDialog;
import com.garterix.studentgroup.utilis.http.HttpUtils;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.AsyncImageLoader;
import com.garterix.studentgroup.utilis.pictor.FileCache;
import com.garterix.studentgroup.utilis.pictor.MemoryCache;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.view.SelectVerifyTypeActivity;
import com.garterix.studentgroup.view.VerifyInfoForAdultActivity;
import com.garterix.studentgroup.view.VerifyInfoForStudentActivity;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.garterix.studentgroup.welfare.data.SnAndPassword;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the back, plus, minus, exchange and earn-points views. One
 * onClick dispatches on the view id.
 */
public class CommodityDetailActivity extends Activity implements View.OnClickListener {

    private ImageView imageLogo;
    private TextView tvTitle, tvPoints, tvNUmber, tvGetPoints, editNumber, tvAllPoints, tvPurchaseNumber, tvIntro;
    private Button btnMinus, btnAdd;
    private Button btnExchange;
    private ImageView back;
    private AsyncImageLoader asyncImageLoader;
    private Bitmap bitmapLogo = null;
    /**
     * Filled by the detail request on a worker thread and read by handler case 1. The number and
     * points strings are parsed as integers later, so they must hold plain digits.
     */
    private String imagePath, title, points, number, intro, goods_id;
    /**
     * Set only when storage parses above zero. Otherwise it stays false and case 1 disables the
     * exchange button.
     */
    private boolean isHave = false;
    /**
     * allNumber is the per-account limit and caps the plus button. loginStatus starts at 1 so
     * exchange is refused as not logged in until onResume reads a stored value of 0.
     */
    private int allNumber, loginStatus = 1;
    private String userId, sid, phone;
    private SnAndPassword SN;
    /**
     * Each successful exchange replaces the entries here with its returned SnAndPassword pairs. The
     * whole list is then handed to the dialog in case 5.
     */
    private List<SnAndPassword> listSN = new ArrayList<>();
    /**
     * Gates the exchange button. While false, the user is sent to the verification flow instead of
     * the login and phone checks.
     */
    private boolean isPersonalInformation = false;

    /**
     * The image loader is built before initDatas starts the request, so it already exists when
     * message 1 arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
        goods_id = getIntent().getStringExtra("goods_id");
        MemoryCache memoryCache = new MemoryCache();//建立内存缓存
        File cacheDir = Environment.getExternalStorageDirectory();//获取缓存路径
        cacheDir = new File(cacheDir, "jiedan");
        FileCache fileCache = new FileCache(this,cacheDir, "img");
        asyncImageLoader = new AsyncImageLoader(this,memoryCache, fileCache);
        initView();
        initDatas();
    }

    /**
     * Reloaded on every resume, so returning from login, phone binding or verification refreshes
     * the fields that the exchange checks read. When GetUserInfo returns null, the previous values
     * and the defaults are kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取用户信息
        UserInfo info = GetUserInfoUtlis.GetUserInfo(this);
        if (info != null) {
            Log.i("userinfo", "不为null");
            userId = info.getUserId();
            sid = info.getSid();
            phone = info.getPhone();
            loginStatus = info.getLoginStatues();
            isPersonalInformation = info.isAddPersonalInformation();
        }
    }

    /**
     * Only binds views and listeners. The views are filled later by handler case 1.
     */
    private void initView() {
        imageLogo = (ImageView) findViewById(R.id.image_commodity_detail_logo);
        tvTitle = (TextView) findViewById(R.id.tv_commodity_detail_title);
        tvPoints = (TextView) findViewById(R.id.tv_commodity_detail_points);
        tvNUmber = (TextView) findViewById(R.id.tv_commodity_detail_number);
        tvGetPoints = (TextView) findViewById(R.id.tv_commodity_detail_getget_points);
        editNumber = (TextView) findViewById(R.id.edit_commodity_detail);
        tvAllPoints = (TextView) findViewById(R.id.tv_commodity_detail_all_points);
        tvPurchaseNumber = (TextView) findViewById(R.id.tv_commodity_detail_purchase_number);
        tvIntro = (TextView) findViewById(R.id.tv_commodity_detail_intro);
        btnMinus = (Button) findViewById(R.id.btn_commodity_detail_minus);
        btnAdd = (Button) findViewById(R.id.btn_commodity_detail_add);
        btnExchange = (Button) findViewById(R.id.btn_commodity_exchange);
        back = (ImageView) findViewById(R.id.btn_commodity_detail_back);

        btnAdd.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
        btnExchange.setOnClickListener(this);
        tvGetPoints.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Runs the request off the main thread. It only writes fields and posts messages, and never
     * touches views directly.
     */
    private void initDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The award id travels as a query pair built by GetUserInfoUtlis.UserPath, which
                // is appended to the endpoint.
                String s = HttpUtils.sendGetMessage("https://points-shop.example/app/award/detail"+GetUserInfoUtlis.UserPath(CommodityDetailActivity.this, "award_id=" + goods_id));
                // A reply that is empty or rejected by Gson.isJson becomes message 4, a generic
                // server error toast. A JSONException is only printed, so no message is sent and
                // the views stay empty.
                if (Gson.isJson(s)&&!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject json = new JSONObject(s);
                        int status = json.getInt("status");
                        String msg = json.getString("msg");
                        // Status 0 is success. Status 2 triggers the login dialog with the server
                        // text. Any other status shows the server text as a toast.
                        if (status == 0) {
                            JSONObject json_data = json.getJSONObject("data");
                            JSONObject object = json_data.getJSONObject("award");
                            imagePath = object.getString("image_url");
                            title = object.getString("name");
                            points = object.getString("score");
                            number = object.getString("storage");
                            allNumber = object.getInt("max_per_user");
                            // For example, a storage of "0" leaves isHave false, and "3" sets it
                            // true.
                            if (Integer.valueOf(number) > 0) {
                                isHave = true;
                            }
                            intro = object.getString("intro");
                            // Sent only after every field is assigned, so case 1 never reads a
                            // half-parsed award.
                            handler.sendEmptyMessage(1);
                        } else if (status == 2) {
                            Message message = new Message();
                            message.what = 2;
                            message.obj = msg;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = msg;
                            handler.sendMessage(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    handler.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so its
     * callback runs there and may update views. Worker threads communicate only through what, arg1
     * and obj.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        @SuppressLint("SetTextI18n")
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://获取购买所需商品信息
                    // When loadBitmap returns null, the error picture is shown instead.
                    bitmapLogo = asyncImageLoader.loadBitmap(imageLogo, imagePath);
                    if (bitmapLogo != null) {
                        imageLogo.setImageBitmap(bitmapLogo);
                    } else {
                        imageLogo.setImageResource(R.drawable.error_pictor);
                    }
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    }
                    if (!TextUtils.isEmpty(points)) {
                        tvPoints.setText(points + "积分");
                    }
                    if (!TextUtils.isEmpty(number)) {
                        // For example, "0" shows the no-stock text, and "5" shows the remaining
                        // count with 5 in it.
                        if (Integer.valueOf(number) == 0) {
                            tvNUmber.setText("无剩余");
                        } else {
                            tvNUmber.setText("还剩 " + number + "份");
                        }
                        // The unit score becomes the starting total. Case 6 later replaces it with
                        // quantity times score.
                        tvAllPoints.setText(points);
                    }
                    // When stock is zero, the button is greyed and disabled, so onClick can never
                    // reach the exchange branch for this award.
                    if (isHave) {
                        btnExchange.setText("立即兑换");
                    } else {
                        btnExchange.setBackgroundResource(R.drawable.shape_button_cccccc_bg);
                        btnExchange.setEnabled(false);
                        btnExchange.setText("抢光了");
                    }
                    tvPurchaseNumber.setText("每个账号限购" + allNumber + "份");
                    tvIntro.setText(intro);

                    break;

                // Shared by the detail request, the exchange request and the local not-logged-in
                // check. obj must be non-null text, because it is both logged and shown.
                case 2://登录超时
                    Log.i("登录超时", msg.obj.toString());
                    CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(CommodityDetailActivity.this, LoginActivity.class);
                                intent.putExtra("LoginActivity", 1);
                                startActivity(intent);
                            }
                        }
                    };

                    // Only the confirm button opens the login screen. Cancelling leaves the user
                    // on this page.
                    CommomDialog commomDialog = new CommomDialog(CommodityDetailActivity.this, R.style.dialog, msg.obj.toString(), onCloseListener);
                    commomDialog.setPositiveButton("登录").show();
                    break;

                // Shows the server's msg as-is.
                case 3:
                    ToastShow(msg.obj.toString());
                    break;
                case 4:
                    ToastShow("服务器出错");
                    break;
                // Lists every entry collected in listSN, one code and password pair per exchanged
                // unit that the server returned.
                case 5://兑换成功
                    ToastShow("兑换成功");
                    MyListDialog goodDialog = new MyListDialog(CommodityDetailActivity.this,listSN);
                    goodDialog.setShow();
                    break;

                // arg1 carries the new quantity. For example, 3 with points "50" shows 3 and a
                // total of 150.
                case 6:
                    int getNumber = msg.arg1;
                    editNumber.setText(getNumber + "");
                    tvAllPoints.setText("" + getNumber * Integer.valueOf(points));
                    break;

                // Reached when an exchange returns status 1 with deal_status 3. Confirming closes
                // this screen and returns to the previous one.
                case 7:
                    CommomDialog.OnCloseListener onCloseListener1 = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                finish();
                            }
                        }
                    };
                    new CommomDialog(CommodityDetailActivity.this, R.style.dialog, "你来晚了，此商品已经被抢光了。", onCloseListener1).setNegativeButton("关闭").setPositiveButton("回到商城").show();
                    break;

                // Reached on status 1 with deal_status 5. Confirming opens MainActivity with the
                // "award" extra.
                case 8:
                    CommomDialog.OnCloseListener onCloseListener2 = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(CommodityDetailActivity.this, MainActivity.class);
                                intent.putExtra("MainActivity", "award");
                                // CLEAR_TOP drops activities above an existing MainActivity
                                // instead of stacking a new copy on top of this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        }
                    };

                    CommomDialog commomDialog1 = new CommomDialog(CommodityDetailActivity.this, R.style.dialog, "积分不足，快去赚取积分吧。", onCloseListener2);
                    commomDialog1.setPositiveButton("赚积分").setNegativeButton("取消").show();
                    break;
            }
            // Returning false means the Handler's own handleMessage would still run. It is not
            // overridden here, so nothing more happens.
            return false;
        }
    });

    /**
     * Every toast on this screen goes through here, centred on the screen.
     */
    private void ToastShow(String string) {
        Toast toast = Toast.makeText(CommodityDetailActivity.this, string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_commodity_detail_back:
                finish();
                break;
            case R.id.btn_commodity_detail_add:
                // The displayed number is the only quantity state. For example, with allNumber 2,
                // 1 becomes 2, and pressing again at 2 shows the over-limit toast.
                int num = Integer.valueOf(editNumber.getText().toString());
                if (num < allNumber) {
                    num = Integer.valueOf(editNumber.getText().toString()) + 1;
                    Message message = new Message();
                    message.arg1 = num;
                    message.what = 6;
                    handler.sendMessage(message);
                } else {
                    ToastShow("超过最大兑换次数");
                }
                break;

            // The floor is 1. A displayed 2 becomes 1, and at 1 the toast is shown instead.
            case R.id.btn_commodity_detail_minus:
                int num2 = Integer.valueOf(editNumber.getText().toString());

                if (num2 > 1) {
                    num2 = Integer.valueOf(editNumber.getText().toString()) - 1;
                    Message message = new Message();
                    message.arg1 = num2;
                    message.what = 6;
                    handler.sendMessage(message);
                } else {
                    ToastShow("不能再少了");
                }

                break;

            // Checks run in order: checkAndShowToLogin must return true, then personal info must
            // be complete, then loginStatus must be 0, then a phone must be stored. Only then is
            // the request sent.
            case R.id.btn_commodity_exchange://立即兑换

                if (ToLoginDialogUtils.checkAndShowToLogin(this)) {

                    if (isPersonalInformation) {
                        if (loginStatus == 0) {
                            if (!TextUtils.isEmpty(phone)) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The quantity is read from the displayed count at the
                                        // moment the thread runs.
                                        int number = Integer.valueOf(editNumber.getText().toString());
                                        BasicNameValuePair uid = new BasicNameValuePair("user_id", userId);
                                        BasicNameValuePair Sid = new BasicNameValuePair("sid", sid);
                                        BasicNameValuePair goodId = new BasicNameValuePair("award_id", goods_id);
                                        BasicNameValuePair exChangeNumber = new BasicNameValuePair("exchange_cnt", number + "");
                                        List<NameValuePair> params = new ArrayList<>();
                                        params.add(uid);
                                        params.add(Sid);
                                        params.add(goodId);
                                        params.add(exChangeNumber);
                                        // The form carries the user id, sid, award id and chosen
                                        // count, encoded as UTF-8.
                                        String s = HttpUtils.sendPostMessage("https://points-shop.example/app/award/exchange", params, "UTF-8");
                                        if (Gson.isJson(s)&&!TextUtils.isEmpty(s)) {
                                            try {
                                                JSONObject json = new JSONObject(s);
                                                int status = json.getInt("status");
                                                String msg = json.getString("msg");
                                                if (status == 0) {
                                                    JSONObject json_data = json.getJSONObject("data");
                                                    // Each element of sns supplies one sn and pwd pair.
                                                    // Message 5 is sent after the loop, so the dialog
                                                    // sees the whole batch.
                                                    JSONArray game = json_data.getJSONArray("sns");
                                                    listSN.clear();
                                                    for (int i = 0; i < game.length(); i++) {
                                                        JSONObject object = game.getJSONObject(i);
                                                        String pwd = object.getString("pwd");
                                                        String sn = object.getString("sn");
                                                        SN = new SnAndPassword(sn, pwd);
                                                        listSN.add(SN);
                                                    }

                                                    handler.sendEmptyMessage(5);

                                                } else if (status == 2) {
                                                    Message message = new Message();
                                                    message.what = 2;
                                                    message.obj = msg;
                                                    handler.sendMessage(message);
                                                } else if (status == 1) {
                                                    JSONObject json_data = json.getJSONObject("data");
                                                    int code = json_data.getInt("deal_status");
                                                    if (code == 3) {
                                                        handler.sendEmptyMessage(7);
                                                    } else if (code == 5) {

                                                        handler.sendEmptyMessage(8);
                                                    } else {
                                                        Message message = new Message();
                                                        message.what = 3;
                                                        message.obj = msg;
                                                        handler.sendMessage(message);
                                                    }

                                                } else {    //兑换失败
                                                    Message message = new Message();
                                                    message.what = 3;
                                                    message.obj = msg;
                                                    handler.sendMessage(message);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // As with the detail request, an empty reply or one
                                            // rejected by Gson.isJson becomes the generic server
                                            // error toast.
                                            handler.sendEmptyMessage(4);
                                        }
                                    }
                                }).start();
                            } else {
                                // With no stored phone, the dialog offers BindingMobile. onResume
                                // then picks up the new phone on return.
                                CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setClass(CommodityDetailActivity.this, BindingMobile.class);
                                            startActivity(intent);
                                        }
                                    }
                                };
                                new CommomDialog(CommodityDetailActivity.this, R.style.dialog, "请先绑定手机", onCloseListener).setPositiveButton("去绑定").setNegativeButton("取消").show();
                            }

                        } else {
                            // Reuses case 2's login dialog, with fixed text because there is no
                            // server message.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = "还未登陆账户";
                            handler.sendMessage(message);
                        }
                    } else {
                        // Unlike the other dialogs, this one dismisses itself on both buttons.
                        // Only confirm starts a verification screen.
                        CommomDialog.OnCloseListener onCloseListener = new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(CommodityDetailActivity.this);
                                    // The ambassador type chooses the form: 1 opens the adult
                                    // form, 2 opens the student form, and anything else opens the
                                    // type picker.
                                    if (userInfo.getTypeAmbassador() == 1) {
                                        startActivity(new Intent(CommodityDetailActivity.this, VerifyInfoForAdultActivity.class));
                                    } else if (GetUserInfoUtlis.GetUserInfo(CommodityDetailActivity.this).getTypeAmbassador() == 2) {
                                        startActivity(new Intent(CommodityDetailActivity.this, VerifyInfoForStudentActivity.class));
                                    } else {
                                        startActivity(new Intent(CommodityDetailActivity.this, SelectVerifyTypeActivity.class));
                                    }
                                }
                                dialog.dismiss();
                            }
                        };
                        new CommomDialog(this, R.style.dialog, "你还未完善个人信息，完善个人信息才可继续任务", onCloseListener).setTitle("提示").show();
                    }

                }
                break;

            // Opens MainActivity with the "award" extra. Unlike case 8, no CLEAR_TOP flag is set.
            case R.id.tv_commodity_detail_getget_points: {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.putExtra("MainActivity", "award");
                startActivity(intent);
            }
            break;
        }
    }


}
