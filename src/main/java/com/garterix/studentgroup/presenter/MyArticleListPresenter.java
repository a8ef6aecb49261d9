/*
 * Manages the user's own article list. It loads pages into the view, reloads from page 1 on
 * pull-to-refresh, and deletes an article once a confirm dialog is accepted. init is the only
 * fetch path: loadMore and refresh both call it, refresh after resetting the page counter, the
 * model list and hasMore. Each page that holds articles is appended to the model list and moves
 * the counter on, and the whole list is pushed to the view. Deletion removes the article from the
 * model list after the server succeeds and pushes the list again.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyArticleListBean;
import com.garterix.studentgroup.contract.MyArticleListContract;
import com.garterix.studentgroup.model.MyArticleListModel;
import com.garterix.studentgroup.view.MyArticleListActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class MyArticleListPresenter extends BasePresenterImp<MyArticleListActivity> implements MyArticleListContract.Presenter {

    private MyArticleListContract.Model model;
    /**
     * Page sent by the next init call; it only goes up after a page that holds articles.
     */
    private int articlePage = 1;
    private boolean hasMore = true;

    public MyArticleListPresenter() {
        model = new MyArticleListModel();

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete buttons carry their ArticleBean as the tag. It is captured as final so
                // the dialog's confirm click can delete that same article later.
                final ArticleBean topicInfo = (ArticleBean) v.getTag();
                viewRef.get().showDeleteDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMyArticle(topicInfo);
                    }
                });
            }
        };
        pullLoadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                if (hasMore) {
                    loadMore();
                } else {
                    // Once a page has come back empty, load-more sends no request and only ends
                    // the loading state.
                    viewRef.get().setPullLoadMoreCompleted(0);
                }
            }
        };
        recyclerClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                // Row tags here hold the topic id as an Integer, unlike the delete button's
                // ArticleBean tag, and the id is passed on as a string.
                int topic_id = (Integer) v.getTag();
                viewRef.get().toArticleDetailActivity(String.valueOf(topic_id));
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };
    }

    private void loadMore() {
        init(null);
    }

    public void refresh() {
        articlePage = 1;
        // A fresh list replaces the old one, so the first page after a refresh is not appended to
        // stale articles.
        model.setArticleList(new ArrayList<>());
        hasMore = true;
        init(null);
    }

    public void deleteMyArticle(final ArticleBean articleBean) {
        // The server call takes the topic id as a string beside the base parameters.
        model.deleteArticle(viewRef.get().baseParams(), String.valueOf(articleBean.getTopic_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // The dialog closes on any server response, success or not. On a network
                        // error only a toast shows and the dialog stays open.
                        viewRef.get().dismissDeleteDialog();
                        if (baseHttpResultBean.getStatus() == 0) {
                            viewRef.get().showMsgToast("删除成功");
                            // The bean removed is the one captured from the tag. The page counter
                            // is left as it was.
                            model.getArticleList().remove(articleBean);
                            viewRef.get().setDatas(model.getArticleList());
                        } else {
                            viewRef.get().showMsgToast("删除失败，"+baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast("删除失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void init(@Nullable Context context) {
        Map<String, String> map = viewRef.get().baseParams();
        // The page number is added to the view's base parameters map.
        map.put("page", String.valueOf(articlePage));
        model.getArticleDatas(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<MyArticleListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MyArticleListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MyArticleListBean> allArticleDataBeanBaseHttpResultBean) {
                        // The loading state ends with 0 on every response, including an error
                        // status, and with 1 on the error path.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (allArticleDataBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(allArticleDataBeanBaseHttpResultBean.getMsg());
                        } else {
                            // An empty page ends paging. For example, pages 1 and 2 hold articles
                            // and move the counter to 3, then page 3 is empty, so hasMore turns
                            // false and the view keeps the list it already has.
                            if (allArticleDataBeanBaseHttpResultBean.getData().getArticles().size() == 0) {
                                hasMore = false;
                                viewRef.get().hasMore(hasMore);
                                // Only on page 1 is the empty list pushed, so an empty result
                                // after a refresh clears the rows that are shown.
                                if (articlePage == 1) {
                                    viewRef.get().setDatas(model.getArticleList());
                                }
                            } else {
                                model.addArticleList(allArticleDataBeanBaseHttpResultBean.getData().getArticles());
                                articlePage++;
                                viewRef.get().setDatas(model.getArticleList());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
