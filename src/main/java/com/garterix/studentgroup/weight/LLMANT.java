/*
 * A LinearLayout that shows one mentor entry. setData looks up its avatar, name and tag children
 * by id on every call, fills them from a MentorsBean, loads the icon with Glide and stores the
 * user id as the view's tag. The children must already be inside this layout when setData runs.
 */
package com.garterix.studentgroup.weight;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.MentorsBean;

public class LLMANT extends LinearLayout {
    public LLMANT(Context context) {
        super(context);
    }

    public LLMANT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LLMANT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LLMANT(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }




    /**
     * These stay null until the first setData call assigns them.
     */
    public AvatarImageView avatarImageView;
    public TextView textViewName,textViewTab;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    public void setData(MentorsBean bean){
        avatarImageView=findViewById(R.id.aiv_master);

        textViewName=findViewById(R.id.tv_master_name);
        textViewTab=findViewById(R.id.tv_master_class_tab);
        textViewName.setText(bean.getNickname());
        // An empty or null tag hides the tab. A non-empty tag shows it again, so a reused
        // view recovers after one empty tag.
        if (bean.getExpert_tag()!=null&&!TextUtils.isEmpty(bean.getExpert_tag())){
        textViewTab.setVisibility(VISIBLE);
        textViewTab.setText(bean.getExpert_tag());}
        else {
            textViewTab.setVisibility(GONE);
        }
        // Glide clears any earlier request on the same ImageView target before it starts this one,
        // so a reused view does not end up with an older avatar.
        Glide.with(getContext()).load(bean.getUser_icon()).into(avatarImageView);
        // The id is stored boxed as an Integer, so callers of getTag() must cast it back to
        // Integer.
        setTag(Integer.valueOf(bean.getUser_id()));

    }
}
