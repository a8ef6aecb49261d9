/*
 * Shows the details of one redeemed order: the award's image, name, point cost, item count and a
 * list of keys. The activity builds the view first, then hands control to OrderDetailPresenter.
 * The presenter reads the order id through getSnID and the request params through baseParams, and
 * sends the loaded OrderCDKeyBean back through setDatas. The key list's copy action goes to the
 * presenter's click listener, and the presenter is detached when the activity is destroyed.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.OrderItemCDKeyAdapter;
import com.garterix.studentgroup.bean.OrderCDKeyBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.OrderDetailContract;
import com.garterix.studentgroup.databinding.ActivityOrderDetailBinding;
import com.garterix.studentgroup.presenter.OrderDetailPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.ToastUtils;

import java.util.Map;

public class OrderDetailActivity extends BaseAppCompatActivity implements OrderDetailContract.View{
    ActivityOrderDetailBinding binding;
    OrderDetailPresenter presenter;
    /**
     * Order id from the launching intent's "id" extra. It stays empty until init runs, and becomes
     * null if the extra is absent.
     */
    String id="";
    OrderItemCDKeyAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        presenter = new OrderDetailPresenter();

        // init must run before presenter.init so that getSnID already returns the intent's id when
        // the presenter starts loading.
        init();
        presenter.attachView(this);
        presenter.init(this);
    }


    private void init(){
        // Keeps the list attached to an adapter with zero items until setDatas installs the real
        // key adapter, so no view holder is ever requested from this one.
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
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        id = getIntent().getStringExtra("id");
    }

    @Override
    public <T> void setDatas(T t) {
        OrderCDKeyBean bean = (OrderCDKeyBean)t;
        // The title and back action are set here rather than in onCreate, so they appear only once
        // data has arrived.
        binding.topBar.tvTopBarTitle.setText("兑换详情");
        binding.topBar.ivBackArrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        // A null or empty image URL hides the whole image block instead of loading nothing into
        // the image view.
        if(bean.getAward().getImage_url()==null||TextUtils.isEmpty(bean.getAward().getImage_url())){
            binding.rlImage.setVisibility(View.GONE);
        }else {
            binding.rlImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(bean.getAward().getImage_url())
                    .into(binding.ivGoodsImage);
        }

        binding.tvGoodsName.setText(bean.getAward().getName());
        binding.tvTotalCost.setText(bean.getAward().getScore()+"积分");
        // Both values fill %d placeholders, so both getters must return integer types. With 2
        // items and 300 points this reads 共2件商品 合计300积分.
        binding.tvTotalDescribe.setText(String.format("共%d件商品 合计%d积分",bean.getAward().getExchange_cnt(),bean.getAward().getScore()));


        // The real adapter and the divider decoration are created only on the first delivery.
        // Later calls reuse them, so repeated refreshes do not stack extra dividers.
        if(adapter==null) {
            adapter = new OrderItemCDKeyAdapter();
            adapter.setCopyListener(presenter.onClickListener);
            binding.rv.setAdapter(adapter);
            binding.rv.addItemDecoration(new NormalRecyclerDecoration(getResources().getColor(R.color.white),getResources().getDimensionPixelSize(R.dimen.dp_10)));
        }
        // The whole key list is replaced and redrawn on every delivery.
        adapter.setList(bean.getAward().getSns());
        adapter.notifyDataSetChanged();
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
    public String getSnID() {
        return id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching before dropping the reference keeps the presenter from calling back into a
        // destroyed view.
        presenter.detachView();
        presenter = null;
    }
}
