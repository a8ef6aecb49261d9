/*
 * Caches the views of one task row: an icon, a message count, the name, award, in-progress and
 * completed counts, deadline and a status label. It looks them up by id once, so binding a
 * recycled row only sets values on these fields.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

public class GuideTaskViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivTaskIcon;
    public TextView tvMsgNumber;
    public TextView tvTaskName;
    public TextView tvTaskAward;
    public TextView tvTaskDoingNumber;
    public TextView tvTaskCompletedNumber;
    public TextView tvTaskDeadline;
    public TextView tvLineStatus;

    public GuideTaskViewHolder(View itemView) {
        super(itemView);
        ivTaskIcon = itemView.findViewById(R.id.iv_task_icon);
        // Each field is filled by its own findViewById call. A field whose id is missing from the
        // layout stays null and fails only when it is used.
        tvMsgNumber = itemView.findViewById(R.id.tv_msg_number);
        tvTaskName = itemView.findViewById(R.id.tv_task_name);
        tvTaskAward = itemView.findViewById(R.id.tv_task_award);
        tvTaskDoingNumber = itemView.findViewById(R.id.tv_task_doing_number);
        tvTaskCompletedNumber = itemView.findViewById(R.id.tv_task_completed_number);
        tvTaskDeadline = itemView.findViewById(R.id.tv_task_deadline);
        // The status label is a TextView like the others, so its meaning comes only from the text
        // and style the binding code gives it.
        tvLineStatus = itemView.findViewById(R.id.tv_line_status);
    }
}
