/*
 * Lists the user's orders paid in points in a pull-to-load list and opens an order's detail when a
 * row is tapped. The activity is the view of MyOrderListPresenter. onCreate attaches itself, wires
 * the list to the presenter's pull and click listeners, then calls presenter.init. The presenter
 * then pushes rows through setDatas, paging state through setPullLoadMoreCompleted and hasMore,
 * and navigation through toOrderDetail. Each row shows the image, name, quantity, unit points and
 * a computed total, and the presenter is detached in onDestroy.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.bean.MyOrderListItemBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.MyOrderListContract;
import com.garterix.studentgroup.databinding.ActivityMyOrderListBinding;
import com.garterix.studentgroup.presenter.MyOrderListPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.viewholder.MyOrderListViewHolder;

import java.util.List;
import java.util.Map;

public class MyOrderListActivity extends BaseAppCompatActivity implements MyOrderListContract.View {
    private ActivityMyOrderListBinding binding;
    private MyOrderListPresenter presenter;
    private RecyclerCommonAdapter<MyOrderListItemBean, MyOrderListViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_list);
        binding.topBar.tvTopBarTitle.setText(getResources().getText(R.string.my_order));
        // The presenter must be attached before initPMRV reads its pullLoadMoreListener; init
        // comes last so its data arrives after the list is set up.
        presenter = new MyOrderListPresenter();
        presenter.attachView(this);

        initPMRV();
        initClickListener();
        presenter.init(this);
    }

    private void initClickListener() {
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Gives the order list a vertical linear layout and the presenter's paging listener ahead of
     * any data.
     */
    private void initPMRV() {
        binding.pmrvOrderList.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        binding.pmrvOrderList.setLinearLayout();
        //空的占位adapter,数据到达后在setDatas中替换
        binding.pmrvOrderList.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return 0;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Never reached: getItemCount returns 0, so RecyclerView never asks for a holder.
                return null;
            }
        });
    }

    /**
     * The first call builds the adapter from datas, which must be a List of MyOrderListItemBean,
     * and replaces the placeholder; later calls ignore their argument and only call
     * notifyDataSetChanged.
     */
    @Override
    public <T> void setDatas(T datas) {
        if (adapter==null){
            adapter=new RecyclerCommonAdapter<MyOrderListItemBean, MyOrderListViewHolder>
                    ((List<MyOrderListItemBean>) datas, R.layout.item_my_order) {

                @NonNull
                @Override
                public MyOrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order,parent,false);
                    MyOrderListViewHolder holder=new MyOrderListViewHolder(view);
                    return holder;
                }

                @Override
                public void initData(MyOrderListViewHolder viewHolder, MyOrderListItemBean orderListItemBean) {
                    Glide.with(viewHolder.itemView.getContext()).load(orderListItemBean.getImage_url()).into(viewHolder.ivProductPictue);
                    viewHolder.tvOrderDescribe.setText(orderListItemBean.getName());
                    viewHolder.tvOrderNumber.setText("X"+orderListItemBean.getExchange_cnt());
                    viewHolder.tvOrderSingleCost.setText(orderListItemBean.getScore()+"积分");
                    // The total is the parsed unit score times the count. For example, score "20"
                    // with exchange_cnt 3 gives "X3", "20积分" and "共3件商品 合计60积分". A score that is
                    // not a plain integer makes Integer.parseInt throw NumberFormatException while
                    // the row binds.
                    viewHolder.tvOrderTotalCost.setText("共"+orderListItemBean.getExchange_cnt()+"件商品 "+"合计"+
                            String.valueOf(Integer.parseInt(orderListItemBean.getScore())*orderListItemBean.getExchange_cnt())+"积分");
                    // The whole bean becomes the row tag, since one presenter listener handles
                    // every row and needs the tag to know which order was tapped.
                    viewHolder.itemView.setTag(orderListItemBean);
                }
            }.setRecyclerClickListener(presenter.recyclerClickListener);
            binding.pmrvOrderList.setAdapter(adapter);
            // Added inside the first-call branch, so the white 5dp divider is attached once;
            // adding it on every refresh would stack extra spacing.
            binding.pmrvOrderList.getRecyclerView().addItemDecoration(new NormalRecyclerDecoration(
                    getResources().getColor(R.color.white),getResources().getDimensionPixelSize(R.dimen.dp_5)
            ));
        }
        // Also runs on the first call, after the adapter and divider are in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }


    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPullLoadMoreCompleted(int loadStatus) {
        binding.pmrvOrderList.setPullLoadMoreCompleted(loadStatus);
    }

    @Override
    public void hasMore(boolean hasMore) {
        binding.pmrvOrderList.setHasMore(hasMore);
    }

    @Override
    public void toOrderDetail(String orderid) {
        Intent intent=new Intent(this,OrderDetailActivity.class);
        // OrderDetailActivity receives the order id under the "id" extra key.
        intent.putExtra("id",orderid);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate; nulling the field releases the presenter from the
        // activity.
        presenter.detachView();
        presenter = null;
    }
}
