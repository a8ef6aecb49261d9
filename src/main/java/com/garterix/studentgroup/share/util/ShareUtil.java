package com.garterix.studentgroup.share.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.PopupwindowShareBinding;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;

/**
 * The share popup: a sheet at the bottom of the screen with the share targets. Picking one
 * closes it and reports the target to the listener; the social services themselves (WeChat, QQ)
 * are sign-in services that this build does not carry, so nothing is sent anywhere.
 */
public class ShareUtil {

    /**
     * context must be an Activity, since the sheet is a window of its own.
     */
    public static Dialog showSharePopupWindow(Context context, final ShareEntity entity, final OnShareListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_full);
        PopupwindowShareBinding binding = PopupwindowShareBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindTarget(binding.tvShareWechat, OnShareListener.SHARE_WECHAT, dialog, listener);
        bindTarget(binding.tvShareWechatMoments, OnShareListener.SHARE_WECHAT_MOMENTS, dialog, listener);
        bindTarget(binding.tvShareQq, OnShareListener.SHARE_QQ, dialog, listener);
        bindTarget(binding.tvShareQzone, OnShareListener.SHARE_QZONE, dialog, listener);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    private static void bindTarget(View target, final int shareType, final Dialog dialog, final OnShareListener listener) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onShare(shareType, OnShareListener.STATUS_CHOSEN);
                }
            }
        });
    }
}
