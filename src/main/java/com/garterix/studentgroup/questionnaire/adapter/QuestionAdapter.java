/*
 * Shows a numbered list of questions, each row holding the question text, its id and a nested list
 * of its answers. Every bind builds a fresh AnswerAdapter from that question's answer list and
 * sets it on the row's ListViewForScrollView. Any state that adapter held, such as the focused
 * edit-box position, is therefore lost whenever the row is rebound.
 */
package com.garterix.studentgroup.questionnaire.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.questionnaire.bean.QuestionBean;
import com.garterix.studentgroup.weight.ListViewForScrollView;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {

	private List<QuestionBean> list;
	private LayoutInflater mInflater;
	private Activity context;
    
	/**
	 * Keeps the given list reference, so changes to it show up after the adapter redraws.
	 */
	public QuestionAdapter(Activity context, List<QuestionBean> list) {
		this.list = list;
		mInflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches child views only when there is no recycled view; otherwise reuses
		// the cached holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_question, null);
			holder.tvNum = (TextView) convertView
					.findViewById(R.id.tv_question_num);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_question_title);

			holder.lvAnswer = (ListViewForScrollView) convertView
					.findViewById(R.id.lv_question_adapter);
			holder.tvQuestionId = (TextView) convertView
					.findViewById(R.id.tv_question_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Numbers are 1-based: position 0 shows "1", position 4 shows "5".
		holder.tvNum.setText(String.valueOf(position + 1));
		holder.tvTitle.setText(list.get(position).getQuestion());
		holder.tvQuestionId.setText(list.get(position).getId());
		// A new inner adapter is created on every bind rather than reused from the holder.
		AnswerAdapter adapter = new AnswerAdapter(context);
		adapter.addAll(list.get(position).getListAnswer());
		holder.lvAnswer.setAdapter(adapter);
		
		return convertView;
	}

	private class ViewHolder {
		private TextView tvNum;
		private TextView tvTitle;
		private ListViewForScrollView lvAnswer;
		private TextView tvQuestionId;
	}
}
