/*
 * Shows a list of advice entries, each with its own text box supplied by
 * DialogListEdittextAdapter, and keeps a running character total across all boxes. Each edit is
 * reported through the adapter's listener, which updates per-advice counts and texts keyed by
 * advice id. Confirming checks the total, turns the collected texts into JSON and hands the
 * confirm button to the caller's listener. show() reloads the adapter from the stored list and
 * zeroes every count, so each opening starts empty.
 */
package com.garterix.studentgroup.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.DialogListEdittextAdapter;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogTaskDetailListEdittext extends Dialog {
    View.OnClickListener clickListener;
    TextView tvCharCount;
    /**
     * Sum of the latest count reported for each advice id. It stays consistent with charCount
     * because a box's old value is replaced, not added to.
     */
    int totalCount = 0;
    /**
     * Last reported character count per advice id, used to subtract a box's previous count when it
     * changes.
     */
    Map<Integer,Integer> charCount;
    /**
     * Latest text per advice id; this map is what gets sent as JSON on confirm.
     */
    Map<Integer,String> adviceContent;
    List<TaskDetailBean.AdvicedBean> advicedBeanList;
    DialogListEdittextAdapter adapter;
    public DialogTaskDetailListEdittext(@NonNull Context context, int themeResId, List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        super(context, themeResId);
        init(context,advicedBeanList);

    }

    public DialogTaskDetailListEdittext(@NonNull Context context,List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        super(context);
        init(context,advicedBeanList);

    }

    /**
     * Called with the confirm button once the total passes the checks; without a listener, a valid
     * confirm does nothing.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected DialogTaskDetailListEdittext(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener,List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        super(context, cancelable, cancelListener);
        init(context,advicedBeanList);
    }

    public List<TaskDetailBean.AdvicedBean> getAdvicedBeanList() {
        return advicedBeanList;
    }

    /**
     * Takes effect at the next show(), which reloads the adapter from this field.
     */
    public void setAdvicedBeanList(List<TaskDetailBean.AdvicedBean> advicedBeanList) {
        this.advicedBeanList = advicedBeanList;
    }

    /**
     * The context must be an Activity, because it is cast to reach its window manager when sizing
     * the dialog.
     */
    private void init(Context context,List<TaskDetailBean.AdvicedBean> advicedBeanList){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_advice_edittext,null);
        setContentView(view);
        this.advicedBeanList = advicedBeanList;
        RecyclerView recyclerView = view.findViewById(R.id.rv_items);
        tvCharCount = view.findViewById(R.id.tv_text_number);
        Button btConfirm = view.findViewById(R.id.bt_confirm);
        charCount = new HashMap<>();
        adviceContent = new HashMap<>();
        adapter = new DialogListEdittextAdapter();
        adapter.setAdvicedBeanList(advicedBeanList);
        adapter.setListener(new DialogListEdittextAdapter.OnChangeEdittextListener() {
            @Override
            public void changeText(int position, int charCount, String content) {
                // The parameter charCount shadows the field, so the field is named through the
                // outer instance. Example: a box that reported 30 and now reports 40 moves the
                // total by -30 then +40, a net change of 10.
                if (DialogTaskDetailListEdittext.this.charCount.containsKey(adapter.getAdvicedBeanList().get(position).getAdvice_id())){
                    totalCount -= DialogTaskDetailListEdittext.this.charCount.get(adapter.getAdvicedBeanList().get(position).getAdvice_id());
                }
                totalCount += charCount;
                DialogTaskDetailListEdittext.this.charCount.put(adapter.getAdvicedBeanList().get(position).getAdvice_id(),charCount);
                adviceContent.put(adapter.getAdvicedBeanList().get(position).getAdvice_id(),content);
                changeTvCharCount(totalCount);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm goes through only when the total is 1 to 100; a total over 100, or
                // zero, shows a toast and the listener is not called.
                if (totalCount > 100){
                    ToastUtils.ToastShow(getContext(), "指导意见总字数一百\n请修改后再次提交");
                }else if (totalCount <= 0){
                    ToastUtils.ToastShow(getContext(), "指导意见不可为空\n请修改后再次提交");
                }else
                if (clickListener != null){
                    // Gson writes the integer keys as JSON object names, so the caller reads
                    // something like {"5":"text"} from the button's tag.
                    String s = new Gson().toJson(adviceContent);
                    btConfirm.setTag(s);
                    clickListener.onClick(btConfirm);
                }
            }
        });
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sets the dialog to 85% of the screen width, e.g. 1080 px gives 918 px.
        attributes.width = defaultDisplay.getWidth()*85/100;
        getWindow().setAttributes(attributes);

    }

    private void changeTvCharCount(Integer currentCount){
        String content;
        // Over the limit, the number is wrapped in a red font tag that Html.fromHtml renders, e.g.
        // 120 shows as a red 120/100.
        if (currentCount > 100){
             content = String.format("字数统计：<font color='#eb2127'>%d</font>/100",currentCount);
        }else{
             content = String.format("字数统计：%d/100",currentCount);
        }
        tvCharCount.setText(Html.fromHtml(content));
    }

    @Override
    public void show() {
        // Refill the adapter and clear all tallies before showing, so counts and texts from an
        // earlier opening do not carry over.
        if (adapter != null){
            adapter.clearAdvicedBeanList();
            adapter.addAdvicedBeanList(advicedBeanList);
        }
        adapter.notifyDataSetChanged();
        totalCount = 0;
        charCount.clear();
        adviceContent.clear();
        changeTvCharCount(totalCount);
        super.show();
    }
}
