/*
 * Caches the views of a class-master card row: title image, avatar, level, abstract, tab, task
 * introduction and name, each looked up once by id. It also offers a helper that builds the
 * pass-rate and guiding-task label.
 */
package com.garterix.studentgroup.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.AvatarImageView;

  public class ClassMasterCardViewHolder extends RecyclerView.ViewHolder{
    public ImageView ivMasterTitle;
    public AvatarImageView aivMasterClass;
    public TextView tvMasterLevel;
    public TextView tvMasterAbstract;
    public TextView tvItemMasterClassTab;
    public TextView tvAboutTaskIntroduce;
    public TextView tvClassMasterName;

    public ClassMasterCardViewHolder(View class_master_card) {
      super(class_master_card);
      ivMasterTitle =class_master_card.findViewById(R.id.iv_master_title);
      aivMasterClass =class_master_card.findViewById(R.id.aiv_master_class);
      tvMasterLevel =class_master_card.findViewById(R.id.tv_master_level);
      tvMasterAbstract =class_master_card.findViewById(R.id.tv_master_abstarct);
      tvItemMasterClassTab =class_master_card.findViewById(R.id.tv_item_master_class_tab);
      tvAboutTaskIntroduce =class_master_card.findViewById(R.id.tv_about_task_introduce);
      tvClassMasterName=class_master_card.findViewById(R.id.tv_class_master_name);
    }

    /**
     * Inserts both values into the fixed Chinese label; for example, ("95%", "3") gives "通过率：95%
     * 当前指导任务：3". A null argument prints as "null".
     */
    public  String appendPassRateAndGuidingNumber(String passRate,String GuidingNumber){
      return String.format("通过率：%s   当前指导任务：%s",passRate,GuidingNumber);
    }
  }
