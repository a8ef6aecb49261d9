/*
 * Caches the avatar, user name, time and description views of one student row, found by id once in
 * the constructor and then read directly by the binding code.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class GuideStudentViewHolder extends RecyclerView.ViewHolder {

    public AvatarImageView aivUser;
    public TextView tvUserName;
    public TextView tvTime;
    public TextView tvDescribe;

    public GuideStudentViewHolder(View itemView) {
        super(itemView);
        // If the layout lacks one of these ids, that field stays null.
        aivUser = itemView.findViewById(R.id.aiv_user);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvDescribe = itemView.findViewById(R.id.tv_describe);
    }
}
