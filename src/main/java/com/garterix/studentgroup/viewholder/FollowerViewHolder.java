/*
 * Caches the avatar, nickname and introduction views for one follower row. Unlike the
 * followed-user row, it looks up no cancel-follow control.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class FollowerViewHolder extends RecyclerView.ViewHolder{

    public AvatarImageView aivUser;
    public TextView tvNickname;
    public TextView tvPersonIntroduce;

    public FollowerViewHolder(View itemView) {
        super(itemView);
        aivUser=itemView.findViewById(R.id.aiv_user);
        tvNickname=itemView.findViewById(R.id.tv_nickname);
        tvPersonIntroduce=itemView.findViewById(R.id.tv_person_introduce);
    }


}
