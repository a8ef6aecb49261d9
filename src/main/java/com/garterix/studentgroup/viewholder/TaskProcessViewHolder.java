/*
 * Caches the views of one entry in a task process timeline: the avatar, a tag, the nickname, the
 * time, the message content and the reason text. It also caches two undecorated views, one for a
 * dot and one for a line.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class TaskProcessViewHolder extends RecyclerView.ViewHolder{

    public AvatarImageView civAvatar;
    public TextView tvItemMasterTab;
    public TextView tvItemNickname;
    public TextView tvItemTime;
    public TextView tvTalkContent;
    public TextView tvTalkReason;
    public View vOrangeBall;
    public View vLine;

    public TaskProcessViewHolder(View itemView) {
        super(itemView);
        // Every lookup is by id in the inflated row, and a missing id leaves that field null.
        civAvatar=itemView.findViewById(R.id.civ_avatar);
        tvItemMasterTab=itemView.findViewById(R.id.tv_item_master_tab);
        tvItemNickname=itemView.findViewById(R.id.tv_item_nickname);
        tvItemTime=itemView.findViewById(R.id.tv_item_time);
        tvTalkContent=itemView.findViewById(R.id.tv_talk_content);
        tvTalkReason=itemView.findViewById(R.id.tv_talk_reason);
        // vOrangeBall and vLine are typed as plain View, so without a cast only general View
        // operations such as visibility or background apply to them.
        vOrangeBall=itemView.findViewById(R.id.v_orange_ball);
        vLine=itemView.findViewById(R.id.v_line);
    }
}
