/*
 * Shows one work (a topic) with its header, comment list, collect and comment counts, and a
 * comment input box. onCreate reads the topic id, attaches ProductDetailPresenter, and wires every
 * click, pull-to-load and IME send action to the presenter's shared listeners. The presenter then
 * pushes data back through the setDatas overloads, refreshNumber and setCollectIcon. The comment
 * box's tag holds the target of the next comment: the topic id for a comment on the work, or a
 * comment number for a reply. Hiding the keyboard always resets the box to commenting on the work.
 */
package com.garterix.studentgroup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.ProductDetailHeaderAdapter;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ProductDetailContract;
import com.garterix.studentgroup.databinding.ActivityArticleAndProductDetailBinding;
import com.garterix.studentgroup.listener.SoftKeyBoardListener;
import com.garterix.studentgroup.presenter.ProductDetailPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.weight.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseAppCompatActivity implements
        ProductDetailContract.View,View.OnClickListener {

    /**
     * Topic id from the intent's "topicID" extra. It is sent as topic_id in requests and is the
     * default comment target.
     */
    String topicId;
    private ActivityArticleAndProductDetailBinding binding;
    private ProductDetailPresenter presenter;
    private ProductDetailHeaderAdapter adapter;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    /**
     * Set to true once the logged-in user's id matches the topic author's id, and then passed to
     * the adapter.
     */
    private boolean isAuthor = false;
    private boolean isReply = false; // 判断评论类型 true为回复 false为评论文章

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_and_product_detail);
        topicId = getIntent().getStringExtra("topicID");
        // The presenter must be attached before initTopBar and initView, because both read its
        // onClickListener and pullLoadMoreListener fields.
        presenter = new ProductDetailPresenter();
        presenter.attachView(this);
        initTopBar();
        initView();
        presenter.init(this);
    }

    private void initView() {

        binding.plmrView.setLinearLayout();
        // Adapter with zero items, used until the first setDatas call creates the real header
        // adapter.
        binding.plmrView.setAdapter(new RecyclerView.Adapter() {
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
        binding.plmrView.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);

        binding.clCollect.setOnClickListener(presenter.onClickListener);
        binding.ivShare.setOnClickListener(presenter.onClickListener);
        binding.clComment.setOnClickListener(presenter.onClickListener);

        binding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed. It is routed to the presenter as a click
                // on the comment box, so sending and tapping share one handler.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    presenter.onClickListener.onClick(binding.etComment);

                    return true;
                }
                return false;
            }
        });
        // The default target is the topic itself, and isReply false means a comment on the work.
        binding.etComment.setTag(topicId);
        isReply = false;
        onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard drops any pending reply: the target goes back to the topic,
                // and the hint and text are cleared.
                binding.etComment.setTag(topicId);
                isReply = false;
                binding.etComment.setHint("写评论...");
                binding.etComment.setText("");


            }
        };
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);

    }


    public void showKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();     //一定要focus之后再调用show
            imm.showSoftInput(v, 0);
        }
    }


    public void hideKeyBoard() {
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
    }

    @Override
    public void setCollectIcon(int collect) {
        // Zero means not collected and shows the black icon. Any other value shows the red
        // collected icon.
        if (collect == 0) {

            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_black));

        } else {

            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected_red));
        }
    }

    @Override
    public void refreshNumber(TopicDetailBean bean) {
        // A zero count hides its label instead of showing 0. For example, 5 collections and 0
        // replies shows only "5" next to the collect icon.
        if (bean.getArticled().getCollection_num() > 0) {
            binding.tvCollectNumber.setVisibility(View.VISIBLE);
            binding.tvCollectNumber.setText(String.valueOf(bean.getArticled().getCollection_num()));
        } else {
            binding.tvCollectNumber.setVisibility(View.GONE);
        }
        if (bean.getArticled().getReply_num() > 0) {
            binding.tvCommentNumber.setVisibility(View.VISIBLE);
            binding.tvCommentNumber.setText(String.valueOf(bean.getArticled().getReply_num()));
        } else {
            binding.tvCommentNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDatas(Integer position, boolean refreshHeader) {
        // Changes before the adapter exists are ignored. Otherwise only the one item at position
        // is rebound, with refreshHeader handed to the adapter first.
        if (adapter != null) {
            adapter.setRefreshHeader(refreshHeader);
            adapter.notifyItemChanged(position);
        }
    }


    @Override
    public boolean isReply() {
        return isReply;
    }

    @Override
    public void toMasterDetailActivity(String mid) {
        Intent intent = new Intent(this, MasterDetailActivity.class);
        intent.putExtra("mid", mid);
        startActivity(intent);

    }


    private void initTopBar() {
        binding.topBar.tvTopBarTitle.setText("作品");
        binding.topBar.ivBackArrow.setOnClickListener(presenter.onClickListener); // 点击退出

    }

    @Override
    public <T> void setDatas(T t) {

        // Dispatches on the runtime type. Null clears the header bean, an ArrayList supplies the
        // comment list, and a TopicDetailBean supplies the header.
        if (t == null) {
            if (adapter != null) {
                adapter.setBean(null);
            }
        } else if (t instanceof ArrayList) {
            if (adapter == null) {
                adapter = new ProductDetailHeaderAdapter((List) t, this);
                adapter.setClickListener(presenter.onClickListener);
                binding.plmrView.setAdapter(adapter);

            } else {
                // An existing adapter takes the list only if it has none yet, so later lists
                // passed this way do not replace it.
                if (adapter.getDataList() == null)
                    adapter.setDataList((List) t);
            }

        } else if (t instanceof TopicDetailBean) {
            // The numeric author id is turned into a string and compared with the stored user id.
            // For example, author 42 gives "42", which matches a logged-in user id of "42".
            if (GetUserInfoUtlis.GetUserInfo(this) != null && String.valueOf(((TopicDetailBean) t).getUserd().getUser_id()).equals(GetUserInfoUtlis.GetUserInfo(this).getUserId())) {
                isAuthor = true;
            }

            TopicDetailBean bean = (TopicDetailBean) t;
            setCollectIcon(bean.getArticled().getIs_collect());
            // Unlike refreshNumber, this path only shows labels for positive counts and does not
            // hide them for zero.
            if (bean.getArticled().getCollection_num() > 0) {
                binding.tvCollectNumber.setVisibility(View.VISIBLE);
                binding.tvCollectNumber.setText(String.valueOf(bean.getArticled().getCollection_num()));
            }
            if (bean.getArticled().getReply_num() > 0) {
                binding.tvCommentNumber.setVisibility(View.VISIBLE);
                binding.tvCommentNumber.setText(String.valueOf(bean.getArticled().getReply_num()));
            }
            if (adapter == null) {
                adapter = new ProductDetailHeaderAdapter(bean, this);
                adapter.setClickListener(presenter.onClickListener);
                binding.plmrView.setAdapter(adapter);
                adapter.setIsAuthor(isAuthor);
            } else {

                adapter.setBean(bean);
                adapter.setIsAuthor(isAuthor);
            }
        }
        // A full redraw happens only once the adapter holds a data list.
        if (adapter != null && adapter.getDataList() != null)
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

    public String getEtCommentId() {
        return (String) binding.etComment.getTag();

    }

    @Override
    public Map<String, String> getTopicIdParams() {
        // Builds on the shared base params and adds topic_id, so every topic request carries both
        // the user params and this topic.
        Map<String, String> params = baseParams();
        params.put("topic_id", topicId);
        return params;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any pull or load-more indicator and hides the keyboard through both helpers before
        // detaching the presenter.
        setPullLoadMoreCompleted(0);
        KeybordS.hideInputMethod(this, this.getWindow().getDecorView());
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
        presenter.detachView();
        presenter = null;
    }


    @Override
    public void clearEt() {
        binding.etComment.setText("");
    }

    @Override
    public void setReplyEditText(Integer commentId, String userName) {

        // The reply target becomes the comment id as a string, for example 17 becomes "17".
        // The hint shows who is being replied to. The keyboard opens at once, and closing it later
        // reverts to commenting on the work.
        binding.etComment.setTag(String.valueOf(commentId));
        isReply = true;
        binding.etComment.setHint(userName);
        showKeyBoard(binding.etComment);

    }

    public String getTopicId() {
        return topicId;
    }


    @Override
    public void setPullLoadMoreCompleted(int completed) {
        binding.plmrView.setPullLoadMoreCompleted(completed);

    }

    @Override
    public void setHasMore(boolean hasMore) {
        binding.plmrView.setHasMore(hasMore);
    }

    @Override
    public void toCommentDetailActivity(String commentId) {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        // The comment id travels under the "topicID" key. Request code 1 ties the result back to
        // onActivityResult.
        intent.putExtra("topicID", commentId);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the comment detail screen refreshes the topic, whatever its result code,
        // so counts and comments edited there are reloaded.
        if (requestCode == 1) {
            presenter.refresh();
        }
    }

    public void smoothMoveToComment(final int position) {
        RecyclerView recyclerView = binding.plmrView.getRecyclerView();
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        // Three cases. A target at or above the first visible row uses a plain smooth scroll. A
        // visible target is scrolled by its child's top offset so it reaches the top. A target
        // below the screen uses a TopSmoothScroller.
        if (position <= firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // The child index is relative to the first visible row. With first 3 and position 5,
            // child 2 is used.
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - firstItem).getTop());
        } else {
            TopSmoothScroller linearSmoothScroller = new TopSmoothScroller(this);
            linearSmoothScroller.setTargetPosition(position);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).startSmoothScroll(linearSmoothScroller);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view routed here scrolls the list back to the top, because the switch has only a
        // default branch.
        switch (v.getId()) {
            default:
                binding.plmrView.scrollToTop();
        }

    }
}
