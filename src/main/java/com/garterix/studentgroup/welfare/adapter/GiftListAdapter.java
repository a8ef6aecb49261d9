/*
 * Shows gifts as rows with a name, a description, a claim button and a badge, reusing rows through
 * a ViewHolder kept in each row's tag. The button's text and background from first inflation are
 * saved in the holder. Rows for unclaimed gifts restore them after a claimed gift has changed
 * them. A tap on the button starts WelfareDetalie with the row's gift id as a string extra named
 * "gift_id".
 */
package com.garterix.studentgroup.welfare.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.welfare.data.GiftListDate;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;

import java.util.List;

public class GiftListAdapter extends BaseAdapter {

	private List<GiftListDate> list;

	private LayoutInflater mInflater;

	private Context context;

	public GiftListAdapter(Context context, List<GiftListDate> list) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Only a new row runs findViewById; a recycled row gets its views back from the tag set
		// below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.gift_list_adapter, null);
			holder.tvName = (TextView) convertView
					.findViewById(R.id.tv_gift_list_adapter_name);
			holder.tvMsg = (TextView) convertView
					.findViewById(R.id.tv_gift_list_adapter_content);
			holder.button = (TextView) convertView
					.findViewById(R.id.btn_gift_list_adapter);
			// Captured once from the layout as inflated, before any claimed state is applied, so
			// these hold the button's default look.
			holder.buttonText = holder.button.getText();
			holder.buttonBg = holder.button.getBackground();
			holder.imageHotOrNew = (ImageView) convertView
					.findViewById(R.id.image_gift_list_adapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bound on every call so a recycled row opens its current gift
		holder.button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, WelfareDetalie.class);
				// position is captured when the listener is made, but the gift id is read from the
				// list at tap time, so the list must still have that index then.
				intent.putExtra("gift_id",
						String.valueOf(list.get(position).getGiftId()));
				context.startActivity(intent);
			}
		});

		holder.tvName.setText(list.get(position).getName());
		holder.tvMsg.setText(list.get(position).getMsg());
		// An unapplied gift gets the button's original text, background and enabled state back.
		if (list.get(position).isApplied()) {
			// Claimed gifts get a fixed label, a gray background and a disabled button.
			holder.button.setText("已领取");
			holder.button.setEnabled(false);
			holder.button.setBackgroundResource(R.drawable.shape_button_bg_gray);
		} else {
			holder.button.setText(holder.buttonText);
			holder.button.setEnabled(true);
			holder.button.setBackgroundDrawable(holder.buttonBg);
		}

		// New outranks hot. The badge is made visible again whenever one applies.
		if (list.get(position).isNewGift()) {
			holder.imageHotOrNew.setImageResource(R.drawable.newgame);
			holder.imageHotOrNew.setVisibility(View.VISIBLE);
		} else if (list.get(position).isHot()) {
			holder.imageHotOrNew.setImageResource(R.drawable.hot);
			holder.imageHotOrNew.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the badge's space, so the row's layout does not shift between rows
			// with and without a badge.
			holder.imageHotOrNew.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * One holder per inflated row; its saved button text and background come from that row's own
	 * layout.
	 */
	private class ViewHolder {
		TextView tvName = null;
		TextView tvMsg = null;
		TextView button = null;
		ImageView imageHotOrNew = null;
		CharSequence buttonText = null;
		Drawable buttonBg = null;
	}

}
