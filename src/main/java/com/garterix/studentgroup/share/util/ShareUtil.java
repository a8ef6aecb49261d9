/*
 * Opens the bottom share sheet and routes the user's pick to a sharing SDK. Each of the four
 * target views is wired by bindTarget with its SHARE_ constant. A click dismisses the sheet and
 * builds the request for that SDK. WeChat's outcome is reported at once from sendReq's result,
 * while QQ and Qzone report later through an IUiListener. Every outcome goes through report, which
 * skips a null listener.
 */
package com.garterix.studentgroup.share.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garterix.studentgroup.MyApplication;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.PopupwindowShareBinding;
import com.garterix.studentgroup.share.bean.ShareEntity;
import com.garterix.studentgroup.share.interfaces.OnShareListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * The share popup: a sheet at the bottom of the screen with the share targets. Picking one
 * closes it, hands the entity's title and text to that target (WeChat's chat or moments through
 * MyApplication.mWxApi, clipped to the lengths WeChat takes, QQ or Qzone through the QQ SDK) and
 * reports to the listener whether the target took it.
 */
public class ShareUtil {

    /**
     * Passed to Tencent.createInstance each time a QQ or Qzone share is made.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * context must be an Activity, since the sheet is a window of its own.
     */
    public static Dialog showSharePopupWindow(Context context, final ShareEntity entity, final OnShareListener listener) {
        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_full);
        PopupwindowShareBinding binding = PopupwindowShareBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Tapping outside the sheet closes it, like the cancel button, without telling the
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Pins the window to the bottom edge at full width and content height, which makes the
        // dialog a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindTarget(binding.tvShareWechat, OnShareListener.SHARE_WECHAT, dialog, context, entity, listener);
        bindTarget(binding.tvShareWechatMoments, OnShareListener.SHARE_WECHAT_MOMENTS, dialog, context, entity, listener);
        bindTarget(binding.tvShareQq, OnShareListener.SHARE_QQ, dialog, context, entity, listener);
        bindTarget(binding.tvShareQzone, OnShareListener.SHARE_QZONE, dialog, context, entity, listener);
        // Cancel only dismisses; no status is reported for it.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is returned already showing, so the caller can dismiss it later.
        dialog.show();
        return dialog;
    }

    /**
     * Gives target a click handler that shares entity to the target numbered shareType; any value
     * other than the two WeChat constants takes the QQ path.
     */
    private static void bindTarget(View target, final int shareType, final Dialog dialog, final Context context, final ShareEntity entity, final OnShareListener listener) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed first, before the target app opens.
                dialog.dismiss();
                if (shareType == OnShareListener.SHARE_WECHAT || shareType == OnShareListener.SHARE_WECHAT_MOMENTS) {
                    // Each WeChat field is clipped to its own limit: text 10240, title 512,
                    // description 1024 characters.
                    WXMediaMessage message = new WXMediaMessage(new WXTextObject(clip(entity.getContent(), 10240)));
                    message.title = clip(entity.getTitle(), 512);
                    message.description = clip(entity.getContent(), 1024);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction tag.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = message;
                    req.scene = shareType == OnShareListener.SHARE_WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    // sendReq's boolean decides between SHARED and FAILED right away, so the
                    // WeChat path never reports STATUS_CANCELLED.
                    report(listener, shareType, MyApplication.mWxApi.sendReq(req) ? OnShareListener.STATUS_SHARED : OnShareListener.STATUS_FAILED);
                    return;
                }
                // The QQ fields are passed whole, without clipping.
                Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TITLE, entity.getTitle());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, entity.getContent());
                // Maps the QQ SDK's three callbacks onto the three STATUS_ values for this
                // shareType.
                IUiListener qqListener = new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        report(listener, shareType, OnShareListener.STATUS_SHARED);
                    }

                    @Override
                    public void onError(UiError error) {
                        report(listener, shareType, OnShareListener.STATUS_FAILED);
                    }

                    @Override
                    public void onCancel() {
                        report(listener, shareType, OnShareListener.STATUS_CANCELLED);
                    }
                };
                // A Tencent instance is created on every QQ or Qzone click, bound to the
                // application context.
                Tencent tencent = Tencent.createInstance(QQ_APP_ID, context.getApplicationContext());
                if (shareType == OnShareListener.SHARE_QQ) {
                    // The cast throws ClassCastException if context is not an Activity.
                    tencent.shareToQQ((Activity) context, params, qqListener);
                } else {
                    tencent.shareToQzone((Activity) context, params, qqListener);
                }
            }
        });
    }

    /** WeChat refuses the whole share when its title, description or text is longer than it takes. */
    private static String clip(String text, int most) {
        // Null passes through unchanged; otherwise the first most UTF-16 chars are kept, e.g. a
        // 1500-char text clipped to 1024 keeps chars 0 to 1023.
        return text == null || text.length() <= most ? text : text.substring(0, most);
    }

    /**
     * A null listener makes every report a no-op.
     */
    private static void report(OnShareListener listener, int shareType, int status) {
        if (listener != null) {
            listener.onShare(shareType, status);
        }
    }
}
