/*
 * Shows the answer options of one question as list rows, each with a check box, the option text
 * and an edit box. getView binds a row and hooks the edit box to this adapter's touch and focus
 * listeners, and the row itself to the click listeners. A touch on an edit box stores its row
 * position. The next bind gives focus back to the edit box at that position, so focus follows the
 * row even when views are recycled.
 */
package com.garterix.studentgroup.questionnaire.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.questionnaire.bean.Answer;

import java.util.HashMap;
import java.util.List;

public class AnswerAdapter extends BaseAdapter implements View.OnTouchListener, View.OnFocusChangeListener,View.OnLongClickListener,View.OnClickListener {
	private List<Answer> list;
	private LayoutInflater mInflater;
	private Activity context;
	private int tempPosition = -1;
	private static HashMap<Integer, Boolean> isSelected;
	/**
	 * Position of the last touched edit box, or -1 when none has been touched yet.
	 */
	private int selectedEditTextPosition = -1;
	private AnswerAdapter answerAdapter;

	@SuppressLint("UseSparseArrays") 
	public AnswerAdapter(Activity context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		answerAdapter = this;
	}

	/**
	 * Keeps the caller's list reference and redraws; getCount dereferences list, so this must run
	 * before the adapter is used by a list view.
	 */
	public void addAll(List<Answer> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row, so one is inflated and its child views cached
		// in a ViewHolder stored as the view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_answer, null, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_answer_adapter);
			holder.tvAnswer = (TextView) convertView.findViewById(R.id.tv_answer_adapter);
			holder.editElse = (EditText) convertView.findViewById(R.id.edit_answer_adapter);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Listeners and the position tag are set on every bind because a recycled view may still
		// carry another row's position.
		holder.editElse.setOnTouchListener(this);
		holder.editElse.setOnFocusChangeListener(this);
		holder.editElse.setTag(position);

		// Example: after touching the edit box in row 3, rebinding row 3 requests focus and every
		// other row clears it.
		if (selectedEditTextPosition != -1 && position == selectedEditTextPosition) {
			    holder.editElse.requestFocus();				    
		} else {
			holder.editElse.clearFocus();
		}
		holder.tvAnswer.setText(list.get(position).getKey());
		
		// Only rows whose key is exactly 其他 show the edit box; the others use INVISIBLE, which
		// hides it but keeps its space in the layout.
		if(!(list.get(position).getKey()).equals("其他")){
			holder.editElse.setVisibility(View.INVISIBLE);
		} else {
			holder.editElse.setVisibility(View.VISIBLE);
		}
		
		// The position goes under a keyed tag so it does not replace the ViewHolder stored in the
		// plain tag.
		convertView.setTag(R.id.adapter_answer,Integer.valueOf(position));
		
		convertView.setOnClickListener(this);
		convertView.setOnLongClickListener(this);
		
		return convertView;
	}

	private class ViewHolder {
		CheckBox checkBox;
		TextView tvAnswer;
		EditText editElse;
	}

	
	/**
	 * @Descrpition edittext的点击事件
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only ACTION_UP records the position; returning false lets the EditText still handle the
		// touch itself.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			selectedEditTextPosition = (Integer) ((EditText) v).getTag();
		}

		return false;
	}

	
	/**
	 * @Descrpition EditText的监听
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		EditText editText = ((EditText) v);

		// The watcher is attached only while an edit box has focus and removed when it loses it,
		// so a recycled view does not keep it.
		if (hasFocus) {
			editText.addTextChangedListener(textWatcher);
		} else {
			editText.removeTextChangedListener(textWatcher);
		}

	}

	/**
	 * @Descrpition edittext的内容监听
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};



	@Override
	public boolean onLongClick(View v) {

		if(v.getId()==R.id.adapter_answer){

		int position=(Integer)v.getTag(R.id.adapter_answer);	
		}
		
		return true;
	}

	@Override
	public void onClick(View v) {

		if(v.getId()==R.id.adapter_answer){
			
			int position=(Integer)v.getTag(R.id.adapter_answer);	
		}
		
	}
}
