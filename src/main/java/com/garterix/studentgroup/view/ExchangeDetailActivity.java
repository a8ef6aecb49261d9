/*
 * Hosts the exchange detail screen by inflating its data-bound layout, then creating
 * ExchangeDetailPresenter, attaching this activity as its view and calling init. That order means
 * the presenter already has a view when it starts.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.contract.ExchangeDetailContract;
import com.garterix.studentgroup.databinding.ActivityExchangeDetailBinding;
import com.garterix.studentgroup.presenter.ExchangeDetailPresenter;

import java.util.Map;

public class ExchangeDetailActivity extends BaseAppCompatActivity implements ExchangeDetailContract.View{

    private ActivityExchangeDetailBinding binding;

    private ExchangeDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_detail);
        presenter = new ExchangeDetailPresenter();
        presenter.attachView(this);
        presenter.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching before dropping the reference ends the presenter's link to this activity once
        // the screen is destroyed.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void showMsgToast(String msg) {
        // Messages from the presenter appear as short toasts.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> baseParams() {
        return null;
    }

    @Override
    public <T> void setDatas(T bean) {

    }
}
