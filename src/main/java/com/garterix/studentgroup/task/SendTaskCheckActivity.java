/*
 * Lets a signed-in user attach up to three images and a text note to a task, then submit them as a
 * multipart POST to the task-submit endpoint. The gallery result fills imgList, and a Handler pass
 * rebuilds the grid. A later pass compresses each image and records the compressed paths in
 * fileArrayList, which is what the upload sends. The network callback runs off the UI thread, so
 * every outcome is turned into a numbered Handler message: success, server error, forced logout or
 * unparseable reply. Only the Handler branches touch dialogs and start other screens.
 */
package com.garterix.studentgroup.task;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.interfaceview.FreshImgCallBack;
import com.garterix.studentgroup.task.adapter.ImgGridAdapter;
import com.garterix.studentgroup.utilis.DataCollectionUtils;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.dialog.ShowMsgDialog;
import com.garterix.studentgroup.utilis.file.FolderCreate;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.PictorCompress;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTaskCheckActivity extends BaseAppCompatActivity implements FreshImgCallBack {

    /**
     * Shown by showProgress while the upload runs; each Handler branch that ends an upload (5, 6,
     * 8, 9) dismisses it only if it is still showing.
     */
    private ProgressDialog progressDialog;
    private Button btnSend, btnShowMsg;
    /**
     * Filled in onResume from the stored user info and sent as the user_id and sid form fields, so
     * they stay null until onResume has found a user.
     */
    private String userID, sid;
    private boolean isCheckBox = false;


    private CheckBox checkBox;//用于表示用户是否需要免审核
    private EditText editText;

    /**
     * Content type given to every image part, since every compressed file is named with a .png
     * suffix.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Request code shared by openGallery and onActivityResult, so the gallery result can be told
     * apart from other results.
     */
    private static final int REQUEST_CODE_GALLERY = 100;
    private ImgGridAdapter adapter;
    /**
     * Paths of the images the user picked, in pick order; the grid adapter shows this list, and
     * updateGvImgShow removes from it by position.
     */
    private List<String> imgList;//文件路径
    /**
     * Cap on picked images, passed both to the adapter and to the merge in onActivityResult.
     */
    private static final int maxImgSize = 3;
    private GridView gvImage;
    /**
     * Paths of the compressed copies under the questionnaire folder; the send button refuses to
     * proceed while this is empty, and toUploadFile sends one part per entry.
     */
    ArrayList<String> fileArrayList = new ArrayList<String>();
    /**
     * Taken from the "user_task_id" intent extra and sent as the user_task_id form field.
     */
    private String taskID;
    private ImageView btnBack;
    private MyApplication myApplication;

    /**
     * Created on the main thread without an explicit Looper, so every message here runs on the UI
     * thread; worker threads and OkHttp callbacks post here instead of touching views directly.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    {
                        // A new adapter is built on every pass so the grid reflects the current
                        // imgList, with the activity as its callback for delete, add and preview
                        // actions.
                        adapter = new ImgGridAdapter(SendTaskCheckActivity.this, imgList, maxImgSize);
                        adapter.setImgShowFresh(SendTaskCheckActivity.this);
                        gvImage.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // The worker thread only posts message 2, so compression starts in a later
                        // Handler pass after the grid has been set; the compression itself still
                        // runs on the UI thread.
                        Runnable getPic = new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(2);
                            }
                        };
                        new Thread(getPic).start();
                    }
                    break;
                case 2:
                    {
                        // Each picked image is reduced by getBitmap and written under a name built
                        // from its index: index 0 gives "00.png" and index 2 gives "02.png". The
                        // recorded path uses the same name under the questionnaire folder, and the
                        // paths of an earlier pass are dropped first.
                        fileArrayList.clear();
                        for (int i = 0; i < imgList.size(); i++) {
                            Log.i("图片路径", imgList.get(i));
                            PictorCompress.compressImage(getBitmap(imgList.get(i)), "0" + i + ".png");
                            fileArrayList.add(Environment.getExternalStorageDirectory() + "/questionnaire/0" + i + ".png");
                        }

                    }
                    break;
                case 5:
                    {
                        // Message 5 carries a text in msg.obj, either the IOException message from
                        // onFailure or the server's msg field for any status other than 0 or 2.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(SendTaskCheckActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        showInputDialog();
                    }
                    break;
                case 7:
                    {
                        // Reached only when the user confirms the success dialog; the "task" extra
                        // is passed to MainActivity along with the main number set here.
                        myApplication.setMainNubmer(1);
                        Intent intent = new Intent();
                        intent.setClass(SendTaskCheckActivity.this, MainActivity.class);
                        intent.putExtra("MainActivity", "task");
                        startActivity(intent);
                    }
                    break;
                case 8:
                    {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Status 2 from the server clears every stored user value in SP_USER_INFO
                        // before showing the server's message. Confirming then posts 10, which
                        // opens the login screen.
                        SharedPreferences sharedPreferences = getSharedPreferences("SP_USER_INFO", MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear().apply();
                        }
                        CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    Log.i("ok", "前往登录界面");
                                    dialog.dismiss();
                                    handler.sendEmptyMessage(10);
                                }
                            }
                        };
                        CommomDialog commomDialog = new CommomDialog(SendTaskCheckActivity.this, R.style.dialog, msg.obj.toString(), listener);
                        commomDialog.setTitle("提示").show();

                    }
                    break;
                case 9:
                    // Sent when the reply body is empty, fails the isJson check or lacks status or msg.
                    Toast.makeText(SendTaskCheckActivity.this, "系统出错", Toast.LENGTH_SHORT).show();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 10:
                    {
                        Intent intent = new Intent();
                        intent.setClass(SendTaskCheckActivity.this, LoginActivity.class);
                        intent.putExtra("LoginActivity", 1);
                        startActivity(intent);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback; it is
            // not overridden, so nothing else happens.
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.activity_send_task_check);
        myApplication = new MyApplication();
        Intent intent = getIntent();
        // Null if the caller gave no "user_task_id" extra; the value is still passed to
        // addFormDataPart at upload time.
        taskID = intent.getStringExtra("user_task_id");
        FolderCreate.main();
        progressDialog = new ProgressDialog(this);
        editText = (EditText) findViewById(R.id.edit_send_task_check);

        btnSend = (Button) findViewById(R.id.btn_send_task_check);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check is on the compressed paths, not on imgList, so the button stays
                // blocked until a compression pass has added at least one path.
                if (fileArrayList.size() > 0) {
                    showDialog();
                } else {
                    Toast.makeText(SendTaskCheckActivity.this, "请添加图片", Toast.LENGTH_LONG).show();
                }

            }
        });

        imgList = new ArrayList<String>();
        gvImage = (GridView) findViewById(R.id.gvImage);
        btnBack = (ImageView) findViewById(R.id.btn_send_task_check_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        checkBox = (CheckBox) findViewById(R.id.checkbox_send_task);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckBox = isChecked;
            }
        });

        btnShowMsg = (Button) findViewById(R.id.btn_send_task_show_msg);
        btnShowMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String yesContent = "用户等级达到Lv 8，每月可领取任务免审核特权。\n使用了“免审”特权的任务可自动审核通过。\n如果用户提交任务的图片与任务内容无关，平台将收回任务酬金哦~";
                String leftTitle = "免审核";
                String rightTitle = "我知道了";
                final ShowMsgDialog showMsgDialog = new ShowMsgDialog(SendTaskCheckActivity.this, yesContent, leftTitle, rightTitle);
                showMsgDialog.setCancelable(false);
                showMsgDialog.show();
                showMsgDialog.setClicklistener(new ShowMsgDialog.ClickListenerInterface() {
                    @Override
                    public void doCancel() {
                        showMsgDialog.dismiss();
                    }

                    @Override
                    public void doConfirm() {

                    }
                });

            }
        });

        // The first pass builds an empty grid so the adapter, and with it the add-image entry,
        // exists before any image is picked; the compression pass it triggers has nothing to do.
        handler.sendEmptyMessage(1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, before the user check below.
        DataCollectionUtils.postDataMsg(2, this);
        // The user is read again on every resume, so returning from login picks up the new userID
        // and sid.
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo != null) {
            userID = userInfo.getUserId();
            sid = userInfo.getSid();
            Log.i("user_task_id", taskID + "user_id" + userID);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("LoginActivity", 1);
            // Login is started for a result with request code 102; onActivityResult closes this
            // screen when it answers 101.
            startActivityForResult(intent, 102);
        }
        Log.i("SendTaskCheck：id", "user_id:" + userID + "user_task_id:" + taskID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    Log.i("返回图片", "ok");
                    // Album.parseResult is called on each use rather than once. When everything
                    // fits, all results are appended; for example, 1 picked plus 2 returned is 3,
                    // which is not over the cap, so both are added.
                    if (imgList.size() + Album.parseResult(data).size() <= maxImgSize) {
                        imgList.addAll(Album.parseResult(data));
                    } else {
                        // Only the free places are filled, counted once before adding.
                        for (int i = 0, free = maxImgSize - imgList.size(); i < free; i++) {
                            imgList.add(Album.parseResult(data).get(i));
                        }
                    }
                    // Rebuilding through message 1 also queues a new compression pass for the
                    // whole list.
                    handler.sendEmptyMessage(1);
                }
                break;
            case 102:
                if (resultCode == LoginActivity.RESULT_NOT_SIGNED_IN) {
                    finish();
                }
                break;
        }
    }


    @Override
    public void updateGvImgShow(int position) {
        // The compressed copy goes with the picked image, so neither is sent.
        imgList.remove(position);
        fileArrayList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openGallery() {
        // Opens the album picker with a limit of 3, the same number as maxImgSize.
        Album.startAlbum(this, REQUEST_CODE_GALLERY, 3);
    }

    @Override
    public void previewImg(int position) {

    }


    /**
     * One client is shared by all uploads from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();

    private void toUploadFile() {
        // 上传文件


        new Thread(new Runnable() {
            public void run() {


                // Read on the worker thread at upload time, so the text sent is whatever the field
                // holds when the user confirms.
                String question_content = editText.getText().toString();
                MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (int i = 0; i < fileArrayList.size(); i++) {
                    File mfile = new File(fileArrayList.get(i));
                    int index = i + 1;
                    // Parts are numbered from 1, so the first file goes out as image_1 and the
                    // third as image_3, each with its file name and PNG type.
                    multipartBody.addFormDataPart("image_" + index, mfile.getName(), RequestBody.create(MEDIA_TYPE_PNG, mfile));
                }
                multipartBody.addFormDataPart("user_task_id", taskID);
                multipartBody.addFormDataPart("content", question_content);
                multipartBody.addFormDataPart("user_id", userID);
                multipartBody.addFormDataPart("sid", sid);

                Log.i("提交的信息", "user_task_id:" + taskID + "content:" + question_content + "user_id:" + userID);
                RequestBody requestBody = multipartBody.build();
                Request request = new Request.Builder().url("https://tasks.example/app/task/submit").post(requestBody).build();

                // enqueue runs the call on OkHttp's own threads, and both callbacks report back
                // only through handler messages.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Message msg = new Message();
                        msg.what = 5;
                        msg.obj = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read into one string before it is checked, and it can
                        // be read this way only once.
                        String json = response.body().string();
                        Log.i("服务器返回", json);

                        try {
                            if (Gson.isJson(json) && !TextUtils.isEmpty(json)) {
                                JSONObject jsonObject = new JSONObject(json);
                                // getInt and getString throw JSONException if either key is
                                // missing. That exception is printed and message 9 is posted,
                                // which closes the progress dialog.
                                int status = jsonObject.getInt("status");
                                String msg = jsonObject.getString("msg");
                                if (status == 0) {
                                    handler.sendEmptyMessage(6);
                                } else if (status == 2) {
                                    Message message = new Message();
                                    message.what = 8;
                                    message.obj = msg;
                                    handler.sendMessage(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 5;
                                    message.obj = msg;
                                    handler.sendMessage(message);
                                }
                            } else {
                                handler.sendEmptyMessage(9);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(9);
                        }

                    }
                });
            }

        }).start();

    }

    /**
     * 按最长边不超过1024的比例缩小读取图片
     *
     * @param filePath 图片路径
     * @return 缩小后的图片
     */
    public static Bitmap getBitmap(String filePath) {
        // The first decode, with inJustDecodeBounds set, reads only the width and height into
        // options and allocates no pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The ratio is the larger side divided by 1024. A 3000x2000 image gives 2.93, rounded up
        // to a sample size of 3, so it decodes to about 1000x667. An 800x600 image gives 0.78,
        // which rounds up to 1, so it decodes at full size.
        double ratio = Math.max(options.outWidth * 1.0d / 1024f, options.outHeight * 1.0d / 1024f);
        options.inSampleSize = Math.max(1, (int) Math.ceil(ratio));
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public Uri saveBitmap(Bitmap bitmap, String bitName) {
        // Writes into a sendTask folder under external storage, creating it one level deep with
        // mkdir if it is missing.
        File file = new File(Environment.getExternalStorageDirectory() + "/sendTask");
        if (!file.exists()) {
            file.mkdir();
        }
        File fileImg = new File(file.getAbsolutePath() + "/" + bitName);
        Log.i("图片存储路径", file.getAbsolutePath() + "/" + bitName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileImg);
            // Quality 85 is passed with the PNG format; the Uri of the written file is returned
            // only when compress, flush and close all finish without an exception, and null
            // otherwise.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
            Log.i("保存图像成功", "++++");
            return Uri.fromFile(fileImg);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns false both when the path does not exist and when building or checking the File
     * throws.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private void showDialog() {
        CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Log.i("ok", "前往登录界面");
                    dialog.dismiss();
                    // The argument shadows the isCheckBox field; the value passed here, not the
                    // checkbox state, decides whether the progress dialog can be cancelled.
                    showProgress(false);
                    toUploadFile();
                }
            }
        };
        CommomDialog commomDialog = new CommomDialog(SendTaskCheckActivity.this, R.style.dialog, "提交审核后将不可修改当前信息，确认提交吗？", listener);
        commomDialog.setTitle("提示").show();
    }


    private void showInputDialog() {
        CommomDialog.OnCloseListener listener = new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // After a successful submit, confirming goes to the task tab of MainActivity
                // through message 7, while the other choice just closes this screen.
                if (confirm) {
                    Log.i("ok", "退出提交");
                    dialog.dismiss();
                    handler.sendEmptyMessage(7);
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        };
        CommomDialog commomDialog = new CommomDialog(SendTaskCheckActivity.this, R.style.dialog, "任务提交成功", listener);
        commomDialog.setTitle("提示").show();
    }

    /**
     * Walks depth first, so a folder's children are deleted before the folder itself.
     */
    private void deleteFiles(File dir) {
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
            } else if (dir.isDirectory()) {
                File[] files = dir.listFiles();

                for (int i = 0; i < files.length; i++) {
                    deleteFiles(files[i]);
                }

            }
            // Runs for files too, after the delete above, so a plain file gets a second delete
            // call once it is already gone.
            dir.delete();
        }
    }

    private void showProgress(boolean isCheckBox) {
        // True lets the user dismiss the dialog with back; the one caller passes false.
        progressDialog.setCancelable(isCheckBox);
        progressDialog.setTitle("正在提交……");
        progressDialog.show();
    }
}
