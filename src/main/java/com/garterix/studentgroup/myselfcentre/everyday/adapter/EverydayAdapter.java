/*
 * Supplies rows for a list of EverydayBean tasks. Each row shows the title, the intro, an award
 * line built from xp and score, and a status image chosen from isJump and isFinish. isJump also
 * serves as the row's view type, and isEnabled uses it so that only rows with a nonzero isJump can
 * be clicked. getView recycles row views through a ViewHolder kept in each view's tag.
 */
package com.garterix.studentgroup.myselfcentre.everyday.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.myselfcentre.everyday.bean.EverydayBean;

import java.util.List;

public class EverydayAdapter extends BaseAdapter {

    /**
     * Held by reference, so the caller's later changes to this list appear once the adapter is
     * told the data changed.
     */
    private List<EverydayBean> list;
    private LayoutInflater mInflater;

    public EverydayAdapter(Context context, List<EverydayBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when rows are inserted or removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns isJump as stored, for example 1 for a row that jumps and 0 for one that does
        // not.
        return list.get(position).getIsJump();
    }

    @Override
    public boolean isEnabled(int position) {
        // A row with isJump 0 is disabled even if BaseAdapter would enable it; for a nonzero
        // isJump the default result decides.
        return getItemViewType(position) != 0
                && super.isEnabled(position);

    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view. Its holder goes into the tag
        // so that later calls skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.adapter_everyday, null);
            viewHolder.tvTitle = view.findViewById(R.id.tv_adapter_everyday_title);
            viewHolder.tvIntro = view.findViewById(R.id.tv_adapter_everyday_intro);
            viewHolder.tvAward = view.findViewById(R.id.tv_adapter_everyday_award);
            viewHolder.imageStatus = view.findViewById(R.id.image_adapter_everyday);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvTitle.setText(list.get(position).getTitle());
        viewHolder.tvIntro.setText(list.get(position).getIntro());

        // For xp "10" and score "5" this gives "经验值+10 积分+5". Both values are strings, so they are
        // joined without parsing.
        String string = "经验值+" + list.get(position).getXp() + " " + "积分+" + list.get(position).getScore();

        viewHolder.tvAward.setText(string);

        // Rows with a nonzero isJump always get the arrow. For isJump 0, the finish image is set
        // only when isFinish is 0; otherwise the background is cleared.
        if (list.get(position).getIsJump() != 0) {
            viewHolder.imageStatus.setBackgroundResource(R.drawable.right_arrows);
        } else {
            if (list.get(position).getIsFinish() == 0) {
                viewHolder.imageStatus.setBackgroundResource(R.drawable.finish);
            } else {
                viewHolder.imageStatus.setBackgroundResource(0);
            }
        }
        return view;
    }

    private class ViewHolder {
        TextView tvTitle, tvIntro, tvAward;
        ImageView imageStatus;
    }
}
