/*
 * Takes a questionnaire photo and submits it with the answers handed over from the previous
 * screen. onCreate reads the answer map from the "map" extra and shows a take-photo button;
 * chooseFromCamera has the camera write into a fixed cache file, and onActivityResult corrects its
 * rotation on a worker thread. All UI updates go through one Handler keyed by message code: 1
 * shows the photo and swaps in retake/submit buttons, 2 is a successful submit, 3 a login timeout,
 * 4 a server message, 5 a network or parse failure, and 10 opens the login screen. Submit posts
 * user id, sid, answers and image as a multipart form.
 */
package com.garterix.studentgroup.questionnaire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.dialog.CommomDialog;
import com.garterix.studentgroup.utilis.json.Gson;
import com.garterix.studentgroup.utilis.pictor.PhotoBitmapUtils;
import com.garterix.studentgroup.utilis.pictor.PictorCompress;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.welcome.LoginActivity;

import java.io.File;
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
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Photograph extends BaseAppCompatActivity {
    private LinearLayout llBottomButton;
    private Button btnBack;
    private ImageView imageView;

    private View bottomView;
    private LayoutInflater xInflater;
    /**
     * Answers to submit, read once in onCreate; each entry becomes its own form field in Submit.
     */
    private SerializableHashMap serializableHashMap;
    private HashMap<String, String> map;

    /**
     * imageUri and outputImage are set by chooseFromCamera and reused when the camera returns, so
     * only the latest capture is shown.
     */
    private Uri imageUri;
    private File outputImage;
    private String imagePath;
    private static final int CAMERA_CODE = 1;
    private static final MediaType MEDIA_TYPE_PNG = MediaType
            .parse("image/jpg");
    /**
     * Static, so every instance of this screen shares one client and its connection pool across
     * submits.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private CircularProgressView circularProgressView;
    private String userId;
    private String sid;
    /**
     * Built while the activity is constructed on the main thread, so this callback runs there;
     * worker threads and OkHttp callbacks post codes here instead of touching views.
     */
    Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    imageView.setImageBitmap((Bitmap) msg.obj);
                    // The button row is cleared before each swap, so repeated captures never stack
                    // more than one row of buttons.
                    llBottomButton.removeAllViews();
                    bottomView = xInflater.inflate(R.layout.layout_again_take_photo, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    bottomView.setLayoutParams(params);
                    Button btnAgainTakePhoto = bottomView.findViewById(R.id.btn_again_take_photo);
                    btnAgainTakePhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chooseFromCamera();
                        }
                    });
                    Button btnAgainPhotoSubmit = bottomView.findViewById(R.id.btn_again_photo_submit);
                    btnAgainPhotoSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Submit();
                        }
                    });
                    llBottomButton.addView(bottomView);
                    try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                        // The capture is decoded a second time from imageUri and handed to
                        // PictorCompress under the name photo.jpg; a missing file is only logged,
                        // and the new buttons stay in place.
                        Bitmap bitmap2 = BitmapFactory.decodeStream(inputStream);
                        PictorCompress.compressImage(bitmap2,"photo.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    circularProgressView.setVisibility(View.GONE);
                    View custom = getLayoutInflater().inflate(R.layout.dialog_custom,null);
                    // Not cancelable, so the OK button is the only way out of this dialog.
                    AlertDialog dialog = new AlertDialog.Builder(Photograph.this).setView(custom).setCancelable(false).create();
                    dialog.show();
                    Button ok = custom.findViewById(R.id.btn_custom_ok);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // If QuestionnaireData is already in the back stack, this screen and
                            // everything else above it are finished.
                            intent.setClass(Photograph.this,QuestionnaireData.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            //无论在Activity栈中是否存在一个活动实例，都会将主页面Activity置于栈顶
                            startActivity(intent);
                        }
                    });

                    break;
                case 3:
                    circularProgressView.setVisibility(View.GONE);
                    CommomDialog.OnCloseListener listener1 = new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                Log.i("ok", "前往登录界面");
                                dialog.dismiss();
                                // Confirming the timeout dialog dismisses it and posts code 10
                                // back to this same handler.
                                handler.sendEmptyMessage(10);

                            }
                        }
                    };

                    CommomDialog dialog1 = new CommomDialog(Photograph.this, R.style.dialog, "登录超时", listener1);
                    dialog1.setTitle("提示").show();
                    break;
                case 4:
                    circularProgressView.setVisibility(View.GONE);
                    // Code 4 carries the server's msg as obj and toasts it; code 3 also carries
                    // msg but shows fixed text instead.
                    Toast.makeText(Photograph.this,msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    circularProgressView.setVisibility(View.GONE);
                    Toast.makeText(Photograph.this,"网络出错",Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    Intent loginIntent = new Intent(Photograph.this, LoginActivity.class);
                    loginIntent.putExtra("LoginActivity", 1);
                    startActivity(loginIntent);
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing here because it is not overridden.
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photograph);
        // The starting intent must carry a SerializableHashMap under "map"; without extras this
        // line throws before any views are wired.
        serializableHashMap = (SerializableHashMap)getIntent().getExtras().get("map");
        map = serializableHashMap.getMap();
        xInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        btnBack = findViewById(R.id.btn_photograph_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageView = findViewById(R.id.image_photograph);
        llBottomButton = findViewById(R.id.ll_photograph_bottom);
        bottomView = xInflater.inflate(R.layout.layout_take_photo, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bottomView.setLayoutParams(params);
        Button btnTakePhoto = bottomView.findViewById(R.id.btn_take_photo);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
            }
        });
        llBottomButton.addView(bottomView);
        circularProgressView = findViewById(R.id.circular_progress_student);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so a new login is picked up; when no user info is found the
        // previous values are kept, and on a first resume those are null.
        UserInfo userInfo = GetUserInfoUtlis.GetUserInfo(this);
        if(userInfo != null){
            userId = userInfo.getUserId();
            sid = userInfo.getSid();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void chooseFromCamera(){
        // The file name is always the same, so each capture overwrites the previous one.
        outputImage = new File(getExternalCacheDir(), "questionnaire.jpg");
        if (outputImage.exists()) {
            // An existing file is deleted and recreated empty so the camera writes into a fresh
            // file.
            outputImage.delete();
            try {
                outputImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.garterix.studentgroup.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures return another result code and leave the current photo and buttons
        // unchanged.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Rotation correction loads the whole image, so it runs off the main thread
                    // and the bitmap reaches the UI as message code 1.
                    Bitmap bitmap = PhotoBitmapUtils.amendRotatePhoto(outputImage.getAbsolutePath(), Photograph.this);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                }
            }).start();
        }
    }

    private void Submit() {
        // The spinner is hidden again only by codes 2 to 5.
        circularProgressView.startAnimation();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Form order is answer_type "1", user_id, sid, then the answers in HashMap
                // iteration order, then the image.
                MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
                requestBody.addFormDataPart("answer_type","1");
                requestBody.addFormDataPart("user_id",userId);
                requestBody.addFormDataPart("sid",sid);
                for(Map.Entry<String, String> entry : map.entrySet()){
                    String key=entry.getKey();
                    String value = entry.getValue();
                    requestBody.addFormDataPart(key, value);
                    Log.i(key,value);
                }
                // The image is read from external storage under questionnaire/photo.jpg, not from
                // outputImage or imageUri, so the upload sends whatever file sits at that path.
                String pathPhoto = Environment.getExternalStorageDirectory() + "/questionnaire/" + "photo.jpg";
                File file1 = new File(pathPhoto);
                requestBody.addFormDataPart("image", file1.getName(), RequestBody.create(MEDIA_TYPE_PNG, file1));
                MultipartBody multipartBody = requestBody.build();
                Request request =  new Request.Builder()
                        .url("https://survey.example/app/survey/submit_answer")
                        .post(multipartBody)
                        .build();
                // enqueue runs the call on OkHttp's own threads; both callbacks reply only through
                // handler codes.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string for both
                        // logging and parsing.
                        String resposeData = response.body().string();
                        Log.i("服务器返回",resposeData);
                        JSONObject jsonObject = null;
                        try {
                            // A JSON body with status 0 gives code 2, status 2 gives code 3, and
                            // any other status gives code 4 with msg; a non-JSON or empty body
                            // gives code 5. For example, {"status":1,"msg":"x"} ends in a toast
                            // reading "x".
                            if(Gson.isJson(resposeData)){
                                if(!TextUtils.isEmpty(resposeData)){
                                    jsonObject = new JSONObject(resposeData);
                                    int status = jsonObject.getInt("status");
                                    String msg = jsonObject.getString("msg");
                                    if(status == 0){
                                        handler.sendEmptyMessage(2);
                                    }else if(status == 2){
                                        Message message1 = new Message();
                                        message1.obj = msg;
                                        message1.what = 3;
                                        handler.sendMessage(message1);
                                    }else {
                                        Message message1 = new Message();
                                        message1.obj = msg;
                                        message1.what = 4;
                                        handler.sendMessage(message1);
                                    }
                                }else {
                                    handler.sendEmptyMessage(5);
                                }
                            }else {
                                handler.sendEmptyMessage(5);
                            }
                        } catch (JSONException e) {
                            // A JSONException, such as a missing status or msg field, is
                            // printed and posts code 5.
                            e.printStackTrace();
                            handler.sendEmptyMessage(5);
                        }
                    }
                });
            }
        }).start();
    }
}
