/*
 * Sets up a training task detail screen that has a six-column selection grid and a full-screen
 * popup of question numbers, also laid out in six columns. The activity is its own click listener:
 * the menu opens the popup, its outer root closes it, and question-number items arrive carrying a
 * position tag. The presenter is attached before init() builds the grid and popup, and only then
 * is presenter.init called. setDatas currently fills nothing.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.TrainTaskDetailSelectAdapter;
import com.garterix.studentgroup.adapter.TrainTaskQNumberSelectAdapter;
import com.garterix.studentgroup.contract.TaskDetail4TrainContract;
import com.garterix.studentgroup.databinding.ActivityTaskDetail4TrainBinding;
import com.garterix.studentgroup.databinding.PopupwindowTrainTaskQuestionNumberBinding;
import com.garterix.studentgroup.presenter.TaskDetail4TrainPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class TaskDetail4TrainActivity extends BaseAppCompatActivity implements TaskDetail4TrainContract.View, View.OnClickListener {
    ActivityTaskDetail4TrainBinding binding;
    TaskDetail4TrainPresenter presenter;
    TrainTaskDetailSelectAdapter adapter;


    PopupwindowTrainTaskQuestionNumberBinding popupwindowBinding;
    PopupWindow menuListPopupWindow;
    TrainTaskQNumberSelectAdapter popupAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail_4_train);
        presenter = new TaskDetail4TrainPresenter();
        presenter.attachView(this);
        init();
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        dismissPopupWindow();
        super.onDestroy();
        presenter.detachView();
    }

    private void init() {
        adapter = new TrainTaskDetailSelectAdapter();
        // Six columns per row, the same count the popup grid uses.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        binding.rvSelectList.setLayoutManager(layoutManager);
        binding.rvSelectList.setAdapter(adapter);
        initPopupWindow();
        binding.llMenu.setOnClickListener(this);
    }

    private void initPopupWindow() {
        // Inflated with no parent so that its root can become the PopupWindow's content, sized to
        // match the parent in both directions.
        popupwindowBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popupwindow_train_task_question_number, null, false);
        menuListPopupWindow = new PopupWindow(popupwindowBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take input while it is open.
        menuListPopupWindow.setFocusable(true);
        menuListPopupWindow.setTouchable(true); // 设置popupwindow可点击
        menuListPopupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popupAdapter = new TrainTaskQNumberSelectAdapter();
        // Taps on the outer popup root reach onClick as ll_root and close the popup. ll_pp_root is
        // also routed here, but it has no case, so taps on the inner panel are swallowed without
        // closing it.
        popupwindowBinding.llRoot.setOnClickListener(this);
        popupwindowBinding.llPpRoot.setOnClickListener(this);
        // Item clicks from the adapter come back to onClick; the tv_q_number case expects each
        // item view to carry an Integer tag.
        popupAdapter.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        popupwindowBinding.rvQNumber.setLayoutManager(layoutManager);
        popupwindowBinding.rvQNumber.setAdapter(popupAdapter);
        menuListPopupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
    }

    private void showPopupWindow() {
        // init() always builds the popup, so this guard only rebuilds it if the field has been
        // cleared.
        if (menuListPopupWindow == null) {
            initPopupWindow();
        }
        // Drawn centred over this activity's root layout.
        menuListPopupWindow.showAtLocation(binding.llRoot, Gravity.CENTER, 0, 0);
    }

    private void dismissPopupWindow() {
        if (menuListPopupWindow != null) {
            menuListPopupWindow.dismiss();
        }
    }

    @Override
    public <T> void setDatas(T t) {

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this, msg);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, because the menu, the popup root, the inner panel and the adapter
        // items all share this one listener.
        switch (v.getId()) {
            case R.id.ll_menu:
                showPopupWindow();
                break;
            case R.id.ll_root:
                dismissPopupWindow();
                break;
            case R.id.tv_q_number:
                // A missing tag would throw here when the null is unboxed to int.
                int position = (int) v.getTag();
                break;
            default:
                break;
        }
    }
}
