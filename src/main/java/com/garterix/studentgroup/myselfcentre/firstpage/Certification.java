/*
 * Collects a real name and an 18-character ID number, checks them locally and, after the user
 * confirms in a dialog, posts them with the stored user id and session id as a multipart form. The
 * save click runs the checks in a fixed order and shows one toast for the first failure; only
 * input that passes every check reaches showDialog. PostMessageToService sends the form off the
 * main thread and posts reply codes to handler. On success the handler shows a confirmation, sets
 * result code 13 and finishes; otherwise it shows a toast. Further helpers decode an image from a
 * Uri and write it out as a JPEG file.
 */
package com.garterix.studentgroup.myselfcentre.firstpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.UrlPattern;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.DoubleButtonDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Certification extends BaseAppCompatActivity {
    private Button btnSave, btnBack;
    private EditText editName, editNumber;
    /**
     * Captured from the fields on each save click and read later by the confirm button. The values
     * sent are those from that click, even if the fields change while the dialog is open.
     */
    private String name, number;
    private Context context;
    /**
     * Read once in onCreate from the stored UserInfo, so they are not refreshed while this screen
     * stays open.
     */
    private String sid, userId, photoPath;
    private UserInfo userInfo;
    /**
     * Reused for every submission. Each confirm overwrites the same four keys, so the map never
     * grows.
     */
    private Map<String, String> map = new HashMap<>();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
    /**
     * Static, so every instance of this screen shares one client.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_certification);
        WindowManager manager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);

        context = Certification.this;
        // The session is loaded before initViewNoCertification wires the save button that later
        // sends it.
        userInfo = GetUserInfoUtlis.GetUserInfo(this);
        userId = userInfo.getUserId();
        sid = userInfo.getSid();
        initViewNoCertification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataCollectionUtils.postDataMsg(2,this);
    }

    /**
     * 初始化view
     */
    private void initViewNoCertification() {
        editName = findViewById(R.id.edit_certification_name);
        editNumber = findViewById(R.id.edit_certification_number);
        btnSave = findViewById(R.id.btn_certification_save);
        btnBack = findViewById(R.id.btn_certification_back);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and stop at the first failure: name not empty, the
                // UrlPattern.CheckName result, name length, number not empty, number length, then
                // UrlPattern.CheckNumber. Going by the messages shown, name code 0 passes, 1 means
                // digits, 2 means letters and any other code means special characters.
                name = editName.getText().toString();
                number = editNumber.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    if (UrlPattern.CheckName(name) == 0) {
                        // Accepts 2 to 6 characters: "张三" (2 characters) passes, and a 7-character
                        // name is rejected.
                        if (name.length() > 1 && name.length() < 7) {
                            if (!TextUtils.isEmpty(number)) {
                                // Requires exactly 18 characters; a 17- or 19-character number
                                // only gets the length toast.
                                if (number.length() == 18) {
                                    // CheckNumber results 0 and 3 are rejected with their own
                                    // messages; any other result opens the confirm dialog.
                                    if (UrlPattern.CheckNumber(number) == 0 || UrlPattern.CheckNumber(number) == 3) {
                                        if (UrlPattern.CheckNumber(number) == 0) {
                                            showToast("身份证号不能含有汉字");
                                        } else {
                                            showToast("身份证不能含有特殊字符");
                                        }
                                    } else {
                                        showDialog();
                                    }
                                } else {
                                    showToast("请正确填写18位身份证号");
                                }

                            } else {
                                showToast("身份证号不能为空");
                            }
                        } else {
                            ToastUtils.ToastShow(Certification.this, "你输入的姓名格式错误");
                        }

                    } else if (UrlPattern.CheckName(name) == 1) {
                        showToast("姓名中不能有数字");
                    } else if (UrlPattern.CheckName(name) == 2) {
                        showToast("姓名中不能有字母");
                    } else {
                        showToast("姓名中不能有特殊字符");
                    }
                } else {
                    showToast("姓名不能为空");
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 拍照选择
     */
    private Uri imageUri;
    private void chooseFromCamera() {
        File outputImage = new File(getExternalCacheDir(), "certification.jpg");

        if (outputImage.exists()) {
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(Certification.this, "com.garterix.studentgroup.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        //相机拍照的Intent
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


    }

    /**
     * 从相册选择
     */
    private void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);


    }

    /**
     * 修改图片大小 截取
     *
     * @param selectedImg
     */
    private void startImageZoom(Uri selectedImg) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 23) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(selectedImg, "image/*");
        intent.putExtra("crop", true);
        // 设置选择框的宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 0.6);

        //不返回数据
        intent.putExtra("return-data", false);

        //设置输出的路径
        Uri uriUrl = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/certification.jpg"); // 传递路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriUrl);
        //输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

    }

    /**
     * 保存到本地文件
     *
     * @param bitmap
     * @param name
     */
    private Uri saveBitmap(Bitmap bitmap, String name) {
        // Writes into a certificationInfo directory at the root of external storage. mkdir creates
        // only that last directory level.
        String str = Environment.getExternalStorageDirectory() + "/certificationInfo";
        File file = new File(str);
        Uri filepath = null;
        if (!file.exists()) {
            file.mkdir();
        }

        File imageFile = new File(file.getAbsolutePath()
                + "/"
                + name);
        Log.i("图片存储路径", file.getAbsolutePath() + "/" + name);
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // Saves as JPEG at quality 30, which trades detail for a small file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
            fos.flush();
            Log.i("保存图像成功", "++++");
            // Set only after the stream is written, so any exception before this line makes the
            // method return null.
            filepath = Uri.fromFile(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filepath;

    }

    /**
     * 把返回的uri转换成bitmap并保存到本地
     */
    private Uri convertUri(Uri uri, String name) {
        InputStream inputStream;
        Uri uri1 = null;
        try {
            // Opens the content behind the Uri, decodes it into a full-size Bitmap and closes the
            // stream before saving. An open or read failure is only printed, and the method
            // returns null.
            inputStream = getContentResolver().openInputStream(uri);

            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            uri1 = saveBitmap(originalBitmap, name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri1;

    }

    private void showDialog() {
        // The two-button dialog guards against accidental submits, since its message warns that
        // the data cannot be changed later.
        DoubleButtonDialog.Builder builder=new DoubleButtonDialog.Builder(this);
        builder.setTitle("提示").setMessage("当前数据提交后不可更改，请查看仔细后在进行提交").
                setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Fills the form from the fields captured at the click and starts the upload. The
                // dialog closes at once, without waiting for the reply.
                map.put("user_id",userId);
                map.put("sid",sid);
                map.put("real_name",name);
                map.put("idcard",number);
                PostMessageToService(map , "https://service.example/app/user/real_name_auth/set");
                dialogInterface.dismiss();
            }
        });
        builder.create(false).show();
    }

    /**
     * @param str 显示的内容
     */
    private void showToast(String str) {
        Toast.makeText(Certification.this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the thread that constructs the activity. The network callbacks run elsewhere and
     * send codes here so that dialogs, toasts and finish run on this thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // A reply that arrives after the screen is left shows nothing: a finished activity
            // has no window for a dialog.
            if (isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 1:
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Certification.this);
                    alertDialog.setTitle("提示").setMessage("身份认证信息提交成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.dismiss();
                            // Finishing goes through code 3 instead of happening here, so it runs
                            // from the queue after the dismiss.
                            handler.sendEmptyMessage(3);
                        }
                    });
                    alertDialog.show();
                    break;
                case 2:
                    // obj holds either the server's msg or the localized message of the exception
                    // from a failed call.
                    Toast.makeText(Certification.this, message.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Intent intent = new Intent();
                    intent.putExtra("certification", "已认证");
                    // Result code 13, with "certification" set to "已认证", reports success to the
                    // screen that started this one.
                    setResult(13, intent);
                    Certification.this.finish();
                    break;
            }
            return false;
        }
    });
    private void PostMessageToService(Map<String, String> map, String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlString = url;
                // Every map entry becomes one form field, in the HashMap's iteration order.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                MultipartBody body = builder.build();
                Log.i("提交", body.toString());
                Request request = new Request.Builder().url(urlString).post(body).build();
                // enqueue returns at once; OkHttp runs the call and invokes the callback on its
                // own thread.
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A connection failure is reported as code 2, carrying the exception's
                        // message.
                        String id = e.getLocalizedMessage();
                        Message message = new Message();
                        message.what = 2;
                        message.obj = id;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //处理返回的信息并打印出来
                        String sss = response.body().string();
                        Log.i("服务器返回", sss);
                        // A reply that is not JSON sends no message, and a JSONException is only
                        // printed, so in both cases the screen shows nothing.
                        if (Gson.isJson(sss)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(sss);
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                // status 0 triggers the success dialog; any other status shows the
                                // server's msg.
                                if (status == 0) {
                                    handler.sendEmptyMessage(1);
                                } else {
                                    Message message = new Message();
                                    message.what = 2;
                                    message.obj = msg;
                                    handler.sendMessage(message);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
            }
        }).start();
    }

}
