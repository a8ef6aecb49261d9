/*
 * Caches the views of one task row, including icon, type label, name, deadline, distance, award,
 * master title, introduction, line status, company, avatar and a divider, each found once by id.
 * CollectTaskViewHolder uses the same ids and adds only a CheckBox.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CommonTaskViewHolder extends RecyclerView.ViewHolder {

  public ImageView ivTaskIcon;
  public TextView tvTaskTypeIcon;
  public TextView tvTaskName;
  public TextView tvTaskDeadline;
  public TextView tvTaskDistance;
  public TextView tvTaskAward;
  public TextView tvMasterTitle;
  public TextView tvTaskIntroduce;
  public TextView tvLineStatus;
  public TextView tvTaskCompany;
  public AvatarImageView rvMasterAvatar;
  public View divide7;

  /**
   * The row layout must provide tv_msg_number and roundv_master_avatar, which back tvTaskTypeIcon
   * and rvMasterAvatar; a missing id leaves that field null.
   */
  public CommonTaskViewHolder(View task) {
    super(task);
    ivTaskIcon=task.findViewById(R.id.iv_task_icon);
    tvTaskTypeIcon=task.findViewById(R.id.tv_msg_number);
    tvTaskName=task.findViewById(R.id.tv_task_name);
    tvTaskDeadline=task.findViewById(R.id.tv_task_deadline);
    tvTaskDistance=task.findViewById(R.id.tv_task_distance);
    tvTaskAward=task.findViewById(R.id.tv_task_award);
    tvMasterTitle=task.findViewById(R.id.tv_master_title);
    tvTaskIntroduce=task.findViewById(R.id.tv_task_introduce);
    tvLineStatus=task.findViewById(R.id.tv_line_status);
    tvTaskCompany=task.findViewById(R.id.tv_task_company);
    rvMasterAvatar=task.findViewById(R.id.roundv_master_avatar);
    divide7=task.findViewById(R.id.divide_7);
  }
}
