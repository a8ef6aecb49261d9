/*
 * Screen for uploading a student-card photo, working with VerifyStudentCardPresenter through
 * VerifyStudentCardContract. onCreate binds the layout, attaches the presenter, and reads optional
 * front/back image URIs, name, person id and university id from the launching Intent. It then
 * routes clicks on the card image and the bottom button to the presenter's shared listener.
 * takeCardPicture opens one chooser that lists every camera app plus a file picker.
 * onActivityResult resolves the chosen image, re-encodes it into a fixed JPEG file and keeps that
 * file's java.net.URI for the contract getters.
 */
package com.garterix.studentgroup.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.VerifyStudentCardContract;
import com.garterix.studentgroup.databinding.ActivityVerifyStudentCardBinding;
import com.garterix.studentgroup.presenter.VerifyStudentCardPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerifyStudentCardActivity extends BaseAppCompatActivity implements VerifyStudentCardContract.View {

  /**
   * Request codes for startActivityForResult; onActivityResult acts only on TAKE_PICTURE_CODE.
   */
  private static final int CAMERA_CODE = 1;
  private static final int GALLERY_CODE = 2;
  private static final int CROP_CODE = 3;
  private static final int TAKE_PICTURE_CODE = 4;

  ActivityVerifyStudentCardBinding binding;
  VerifyStudentCardPresenter presenter;
  PopupWindow popupWindow;
  /**
   * android.net.Uri fields hold content or file locations passed to Android APIs; the java.net.URI
   * fields below hold values handed out through the contract getters.
   */
  private  Uri frontImageUri;
  private  Uri backImageUri;
  /**
   * Camera output target remembered before launching the chooser, so onActivityResult can fall
   * back to it when the result carries no URI.
   */
  private  Uri studentCardImageUri;
  private  URI frontImageURI;
  private  URI backImageURI;
  /**
   * Set only after the picked image has been re-encoded and found on disk; stays null until then.
   */
  private  URI studentCardImageURI;
  private String name;
  private String personId;
  private String university_id;
  private boolean isFront;
  /**
   * Built lazily by createLoadingDialog and reused for every later show and dismiss.
   */
  private AlertDialog alertDialog;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //初始化
    binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_student_card);
    binding.topBar.tvTopBarTitle.setText("上传学生证");
    binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The presenter must exist and be attached before initListener, which reads
    // presenter.onClickListener; init runs last, after the Intent data has been loaded.
    presenter = new VerifyStudentCardPresenter();
    presenter.attachView(this);
    initData();
    initListener();
    presenter.init(this);
  }

  private void initData() {
    Intent intent = getIntent();
    // Both image extras are optional, so the matching getter returns null when an extra is absent;
    // URI.create throws IllegalArgumentException on a malformed string.
    if (intent.getStringExtra("front_image_uri") !=null ) {
      frontImageURI= URI.create(intent.getStringExtra("front_image_uri"));
    }
    if (intent.getStringExtra("back_image_uri") !=null ) {
      backImageURI=URI.create(intent.getStringExtra("back_image_uri"));
    }
    name=intent.getStringExtra("name");
    personId=intent.getStringExtra("person_id");
    university_id=intent.getStringExtra("university_id");
    binding.btBottom.setText(getResources().getString(R.string.save));
  }

  private void initListener() {
    binding.ivStudentCard.setOnClickListener(presenter.onClickListener);
    binding.btBottom.setOnClickListener(presenter.onClickListener);
  }

  @Override
  public Map<String, String> baseParams() {
    return GetUserInfoUtlis.BaseParams(this);
  }

  @Override
  public void showMsgToast(String msg) {
    ToastUtils.ToastShow(this,msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching first stops the presenter from calling back into a destroyed view.
    presenter.detachView();
    presenter=null;
  }

  @Override
  public void takeCardPicture() {
    // Output folder "MyApp" under the public Pictures directory, created on first use.
    File sdcard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
    if (!sdcard.exists()) sdcard.mkdirs();
    // A millisecond timestamp in the name (IMG_<millis>.jpg) gives each capture its own file.
    Uri outputFileUri= Uri.fromFile(new File(sdcard + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
    List<Intent> cameraIntents = new ArrayList<>();
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //为每个相机应用单独生成一个拍照intent，然后加到list里面
    List<ResolveInfo> listCamera = getPackageManager().queryIntentActivities(captureIntent, 0);
    // One explicit intent per resolved camera activity, each carrying EXTRA_OUTPUT, so the camera
    // writes the full image to outputFileUri.
    for (ResolveInfo res : listCamera) {
      String packageName = res.activityInfo.packageName;
      Intent intent = new Intent(captureIntent);
      intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      intent.setPackage(packageName);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
      cameraIntents.add(intent);
    }
    //选择文件的intent
    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
    galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
    galleryIntent.setType("*/*");//定型要什么格式使用"image/*"，不定型两个*
    //把相机和图库放在一个intent里
    Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
    //将相机选项作为附加选项加入选择器
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
    studentCardImageUri=outputFileUri;
    startActivityForResult(chooserIntent, TAKE_PICTURE_CODE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    // Results are ignored unless the request code matches and the user did not cancel.
    if (requestCode == TAKE_PICTURE_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        Uri selectedImageUri = null;
        // A null result Intent is treated as a camera capture already written to
        // studentCardImageUri.
        if (imageReturnedIntent == null) {
          selectedImageUri = studentCardImageUri;
        } else {
          String extraFileUri = imageReturnedIntent.getDataString();
          //通过getclipdata获取文件的uri，否则用getDataString
          Uri decodeUri = null;
          // ClipData is read only on API 16+, and only its first item is used; the data string is
          // the fallback when no clip URI exists.
          if (Build.VERSION.SDK_INT >= 16) {
            ClipData clip = imageReturnedIntent.getClipData();
            if (clip != null && clip.getItemCount() > 0) {
              decodeUri = clip.getItemAt(0).getUri();
            }
          }
          if (extraFileUri != null && decodeUri == null) {
            decodeUri = Uri.parse(extraFileUri);
          }
          selectedImageUri = decodeUri;
        }
        // If neither source gave a URI, fall back to the camera output path.
        if (selectedImageUri == null)
          selectedImageUri = studentCardImageUri;
        File image=null;
        try {
          // convertUri decodes the source and writes card_student.jpg, and its file Uri string is
          // turned into a java.net.URI for File; any exception leaves image null, which leads to
          // the toast below.
          if (convertUri(selectedImageUri,"card_student.jpg") != null) {
            image = new File(new URI(convertUri(selectedImageUri,"card_student.jpg").toString()));
          }
        }catch (Exception e){
          e.printStackTrace();
        }
        // On success the saved file's URI is kept, the spacer is hidden, and Glide shows the
        // originally selected image rather than the re-encoded copy.
        if (image != null && image.exists()) {
          studentCardImageURI =image.toURI() ;
          binding.vSpacerFront.setVisibility(View.GONE);
          Glide.with(this).load(selectedImageUri).into(binding.ivStudentCard);
        }else{
          showMsgToast(getResources().getString(R.string.cant_find_studentcard));
        }
      }
    }
  }

  private Uri convertUri(Uri uri,String fielName) {
    InputStream is = null;
    Bitmap bitmap;
    try {
      is = getContentResolver().openInputStream(uri);
      bitmap = BitmapFactory.decodeStream(is);
      is.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    return saveBitmap(bitmap,fielName);

  }
  private Uri saveBitmap(Bitmap bitmap,String fileName) {
    // Files go into a "certificationInfo" folder at the external storage root; mkdir creates only
    // this last level.
    File dir = new File(Environment.getExternalStorageDirectory() + "/certificationInfo");
    if (!dir.exists()) // 目录不存在就新建
      dir.mkdir();
    // The same fileName is reused, so each save overwrites the previous copy.
    File file = new File(dir.getAbsolutePath() + "/" + fileName);// 保存的完整路径及文件名
    Log.i("图片存储路径", dir.getAbsolutePath() + "/" + fileName);
    // try-with-resources closes the stream on both success and failure; an I/O failure returns
    // null so callers treat it like an unreadable image.
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Quality 30 on the 0–100 JPEG scale trades detail for a much smaller upload.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);// 转换完成
      out.flush();
      Log.i("保存图像成功", "++++");
      return Uri.fromFile(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }

  }

  @Override
  public <T> void setDatas(T t) {

  }

  /**
   * Returns the value parsed in initData, or null when the launching Intent had no front_image_uri
   * extra.
   */
  @Override
  public URI getFrontImageURI() {
    return frontImageURI;
  }

  @Override
  public URI getBackImageURI() {
    return backImageURI;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPersonId() {
    return personId;
  }

  @Override
  public String getUniversity_id() {
    return university_id;
  }

  /**
   * Null until onActivityResult has saved a card image.
   */
  @Override
  public URI getStudentCardImageURI() {
    return studentCardImageURI;
  }

  /**
   * The isShowing guard keeps repeated calls from showing the dialog or replacing its content
   * again.
   */
  @Override
  public void showLoadingDialog() {
    createLoadingDialog();
    if (!alertDialog.isShowing()) {
      alertDialog.show();//在show之后写入，才能将显示的UI改变
      alertDialog.setContentView(R.layout.loading_alert);
      alertDialog.setCanceledOnTouchOutside(false);

    }
  }

  /**
   * Created once: the empty ColorDrawable clears the default window background, and the dialog
   * cannot be cancelled by the user.
   */
  private void createLoadingDialog() {
    if (alertDialog == null) {
      alertDialog = new AlertDialog.Builder(this).create();
      alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
      alertDialog.setCancelable(false); // 禁止用户取消
      // 屏蔽返回键和搜索键
      alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
          // Returning true consumes these two key codes before the dialog's default handling; all
          // other keys pass through.
          if (keyCode == 84 || keyCode == 4) {
            return true;
          }
          return false;
        }
      });
    }
  }

  @Override
  public void dismissLoadingDialog() {
    // Does nothing when the dialog was never created or is already hidden.
    if (alertDialog != null && alertDialog.isShowing())
      alertDialog.dismiss();
  }

  /**
   * Opens VerifyProcessActivity with is_fail set to false; finish is not called, so this screen
   * stays on the back stack.
   */
  @Override
  public void toVerifyProcessActivity() {
    Intent toVerifyProcess=new Intent(this, VerifyProcessActivity.class);
    toVerifyProcess.putExtra("is_fail",false);
    startActivity(toVerifyProcess);
  }
}
