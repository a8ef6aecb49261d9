/*
 * Lets the user search for a university by keyword and returns the chosen one to the caller.
 * SetUniversityPresenter handles the back and search clicks, reads the typed text through
 * getKeyWord and installs its result adapter through setAdapter. When a university is picked it
 * calls resultActivity, which hands back the name, c_id and p_id with result code 12 and closes the
 * screen. Until the presenter supplies an adapter, the list holds an empty placeholder.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.UniversityItemAdapter;
import com.garterix.studentgroup.bean.UniversityItemBean;
import com.garterix.studentgroup.contract.SetUniversityContract;
import com.garterix.studentgroup.databinding.ActivitySetUniversityBinding;
import com.garterix.studentgroup.presenter.SetUniversityPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class SetUniversityActivity extends BaseAppCompatActivity implements SetUniversityContract.View {
    ActivitySetUniversityBinding binding;
    SetUniversityPresenter presenter;
    UniversityItemAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_set_university);
        presenter = new SetUniversityPresenter();
        presenter.attachView(this);
        // The presenter must exist before init, because init wires its onClickListener to the back
        // arrow and the search button.
        init();
        presenter.init(this);
    }

    private void init() {
        binding.topBar.tvTopBarTitle.setText("完善个人信息");
        binding.topBar.ivBackArrow.setOnClickListener(presenter.onClickListener);
        binding.ivSearchButton.setOnClickListener(presenter.onClickListener);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Placeholder reporting zero items, so the list stays empty until setAdapter swaps in the
        // presenter's adapter.
        binding.rv.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        binding.rv.setmEmptyView(binding.layoutEmpty);
    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        ToastUtils.ToastShow(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the keyboard as the screen is destroyed so it does not stay up after the screen
        // goes away.
        KeybordS.hideInputMethod(this, binding.etKeyWord);
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
        presenter.detachView();
        presenter = null;
    }

    @Override
    public String getKeyWord() {
        return binding.etKeyWord.getText().toString();
    }

    @Override
    public void setAdapter(UniversityItemAdapter adapter){
        this.adapter = adapter;
        binding.rv.setAdapter(adapter);
    }
    @Override
    public void resultActivity(String name, String c_id) {
        Intent result = new Intent();
        result.putExtra("university",name);
        result.putExtra("c_id",c_id);
        // The province of the picked school goes back as "p_id", which the caller sends as provice_id.
        for (UniversityItemBean bean : adapter.getDataList()) {
            if (bean.getId().equals(c_id)) {
                result.putExtra("p_id", bean.getProvince_id());
            }
        }
        // Callers must check for result code 12 rather than RESULT_OK, then read the "university",
        // "c_id" and "p_id" extras.
        setResult(12,result);
        finish();
    }

    @Override
    public void hideKeyboard() {
        KeybordS.hideInputMethod(this, binding.etKeyWord);
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
    }
}
