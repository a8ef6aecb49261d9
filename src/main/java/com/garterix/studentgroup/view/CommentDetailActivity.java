/*
 * Shows one topic's comment detail, keeping the topic ID from the launching intent and handing it
 * to CommentDetailPresenter through getIdParams and getTopicId. Clicks and pull-to-load events
 * from the top bar, the publish button, the list and the adapter all go to the presenter's
 * listeners. The presenter sends results back through setDatas, hasMore and
 * setPullLoadMoreCompleted, which drive the list and its header-plus-replies adapter. The
 * presenter must exist before initView reads its listeners, and it is attached before init so its
 * callbacks have a view.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.CommentDetailHeaderAdapter;
import com.garterix.studentgroup.bean.CommentDetailBean;
import com.garterix.studentgroup.contract.CommentDetailContract;
import com.garterix.studentgroup.databinding.ActivityCommentDetailBinding;
import com.garterix.studentgroup.presenter.CommentDetailPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;

import java.util.ArrayList;
import java.util.Map;

/**
 * Defined : 评论页面
 */
public class CommentDetailActivity extends BaseAppCompatActivity implements CommentDetailContract.View {

    private CommentDetailPresenter presenter;

    private ActivityCommentDetailBinding binding;

    private CommentDetailHeaderAdapter adapter;

    private String topic_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_detail);
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // the emptiness check below covers both cases.
        topic_id = getIntent().getStringExtra("topicID");
        presenter = new CommentDetailPresenter();
        initView();
        presenter.attachView(this);
        // Without a topic ID the presenter is never initialised, so only the toast appears and the
        // list stays without an adapter.
        if (TextUtils.isEmpty(topic_id)){
            Toast.makeText(this,"获取评论详情错误，请重试",Toast.LENGTH_LONG).show();
        }else
        presenter.init(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        presenter = null;
    }

    private void initView() {
        binding.topBar.tvTopBarTitle.setText(R.string.comment_detail);
        binding.topBar.ivBackArrow.setOnClickListener(presenter.onClickListener);
        binding.tvPublish.setOnClickListener(presenter.onClickListener);
        binding.plmrView.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        binding.plmrView.setLinearLayout();
    }

    @Override
    public <T> void setDatas(T t) {
        // The first bean creates the adapter around that bean's reply list and sets it as the
        // header; later beans only replace the header and redraw.
        if (t instanceof CommentDetailBean){
            if (adapter == null){
                CommentDetailBean bean;
                bean = (CommentDetailBean) t;
                adapter = new CommentDetailHeaderAdapter( bean.getReplys());
                adapter.setClickListener(presenter.onClickListener);
                adapter.setHeaderBean(bean);
                binding.plmrView.setAdapter(adapter);
            }
            adapter.setHeaderBean((CommentDetailBean) t);
            adapter.notifyDataSetChanged();
        }else if (t instanceof ArrayList){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> getIdParams() {
        Map<String, String> map = baseParams();
        // Adds topic_id to the shared base parameters, and getCommentParams builds on this same
        // map.
        map.put("topic_id",topic_id);
        return map;
    }

    @Override
    public void setPullLoadMoreCompleted(int state) {
        binding.plmrView.setPullLoadMoreCompleted(state);
    }

    @Override
    public void hasMore(boolean hasMore) {
        binding.plmrView.setHasMore(hasMore);
    }

    @Override
    public Map getCommentParams() {
        // Blank input returns null instead of a map, so an empty comment yields no request
        // parameters; otherwise the text is added as content to the ID parameters.
        if(binding.etComment.getText() == null || TextUtils.isEmpty(binding.etComment.getText().toString())){
            return null;
        }
        Map<String, String> map = getIdParams();
        map.put("content",binding.etComment.getText().toString());
        return map;
    }

    @Override
    public void clearET() {
        binding.etComment.setText("");
    }

    @Override
    public String getTopicId() {
        return topic_id;
    }

    @Override
    public void setDatas(int pos,boolean isRefresh){
        if (adapter != null){
            // The header refresh flag is set before notifyItemChanged so that redrawing the single
            // item at pos sees it.
            adapter.setRefreshHeader(isRefresh);
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void setIsRefresh(boolean isRefresh) {
        if (adapter != null){
            adapter.setRefreshHeader(isRefresh);
        }
    }

    private void smoothMoveToComment(){
        RecyclerView recyclerView = binding.plmrView.getRecyclerView();
        // Index 1 is the second child currently laid out, not adapter position 1. Scrolling by its
        // top offset brings it to the top edge, and with fewer than two laid-out children v is
        // null.
        View v = recyclerView.getChildAt(1);
        int h = v.getTop();
        /**
         * 此处所述高度为获得到的组件顶部到布局顶部的距离
         */
        recyclerView.smoothScrollBy(0, h);
    }
}
