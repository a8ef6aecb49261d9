/*
 * Collects the front and back photos of an ID card, then either uploads them through the presenter
 * or passes them on to the student card screen. takeCardPicture opens a chooser of the gallery and
 * each camera, with the side as the request code. onActivityResult decodes the returned picture,
 * saves a copy as a JPEG in certificationInfo and keeps that copy's URI for the side. The
 * presenter reads the bottom button's tag and the getters, then calls back into the loading dialog
 * or one of the two navigation methods. takeCardPicture must run before its result, because the
 * planned camera file is the fallback when the result carries no picture.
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.VerifyPersonCardContract;
import com.garterix.studentgroup.databinding.ActivityVerifySocailCardBinding;
import com.garterix.studentgroup.presenter.VerifyPersonCardPresenter;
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

/**
 * Screen for the front and back photos of the ID card. The name, ID number and school id arrive in
 * the launching intent; "type" 0 uploads the card here (adult), any other type hands the photos on
 * to VerifyStudentCardActivity (student).
 */
public class VerifyPersonCardActivity extends BaseAppCompatActivity implements VerifyPersonCardContract.View {

  /**
   * Set in onCreate; the tag on btBottom is the path the presenter follows.
   */
  ActivityVerifySocailCardBinding binding;
  /**
   * Set to null in onDestroy after detaching.
   */
  VerifyPersonCardPresenter presenter;
  /**
   * The camera file planned for the picture being taken; a camera that writes to EXTRA_OUTPUT may
   * return a null result intent.
   */
  private Uri cardImageUri;
  /**
   * These point to the saved copy in certificationInfo, not to the picked picture, and stay null
   * until a side has been saved.
   */
  private URI frontImageURI;
  private URI backImageURI;
  private String name;
  private String personId;
  private String university_id;
  /**
   * Built on first use and reused for every later loading.
   */
  private AlertDialog alertDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_socail_card);
    binding.topBar.tvTopBarTitle.setText("上传身份证");
    binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The presenter is created before initListener, which hands out presenter.onClickListener.
    presenter = new VerifyPersonCardPresenter();
    presenter.attachView(this);
    // The tag is set before presenter.init, so it is there whenever the presenter looks.
    initData();
    initListener();
    presenter.init(this);
  }

  private void initData() {
    Intent intent = getIntent();
    // A missing extra counts as 0, the upload path.
    int type = intent.getIntExtra("type", 0);
    name = intent.getStringExtra("name");
    personId = intent.getStringExtra("person_id");
    // The school id arrives under "u_id".
    university_id = intent.getStringExtra("u_id");
    // The presenter reads the tag: 0 uploads the card, any other value goes on to the student card.
    binding.btBottom.setTag(type);
    binding.btBottom.setText(type == 0 ? "提交" : "下一步");
  }

  private void initListener() {
    binding.ivPersonCardFront.setOnClickListener(presenter.onClickListener);
    binding.ivPersonCardBack.setOnClickListener(presenter.onClickListener);
    binding.btBottom.setOnClickListener(presenter.onClickListener);
  }

  @Override
  public Map<String, String> baseParams() {
    return GetUserInfoUtlis.BaseParams(this);
  }

  @Override
  public void showMsgToast(String msg) {
    ToastUtils.ToastShow(this, msg);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter = null;
  }

  @Override
  public <T> void setDatas(T t) {

  }

  /**
   * This screen has no popup of its own: the pictures come from the chooser of takeCardPicture.
   */
  @Override
  public void getPopupWindow(boolean b) {

  }

  /**
   * Opens a chooser of the gallery and every camera; cardType (FRONT_IMG_CODE or BACK_IMG_CODE)
   * is the request code, so onActivityResult knows which side the picture is.
   */
  @Override
  public void takeCardPicture(Integer cardType) {
    // A public Pictures subfolder is used, so the camera app can write the file.
    File sdcard = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
    if (!sdcard.exists()) sdcard.mkdirs();
    // The name carries the current milliseconds, so each call plans a new file.
    Uri outputFileUri = Uri.fromFile(new File(sdcard + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"));
    List<Intent> cameraIntents = new ArrayList<>();
    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Every activity that can take a picture gets its own explicit copy of the capture intent with
    // the same output file, so each one is listed in the chooser.
    List<ResolveInfo> listCamera = getPackageManager().queryIntentActivities(captureIntent, 0);
    for (ResolveInfo res : listCamera) {
      Intent intent = new Intent(captureIntent);
      intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      intent.setPackage(res.activityInfo.packageName);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
      cameraIntents.add(intent);
    }
    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
    galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
    galleryIntent.setType("image/*");
    Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
    // The cameras are added next to the gallery picker in one chooser.
    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
    // The planned file is kept only after the intents are built, just before the chooser starts.
    cardImageUri = outputFileUri;
    startActivityForResult(chooserIntent, cardType);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    // Any request code other than the two sides is ignored, and so is a cancelled pick.
    boolean isFront = requestCode == VerifyPersonCardPresenter.FRONT_IMG_CODE;
    if ((isFront || requestCode == VerifyPersonCardPresenter.BACK_IMG_CODE) && resultCode == Activity.RESULT_OK) {
      // The first ClipData item is preferred, then the data string, then the planned camera file.
      Uri selectedImageUri = null;
      if (imageReturnedIntent != null) {
        ClipData clip = imageReturnedIntent.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
          selectedImageUri = clip.getItemAt(0).getUri();
        } else if (imageReturnedIntent.getDataString() != null) {
          selectedImageUri = Uri.parse(imageReturnedIntent.getDataString());
        }
      }
      // A camera that wrote to EXTRA_OUTPUT may return no data; the planned file is used then.
      if (selectedImageUri == null)
        selectedImageUri = cardImageUri;
      File image = null;
      try {
        // Each side has a fixed file name, so picking again overwrites the earlier copy.
        Uri saved = convertUri(selectedImageUri, isFront ? "card_front.jpg" : "card_back.jpg");
        if (saved != null) {
          // The file: Uri is turned into a java.net.URI to build a File from it.
          image = new File(new URI(saved.toString()));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (image != null && image.exists()) {
        ImageView target;
        if (isFront) {
          frontImageURI = image.toURI();
          binding.vSpacerFront.setVisibility(View.GONE);
          target = binding.ivPersonCardFront;
        } else {
          backImageURI = image.toURI();
          binding.vSpacerBack.setVisibility(View.GONE);
          target = binding.ivPersonCardBack;
        }
        // The preview loads the picked picture, while the stored URI names the recompressed copy.
        Glide.with(this).load(selectedImageUri).into(target);
      } else {
        showMsgToast(getResources().getString(isFront ? R.string.cant_find_idcard_front : R.string.cant_find_idcard_back));
      }
    }
  }

  /**
   * Decodes the image at uri and saves it as a JPEG under fileName; null when it cannot be read.
   */
  private Uri convertUri(Uri uri, String fileName) {
    Bitmap bitmap;
    try {
      InputStream is = getContentResolver().openInputStream(uri);
      // decodeStream returns null when the content is not a picture it can read.
      bitmap = BitmapFactory.decodeStream(is);
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    // An unreadable picture gives null rather than writing an empty file.
    return bitmap == null ? null : saveBitmap(bitmap, fileName);
  }

  private Uri saveBitmap(Bitmap bitmap, String fileName) {
    File dir = new File(Environment.getExternalStorageDirectory() + "/certificationInfo");
    // mkdir creates only the last folder, so this relies on external storage existing.
    if (!dir.exists()) // 目录不存在就新建
      dir.mkdir();
    File file = new File(dir.getAbsolutePath() + "/" + fileName);// 保存的完整路径及文件名
    Log.i("图片存储路径", file.getAbsolutePath());
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Quality 30 keeps the upload small; the copy is written over any file of the same name.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
      out.flush();
      // The Uri is returned only once the bitmap has been written and flushed.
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

  @Override
  public void showLoadingDialog() {
    if (alertDialog == null) {
      alertDialog = new AlertDialog.Builder(this).create();
      // An empty ColorDrawable makes the window background transparent, so only the loading layout
      // shows.
      alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
      alertDialog.setCancelable(false); // 禁止用户取消
      // 屏蔽返回键和搜索键
      alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // The back and search keys are consumed, so only dismissLoadingDialog closes it.
          return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
        }
      });
    }
    if (!alertDialog.isShowing()) {
      alertDialog.show();//在show之后写入，才能将显示的UI改变
      alertDialog.setContentView(R.layout.loading_alert);
      // This also stops a touch outside from closing it.
      alertDialog.setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public void dismissLoadingDialog() {
    if (alertDialog != null && alertDialog.isShowing())
      alertDialog.dismiss();
  }

  /**
   * The student path: both photos, the name, the ID number and the school go on to the student
   * card screen, which uploads them together with the student card.
   */
  @Override
  public void toVerifyStudentCardActivity() {
    Intent intent = new Intent(this, VerifyStudentCardActivity.class);
    // A side that was never picked is left out, not sent as null.
    if (frontImageURI != null) {
      intent.putExtra("front_image_uri", frontImageURI.toString());
    }
    if (backImageURI != null) {
      intent.putExtra("back_image_uri", backImageURI.toString());
    }
    intent.putExtra("name", name);
    intent.putExtra("person_id", personId);
    // The school id leaves under "university_id", not the "u_id" it arrived under.
    intent.putExtra("university_id", university_id);
    startActivity(intent);
  }

  @Override
  public void toVerifyProcessActivity() {
    Intent toVerifyProcess = new Intent(this, VerifyProcessActivity.class);
    // The process screen opens in its not-failed state.
    toVerifyProcess.putExtra("is_fail", false);
    startActivity(toVerifyProcess);
  }
}
