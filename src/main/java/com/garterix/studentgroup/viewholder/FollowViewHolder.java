/*
 * Caches the avatar, nickname, introduction and cancel-follow views of one followed-user row, so a
 * recycled row can be refilled without repeating the id lookups.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class FollowViewHolder extends RecyclerView.ViewHolder{

    public AvatarImageView aivUser;
    public TextView tvNickname;
    public TextView tvPersonIntroduce;
    public TextView tvCancelFollow;

    public FollowViewHolder(View itemView) {
        super(itemView);
        aivUser=itemView.findViewById(R.id.aiv_user);
        tvNickname=itemView.findViewById(R.id.tv_nickname);
        tvPersonIntroduce=itemView.findViewById(R.id.tv_person_introduce);
        // The cancel-follow control is a plain TextView, and no click handling is attached to it
        // here.
        tvCancelFollow=itemView.findViewById(R.id.tv_cancel_follow);
    }
}
