/*
 * Shows a row of text tags in a flow layout, with SearchResultPresenter driving the screen through
 * the contract's view methods. Each tag gets the presenter's click listener, and the layout holds
 * at most ten tags by dropping the oldest.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.SearchResultContract;
import com.garterix.studentgroup.databinding.ActivitySearchResultBinding;
import com.garterix.studentgroup.presenter.SearchResultPresenter;

import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseAppCompatActivity implements SearchResultContract.View {
    private ActivitySearchResultBinding binding;
    private LayoutInflater mInflacter;
    private SearchResultPresenter presenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        presenter =  new SearchResultPresenter();
        presenter.attachView(this);
        // initView runs before presenter.init so mInflacter is set before any tag can be added.
        initView();
        presenter.init(this);
    }
    private void  initView(){
        mInflacter = LayoutInflater.from(this);
    }

    /**
     * Adds the strings in order, so with more than ten strings only the last ten remain.
     */
    public void initFlows(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
           addFlow( data.get(i));
        }
    }
    public void addFlow(String text){
        // Inflated with the flow layout as parent for its layout params but not attached; addView
        // attaches it below.
        TextView tv = (TextView) mInflacter.inflate(R.layout.tv,binding.tagflowlayoutRecord,false);
        tv.setText(text);
        if (presenter!=null){
            tv.setOnClickListener(presenter.onClickListener);
        }
        //控制标签个数
        if (binding.tagflowlayoutRecord.getChildCount() == 10){
            binding.tagflowlayoutRecord.removeViewAt(0);
        }
        binding.tagflowlayoutRecord.addView(tv);
    }

    @Override
    public <T> void setDatas(T data) {

    }

    @Override
    public Map<String, String> baseParams() {
        return null;
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and cleared here, so addFlow after destroy adds tags without a
        // click listener.
        presenter.detachView();
        presenter.onDestroy();
        presenter = null;
    }
}
