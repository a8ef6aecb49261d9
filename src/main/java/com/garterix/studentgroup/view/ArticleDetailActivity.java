/*
 * Shows one article or video topic with its comment list and a bottom comment bar, acting as the
 * passive view for ArticleDetailPresenter. The presenter owns the click, pull-to-refresh and
 * load-more listeners, and it pushes results back through setDatas, refreshNumber, setCollectIcon
 * and the keyboard and scroll helpers. The comment EditText's tag holds the target id for the next
 * send: the article id by default, or a comment id after setReplyEditText. isReply tells the
 * presenter which kind of id it is, and hiding the soft keyboard resets the bar to article mode.
 * init must run after attachView because it reads the presenter's listener fields.
 */
package com.garterix.studentgroup.view;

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
import com.garterix.studentgroup.adapter.ArticleDetailHeaderAdapter;
import com.garterix.studentgroup.bean.TopicDetailBean;
import com.garterix.studentgroup.contract.ArticleDetailContract;
import com.garterix.studentgroup.databinding.ActivityArticleAndProductDetailBinding;
import com.garterix.studentgroup.listener.SoftKeyBoardListener;
import com.garterix.studentgroup.presenter.ArticleDetailPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.weight.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArticleDetailActivity extends BaseAppCompatActivity implements ArticleDetailContract.View, View.OnClickListener {
    private ActivityArticleAndProductDetailBinding binding;
    private ArticleDetailPresenter presenter;
    private ArticleDetailHeaderAdapter adapter;
    /**
     * Read from the "topicID" extra. It is the default comment-target tag and the topic_id request
     * parameter.
     */
    private String article_id;
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private TextView topTextView;
    /**
     * Set to true only when the logged-in user's id matches the topic author's id. It is passed to
     * the adapter with every header bean.
     */
    private boolean isAuthor=false;
    /**
     * True from setReplyEditText until the keyboard hides, when the comment tag holds a comment id
     * instead of the article id.
     */
    private boolean isReply =false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_and_product_detail);
        article_id = getIntent().getStringExtra("topicID");
        presenter = new ArticleDetailPresenter();
        // The view is attached before init and presenter.init, so the presenter can call back into
        // this activity as soon as it starts loading.
        presenter.attachView(this);
        init();
        presenter.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        topTextView = binding.topBar.tvTopBarTitle;
        topTextView.setText("文章");
        binding.topBar.ivBackArrow.setOnClickListener(presenter.onClickListener);
        binding.plmrView.setLinearLayout();
        // This adapter reports zero items, so the pull-load-more view has an adapter but shows
        // nothing until setDatas installs an ArticleDetailHeaderAdapter.
        binding.plmrView.setAdapter(new RecyclerView.Adapter() {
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
                return null;
            }
        });

        binding.plmrView.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        binding.clCollect.setOnClickListener(presenter.onClickListener);
        binding.ivShare.setOnClickListener(presenter.onClickListener);
        binding.clComment.setOnClickListener(presenter.onClickListener);
        binding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action goes through the same click listener as the bar's
                // buttons, with etComment as the view. Returning true consumes the action so the
                // IME does not handle it again.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    presenter.onClickListener.onClick(binding.etComment);
                    return true;
                }
                return false;
            }
        });
        binding.etComment.setTag(article_id);//发送文章评论时会使用到此tag，即文章的id
        isReply =false;
        onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                binding.etComment.setTag(article_id);
                isReply =false;
                binding.etComment.setHint("写评论...");
                binding.etComment.setText("");
            }
        };
        SoftKeyBoardListener.setListener(this, onSoftKeyBoardChangeListener);
    }

    @Override
    public <T> void setDatas(T data) {
        if (data == null) {
            if (adapter != null) {
                adapter.setBean(null);//已取消引用topicDetailBean
                //此时如果没有加载到数据，则不应该刷新其他数据。
                if (adapter.getDataList()!=null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (data instanceof ArrayList) {
            if (adapter == null) {
                adapter = new ArticleDetailHeaderAdapter((List) data, ArticleDetailActivity.this);
                adapter.setClickListener(presenter.onClickListener);
                binding.plmrView.setAdapter(adapter);
            } else {
                // A list is only adopted when the adapter has none. Later calls just refresh, so
                // they show new rows only if those rows are in the list instance the adapter
                // already holds.
                if (adapter.getDataList()==null) {
                    adapter.setDataList((List) data);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (data instanceof TopicDetailBean) {
            TopicDetailBean topicDetailBean = (TopicDetailBean) data;
            // Only is_video == 1 changes the title to the video label; any other value keeps the
            // article title set in init.
            if (topicDetailBean.getArticled().getIs_video()==1){
                topTextView.setText("视频");
            }
            if (ToLoginDialogUtils.checkLogin(this)) {
                // The numeric author id is compared as a string with the stored user id, so author
                // 42 matches a stored "42".
                if (String.valueOf(topicDetailBean.getUserd().getUser_id()).equals(GetUserInfoUtlis.GetUserInfo(this).getUserId())) {
                    isAuthor = true;
                }
            }
            setCollectIcon(topicDetailBean.getArticled().getIs_collect());
            // This path only shows the counts when they are above zero and never hides them;
            // refreshNumber handles a drop to zero.
            if (topicDetailBean.getArticled().getCollection_num() > 0) {
                binding.tvCollectNumber.setVisibility(View.VISIBLE);
                binding.tvCollectNumber.setText(String.valueOf(topicDetailBean.getArticled().getCollection_num()));
            }
            if (topicDetailBean.getArticled().getReply_num() > 0) {
                binding.tvCommentNumber.setVisibility(View.VISIBLE);
                binding.tvCommentNumber.setText(String.valueOf(topicDetailBean.getArticled().getReply_num()));
            }
            if (adapter == null) {
                adapter = new ArticleDetailHeaderAdapter(topicDetailBean, this);
                adapter.setClickListener(presenter.onClickListener);
                binding.plmrView.setAdapter(adapter);
                adapter.setIsAuthor(isAuthor); //相当于外部传入作者
            } else {
                adapter.setBean(topicDetailBean);
                adapter.setIsAuthor(isAuthor);
            }
        }
        // Runs after every branch, so the header also redraws when only the bean changed. It is
        // skipped while the adapter has no comment list.
        if (adapter != null && adapter.getDataList()!=null){//防止刷新header更新不了
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshNumber(TopicDetailBean topicDetailBean) {
        if (topicDetailBean.getArticled().getCollection_num() > 0) {
            binding.tvCollectNumber.setVisibility(View.VISIBLE);
            binding.tvCollectNumber.setText(String.valueOf(topicDetailBean.getArticled().getCollection_num()));
        }else {
            binding.tvCollectNumber.setVisibility(View.GONE);//数量为0时隐藏
        }
        if (topicDetailBean.getArticled().getReply_num() > 0) {
            binding.tvCommentNumber.setVisibility(View.VISIBLE);
            binding.tvCommentNumber.setText(String.valueOf(topicDetailBean.getArticled().getReply_num()));
        }else {
            binding.tvCommentNumber.setVisibility(View.GONE);//数量为0时隐藏
        }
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
    protected void onDestroy() {
        super.onDestroy();
        KeybordS.hideInputMethod(this, getWindow().getDecorView());
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
        presenter.detachView();
        presenter = null;
    }

    @Override
    public Map<String, String> getArticleIdParams() {
        // Copies nothing itself: it adds topic_id to whatever map baseParams returns and hands
        // that map to the presenter.
        Map<String, String> map = baseParams();
        map.put("topic_id", article_id);
        return map;
    }

    @Override
    public void setPullLoadMoreCompleted(int state) {
        binding.plmrView.setPullLoadMoreCompleted(state);
    }

    @Override
    public void setHasMore(boolean isNeedLoadMore) {
        binding.plmrView.setHasMore(isNeedLoadMore);
    }

    @Override
    public void setReplyEditText(Integer id, String nickname) {
        binding.etComment.setTag(String.valueOf(id));
        isReply =true;
        binding.etComment.setHint(nickname);
        showKeyBoard(binding.etComment);//EditText显示键盘
    }

    /**
     * 显示软键盘
     */
    public void showKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts on the view that has focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
    }

    @Override
    public void toCommentDetailActivity(String id) {
        Intent intent = new Intent(ArticleDetailActivity.this, CommentDetailActivity.class);
        intent.putExtra("topicID", id);
        // Request code 1 marks a return from the comment detail screen, which onActivityResult
        // uses to reload.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Refreshes for any result code, including a cancel, so counts and replies changed on
            // the detail screen are reloaded.
            case 1:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void clearEt() {
        binding.etComment.setText("");
    }

    @Override
    public void setCollectIcon(int state) {
        // 0 means not collected; every other value shows the collected icon.
        if (state == 0) {
            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_black));
        } else {
            binding.ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collected_red));
        }
    }

    @Override
    public String getEtCommentId() {
        // The tag is always set from a String in this class: the article id or a comment id.
        return (String) binding.etComment.getTag();
    }

    @Override
    public void setDatas(Integer position, boolean refreshHeader) {
        if (adapter!=null) {
            adapter.setRefreshHeader(refreshHeader);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public String getTopicId() {
        return article_id;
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

    //RecyclerView平滑移动到指定位置
    public void smoothMoveToComment(int n) {
        RecyclerView mRecyclerView = binding.plmrView.getRecyclerView();
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // With rows 3 to 8 visible and n = 5, the middle branch scrolls by the top of child 2 (5 −
        // 3), which brings row 5 to the top. n = 1 takes the first branch, and n = 12 uses
        // TopSmoothScroller.
        if (n <= firstItem) {
            //如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //如果要跳转的位置在第一个可见项之后，且在最后一个可见项之前，我们就smoothScrollBy来滑动到指定位置
            mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(n - firstItem).getTop());
        } else {
            //如果要跳转的位置在最后可见项之后，则用TopSmoothScroller将其滚动到顶部
            TopSmoothScroller smoothScroller = new TopSmoothScroller(this);
            smoothScroller.setTargetPosition(n);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
        // A click anywhere this listener is set scrolls the list back to its first row.
        binding.plmrView.scrollToTop();
    }
}
