/*
 * Caches the views of one collected-task row, found once by id in the constructor. It matches
 * CommonTaskViewHolder's fields and ids and adds a CheckBox read from tb_selected.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

public class CollectTaskViewHolder extends RecyclerView.ViewHolder {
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
  public CheckBox cbSelected;

  public CollectTaskViewHolder(View task) {
    super(task);
    ivTaskIcon=task.findViewById(R.id.iv_task_icon);
    // tvTaskTypeIcon is bound to the tv_msg_number id, and rvMasterAvatar below to
    // roundv_master_avatar; these ids must exist in the row layout.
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
    // cbSelected is the only field that CommonTaskViewHolder lacks.
    cbSelected=task.findViewById(R.id.tb_selected);
    divide7=task.findViewById(R.id.divide_7);
  }
}
