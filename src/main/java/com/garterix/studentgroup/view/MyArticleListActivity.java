/*
 * Shows a list of articles with pull-to-refresh and load-more, and hands all loading and deleting
 * to MyArticleListPresenter. The presenter is attached in onCreate and then initialized. It sends
 * results back through setDatas, setPullLoadMoreCompleted and hasMore, asks for delete
 * confirmation through showDeleteDialog, and opens details through toArticleDetailActivity. Row
 * clicks go to listeners owned by the presenter, so the presenter must exist before initView and
 * setDatas run. Publishing a new article is started for a result, and a return with result code 0
 * triggers presenter.refresh.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.contract.MyArticleListContract;
import com.garterix.studentgroup.databinding.ActivityMyArticlesBinding;
import com.garterix.studentgroup.presenter.MyArticleListPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.viewholder.ArticleViewHolder;
import com.garterix.studentgroup.viewholder.MyArticleViewHolder;
import com.garterix.studentgroup.weight.CustomAlertDialogBuilder;
import com.garterix.studentgroup.weight.GlideRoundTransform;

import java.util.List;
import java.util.Map;

public class MyArticleListActivity extends BaseAppCompatActivity implements MyArticleListContract.View {
    private ActivityMyArticlesBinding binding;
    private MyArticleListPresenter presenter;
    /**
     * Built on the first setDatas call and reused after that; it stays null until then.
     */
    private RecyclerCommonAdapter<ArticleBean, MyArticleViewHolder> adapter;
    /**
     * Confirmation dialog, created on the first showDeleteDialog call and kept for reuse.
     */
    private CustomAlertDialogBuilder deleteDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_articles);
        // The presenter is created before initView because initView reads
        // presenter.pullLoadMoreListener. attachView comes before init so the presenter already
        // has a view to call back while it initializes.
        presenter = new MyArticleListPresenter();
        presenter.attachView(this);
        initView();
        presenter.init(this);

    }

    private void initView() {
        binding.tvTopBarTitle.setText("我的文章");
        binding.plmrMyArticles.setLinearLayout();
        binding.plmrMyArticles.setOnPullLoadMoreListener(presenter.pullLoadMoreListener);
        // Placeholder adapter that reports zero items, so the list stays empty until setDatas
        // installs the real adapter.
        binding.plmrMyArticles.setAdapter(new RecyclerView.Adapter() {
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
    }

    @Override
    public <T> void setDatas(T articleDatas) {
        // Only the first call builds the adapter, from the list it is given. Later calls ignore
        // their argument and only notify, so new rows must appear through that first list.
        if (adapter == null) {
            adapter = new RecyclerCommonAdapter<ArticleBean, MyArticleViewHolder>((List<ArticleBean>) articleDatas,
                    R.layout.item_my_article) {
                @NonNull
                @Override
                public MyArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_article, parent, false);
                    return new MyArticleViewHolder(view);
                }

                @Override
                public void initData(MyArticleViewHolder holder, ArticleBean bean) {
                    holder.tvArticleTitle.setText(bean.getTitle());
                    Glide.with(holder.itemView.getContext()).load(bean.getUser_icon()).into(holder.avMaster);
                    Glide.with(holder.itemView.getContext())
                            .load(bean.getIcon())
                            .transform(new CenterCrop(), new GlideRoundTransform(MyArticleListActivity.this))
                            .into(holder.ivArticleCover);
                    // The click listeners come from the presenter and are shared by every row. The
                    // row view is tagged with its topic id as an Integer and the delete icon with
                    // the whole bean, so the clicked view's tag is what ties a click to its
                    // article.
                    holder.itemView.setTag(Integer.valueOf(bean.getTopic_id()));
                    holder.tvReadNumber.setText(String.valueOf(bean.getReading()));
                    holder.tvGoodNumber.setText(String.valueOf(bean.getLike_num()));
                    holder.tvWorkDate.setText(String.valueOf(bean.getCreate_time()));
                    holder.ivDelete.setOnClickListener(presenter.onClickListener);
                    holder.ivDelete.setTag(bean);
                }
            }.setRecyclerClickListener(presenter.recyclerClickListener);
            binding.plmrMyArticles.setAdapter(adapter);

        }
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

    /**
     * Public and taking a View, which is the form a layout onClick attribute uses. Request code 10
     * is matched again in onActivityResult.
     */
    public void toAddArticleActivity(View view) {
        Intent intent = new Intent(this, PublishArticleActivity.class);
        intent.putExtra("c_type", "1");
        intent.putExtra("title", "发表文章");
        startActivityForResult(intent, 10);
    }

    @Override
    public void setPullLoadMoreCompleted(int start) {
        binding.plmrMyArticles.setPullLoadMoreCompleted(start);
    }

    @Override
    public void hasMore(boolean b) {
        binding.plmrMyArticles.setHasMore(b);
    }

    /**
     * 显示删除的dialog
     */
    @Override
    public void showDeleteDialog(View.OnClickListener listener) {
        // Built once; its negative button only dismisses it.
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialogBuilder(this)
                    .setCanceledOnTouchOutside(true)
                    .setContent("确定删除?")
                    .setTitle("提示")
                    .setNegativeText("再想想")
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.getDialog().dismiss();
                        }
                    })
                    .setPositiveText("确定");
        }
        // A call made while the dialog is open is ignored, so the listener from the earlier call
        // stays in effect. Otherwise the positive listener is replaced, so confirming runs the
        // most recent delete request.
        if (!deleteDialog.isShowing()) {
            deleteDialog.setPositiveListener(listener);
            deleteDialog.getDialog().show();
        }
    }

    @Override
    public void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void toArticleDetailActivity(String topicId) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("topicID", topicId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 comes from toAddArticleActivity. Result code 0 is the value of
        // Activity.RESULT_CANCELED, which is also what arrives when the publish screen finishes
        // without setting a result, so the list refreshes in both cases.
        if (requestCode == 10 && resultCode == 0) {
            presenter.refresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this finishing activity; the field
        // is cleared afterwards.
        presenter.detachView();
        presenter = null;
    }
}
