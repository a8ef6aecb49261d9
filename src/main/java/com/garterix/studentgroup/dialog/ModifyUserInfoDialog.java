/*
 * Shows a profile-editing dialog that is 85% of the screen width. It is filled from the stored
 * user info with the avatar, nickname and introduction, and live character counters sit under the
 * two text fields. The host registers one click listener through setDialogClickListener, and both
 * the save button and the avatar image forward to it, so the listener must tell them apart by view
 * id. The host reads the edited values back through getNickname, getIntroduce and getAvatarURI,
 * can validate them with checkDialogInfo, and passes in a newly picked picture with setAvatar. All
 * views live in the binding built in onCreate, so the accessors only work after the dialog has
 * been shown once.
 */
package com.garterix.studentgroup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.DialogModifyUserInfoBinding;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import java.net.URI;

public class ModifyUserInfoDialog extends Dialog {
    /**
     * Must be an Activity, because onCreate casts it to read the display size; a non-Activity
     * context throws ClassCastException there.
     */
    Context context;
    DialogModifyUserInfoBinding binding;
    private View.OnClickListener onClickListener;

    public ModifyUserInfoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ModifyUserInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    protected ModifyUserInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent so that the layout's own root becomes the content view;
        // every later accessor reads its views from this binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_modify_user_info, null, false);
        setContentView(binding.getRoot());
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps the integer math meaningful: a 1080-pixel-wide display
        // gives 1080 * 85 / 100 = 918, whereas 85 / 100 alone would be 0.
        params.width = display.getWidth() * 85 / 100;
        getWindow().setAttributes(params);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        // Nothing is saved here; the clicked view is passed to the host listener, and the click
        // does nothing if no listener was set.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }


            }
        });
        // Uses the same listener as the save button, so the host distinguishes the two clicks by
        // the clicked view's id.
        binding.aivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not the size of the change, so a four-letter
                // nickname shows "4/9"; the limit of 9 is only displayed here and is not enforced
                // by this code.
                binding.tvLeftNameWords.setText(binding.etNickname.getText().length() + "/9");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Works like the nickname counter but against 35, so an introduction of 20
                // characters shows "20/35".
                binding.tvLeftIntroduceWords.setText(binding.etIntroduce.getText().length() + "/35");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs on the first show, and show() then runs it again straight afterwards.
        initData();

    }

    /**
     * Refills the fields from the stored user info each time, so unsaved edits are replaced; when
     * no info is stored, it returns early and the fields keep what they had.
     */
    private void initData() {
        if (GetUserInfoUtlis.getUserInfoBean(context) == null) {
            return;
        }
        // The avatar and its tag are only replaced when a head image URL is present and non-empty;
        // otherwise the previous image and tag stay.
        if (GetUserInfoUtlis.getUserInfoBean(context).getUser().getHead_image_url()!=null&&!TextUtils.isEmpty(    GetUserInfoUtlis.getUserInfoBean(context).getUser().getHead_image_url())) {
            //加载头像
            Glide.with(context).load(GetUserInfoUtlis.getUserInfoBean(context).getUser().getHead_image_url()).into(binding.aivUser);
            //设置头像tag
            binding.tvAvatar.setTag(GetUserInfoUtlis.getUserInfoBean(context).getUser().getHead_image_url());
        }
        //加载昵称
        binding.etNickname.setText(GetUserInfoUtlis.getUserInfoBean(context).getUser().getNickname() == null ? "" : GetUserInfoUtlis.getUserInfoBean(context).getUser().getNickname());
        //加载个人简介
        binding.etIntroduce.setText(GetUserInfoUtlis.getUserInfoBean(context).getUser().getAbstractX() == null ? "" : GetUserInfoUtlis.getUserInfoBean(context).getUser().getAbstractX());

    }

    @Override
    public void show() {
        // On first use super.show() creates the dialog, which already calls initData through
        // onCreate. Calling initData here as well makes every reopening reload the stored profile,
        // and when a stored URL exists this overwrites an avatar set with setAvatar.
        super.show();
        initData();
    }

    /**
     * Replaces any earlier listener; this single listener serves both the save click and the
     * avatar click.
     */
    public void setDialogClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Ignored before onCreate, when there is no binding yet; after that it shows the bitmap and
     * keeps the URI as the avatar tag that getAvatarURI reads.
     */
    public void setAvatar(Bitmap bitmap, URI uri) {

        if(this.binding!=null){
            Glide.with(context).load(bitmap).into(binding.aivUser);
            binding.tvAvatar.setTag(uri);
        }
    }

    /**
     * Like the other getters that read the binding, this requires onCreate to have run.
     */
    public View getRootWindow() {
        return binding.getRoot();
    }

    public String getNickname() {
        return binding.etNickname.getText().toString();
    }

    public String getIntroduce() {
        return binding.etIntroduce.getText().toString();
    }

    /**
     * The picture given to setAvatar, or null while the tag still holds the stored head image URL.
     */
    public URI getAvatarURI() {
        Object tag = binding.tvAvatar.getTag();
        return tag instanceof URI ? (URI) tag : null;
    }

    /**
     * 判断是否可以提交，否则返回错误信息
     */
    public String checkDialogInfo() {
        // Only the nickname is checked, so an empty introduction passes; TextUtils.isEmpty tests
        // only the length, so a nickname made of spaces also passes.
        if (binding.etNickname.getText() == null || TextUtils.isEmpty(binding.etNickname.getText().toString())) {
            return "昵称不能为空";
        } else {
            return null;
        }
    }
}
