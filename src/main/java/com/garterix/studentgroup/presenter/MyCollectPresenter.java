/*
 * Loads and manages the user's three paged collection lists (tasks, articles and products) and
 * deletes selected entries from them. Each list has its own page counter, "has more" flag and
 * refresh flag. The matching pull-to-refresh or load-more listener resets or advances these before
 * calling the list's fetch method. The fetch methods run the model's request on the io scheduler
 * and handle results on the main thread, merging each page into the model's list before handing it
 * to the view. Deletion gathers the checked positions of the current pager page, sends their
 * collection ids in one request, and prunes the model list when the server reports success.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MyCollectProductListBean;
import com.garterix.studentgroup.bean.MyCollectTaskListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MyCollectContract;
import com.garterix.studentgroup.model.MyCollectModel;
import com.garterix.studentgroup.view.MyCollectActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all paging state in plain fields that are read and written only from the main thread,
 * because every result callback is observed on AndroidSchedulers.mainThread(). The view reference
 * is dereferenced with viewRef.get() inside callbacks without a null check.
 */
public class MyCollectPresenter extends BasePresenterImp<MyCollectActivity> implements MyCollectContract.Presenter {

    /**
     * Each hasMore flag starts true, is set false when a page comes back empty, and is set true
     * again only by that list's onRefresh. While it is false, onLoadMore sends no request.
     */
    private boolean hasMoreTasks = true;
    private boolean hasMoreProducts = true;
    private boolean hasMoreArticles = true;
    /**
     * Each refresh flag is set by onRefresh and cleared by the first non-empty page. While it is
     * set, that page replaces the model list instead of being appended.
     */
    private boolean isTaskRefresh = false;
    private boolean isProductRefresh = false;
    private boolean isArticleRefresh = false;
    /**
     * Each page counter is the next page to request. It starts at 1, returns to 1 on refresh, and
     * advances only after a non-empty page arrives. For example, after pages 1 and 2 return items
     * tasksPage is 3; if page 3 is empty it stays 3.
     */
    private int tasksPage = 1;
    private int productsPage = 1;
    private int articlesPage = 1;
    private MyCollectContract.Model model = new MyCollectModel();
    /**
     * deleteList keeps the items chosen for deletion until the delete response arrives, where it
     * is passed to removeAll on the model list. dataList is a scratch copy of the current page's
     * list used to look items up by position.
     */
    private List deleteList = new ArrayList();
    private List dataList = new ArrayList();


    // Pager positions: 0 = tasks, 1 = articles, 2 = products
    private void toDeleteCollect() {
        // getDeletedItem returns positions in the current list, and each one is used directly as
        // an index into dataList.
        Set<Integer> deletedItem = viewRef.get().getDeletedItem();
        // Both lists are cleared first, so a previous deletion's items cannot leak into this one.
        deleteList.clear();
        dataList.clear();
        StringBuffer stringBuffer = new StringBuffer();
        // Position 0 reads tasks, 2 reads products, and any other position (1) reads articles.
        if (viewRef.get().getViewPagerPosition() == 0) {
            dataList.addAll(model.getTasksList());
        } else if (viewRef.get().getViewPagerPosition() == 2) {
            dataList.addAll(model.getProductList());
        } else {
            dataList.addAll(model.getArticleList());
        }
        // With nothing loaded there is nothing to index, so the dialog is closed and no request is
        // sent.
        if (dataList.size() == 0) {
            viewRef.get().dismissDeleteDialog();
            viewRef.get().showMsgToast("收藏列表为空");
            return;
        }
        // Builds one comma-joined id string in the set's iteration order, with a trailing comma
        // after every id. For example, selected items with coll_ids 7 and 9 give "7,9,". Articles
        // and products share the CollDataBean type, so positions 1 and 2 use the same cast.
        for (Integer item : deletedItem) {
            deleteList.add(dataList.get(item));
            if (viewRef.get().getViewPagerPosition() == 0) {
                stringBuffer.append(String.valueOf(((MyCollectTaskListBean.CollectTaskBean) dataList.get(item)).getColl_id()));
            } else if (viewRef.get().getViewPagerPosition() == 1) {
                stringBuffer.append(String.valueOf(((MyCollectProductListBean.CollDataBean) dataList.get(item)).getColl_id()));
            } else if (viewRef.get().getViewPagerPosition() == 2) {
                stringBuffer.append(String.valueOf(((MyCollectProductListBean.CollDataBean) dataList.get(item)).getColl_id()));
            }
            stringBuffer.append(",");
        }
        // position + 1 is 1 for tasks, 2 for articles and 3 for products; deleteCollect relies on
        // this value to decide which model list to prune.
        deleteCollect(viewRef.get().baseParams(), viewRef.get().getViewPagerPosition() + 1, stringBuffer.toString());
    }

    {
        // Set in an instance initializer so the listener exists as soon as the presenter is
        // constructed. The delete button only opens a confirmation dialog, and toDeleteCollect
        // runs when that dialog's own listener fires.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.bt_delete_select_item:
                        viewRef.get().showDeleteDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toDeleteCollect();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void init(@Nullable Context context) {
        // Starts the first page of all three lists at once. Each request completes independently,
        // so the lists can fill in any order.
        getArticles();
        getProducts();
        getTasks();
    }

    /**
     * Each item view carries its adapter position in its tag. That position indexes the model's
     * current list, so the tag must match the list last passed to the view.
     */
    public RecyclerCommonAdapter.RecyclerClickListener taskClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
        @Override
        public void onItemClick(View itemView) {
            int position = (int) itemView.getTag();
            TaskBean taskBean = model.getTasksList().get(position);
            viewRef.get().toTaskDetail(taskBean);
        }

        @Override
        public void onItemLongClick(View itemView) {
        }
    };

    /**
     * Opens the article detail by the item's id, passed as a string. The collection id is not used
     * here.
     */
    public RecyclerCommonAdapter.RecyclerClickListener articleClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
        @Override
        public void onItemClick(View itemView) {
            int position = (int) itemView.getTag();
            MyCollectProductListBean.CollDataBean articleBean = model.getArticleList().get(position);
            viewRef.get().toArticleDetail(String.valueOf(articleBean.getId()));
        }

        @Override
        public void onItemLongClick(View itemView) {
        }
    };

    /**
     * Same lookup as for articles, but against the product list and the product detail screen.
     */
    public RecyclerCommonAdapter.RecyclerClickListener productClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
        @Override
        public void onItemClick(View itemView) {
            int position = (int) itemView.getTag();
            MyCollectProductListBean.CollDataBean productBean = model.getProductList().get(position);
            viewRef.get().toProductDetail(String.valueOf(productBean.getId()));
        }

        @Override
        public void onItemLongClick(View itemView) {
        }
    };

    /**
     * onRefresh resets the page to 1, clears the model list and re-enables loading before
     * fetching. The next non-empty page then replaces the list because isTaskRefresh is set.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener taskPLMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            isTaskRefresh = true;
            hasMoreTasks = true;
            viewRef.get().setTaskHasMore(hasMoreTasks);
            tasksPage = 1;
            model.setTasksList(new ArrayList<MyCollectTaskListBean.CollectTaskBean>());
            getTasks();
        }

        @Override
        public void onLoadMore() {
            // Prevents requesting past the last page once an empty page has been seen.
            if (hasMoreTasks) {
                getTasks();
            }
        }
    };

    /**
     * Mirrors the task listener for products, using productsPage, hasMoreProducts and
     * isProductRefresh.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener productPLMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            isProductRefresh = true;
            hasMoreProducts = true;
            viewRef.get().setProductHasMore(hasMoreProducts);
            productsPage = 1;
            model.setProductList(new ArrayList<MyCollectProductListBean.CollDataBean>());
            getProducts();
        }

        @Override
        public void onLoadMore() {
            if (hasMoreProducts) {
                getProducts();
            }
        }
    };

    /**
     * Mirrors the task listener for articles, using articlesPage, hasMoreArticles and
     * isArticleRefresh.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener articlePLMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            isArticleRefresh = true;
            hasMoreArticles = true;
            viewRef.get().setArticleHasMore(hasMoreArticles);
            articlesPage = 1;
            model.setArticleList(new ArrayList<MyCollectProductListBean.CollDataBean>());
            getArticles();
        }

        @Override
        public void onLoadMore() {
            if (hasMoreArticles) {
                getArticles();
            }
        }
    };

    public void getTasks() {
        // Copies the view's base parameters into a new map, so adding page and type does not alter
        // the map baseParams returned.
        Map params = new HashMap<>();
        params.putAll(viewRef.get().baseParams());
        params.put("page", tasksPage);
        // Type 1 is sent as a fixed request parameter for task collections.
        params.put("type", 1);
        Observable<BaseHttpResultBean<MyCollectTaskListBean>> tasks = model.getTasks(params);
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // subscription is disposed when the view reaches DESTROY_VIEW, so no callback runs after
        // that event.
        tasks.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<MyCollectTaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MyCollectTaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MyCollectTaskListBean> myCollectTaskListBeanBaseHttpResultBean) {
                        // Reports 0 to the view on any response, whatever its status, and 1 from
                        // onError.
                        viewRef.get().setTaskPullLoadCompulted(0);
                        // A non-zero status shows the server message and leaves the page counter
                        // and lists unchanged, so the next load retries the same page.
                        if (myCollectTaskListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(myCollectTaskListBeanBaseHttpResultBean.getMsg());
                        } else {
                            // A null or empty page marks the end of the list. The current model
                            // list is still pushed to the view so that a refresh which returns
                            // nothing shows the cleared list.
                            if (myCollectTaskListBeanBaseHttpResultBean.getData().getColl_data() == null || myCollectTaskListBeanBaseHttpResultBean.getData().getColl_data().isEmpty()) {
                                viewRef.get().setTasksList(model.getTasksList());
                                hasMoreTasks = false;
                                viewRef.get().setTaskHasMore(hasMoreTasks);
                            } else {
                                // On refresh the page replaces the model list, and the flag is
                                // then cleared so that later pages append.
                                if (isTaskRefresh) {
                                    model.setTasksList(myCollectTaskListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setTasksList(model.getTasksList());
                                    isTaskRefresh = false;
                                } else {
                                    model.addTasksList(myCollectTaskListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setTasksList(model.getTasksList());
                                }
                                // Advanced only here, so a failed or empty response requests the
                                // same page again.
                                tasksPage++;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are sent to Bugly crash reporting and shown to the user with the
                        // exception message appended to the network error text.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setTaskPullLoadCompulted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * collIds is the comma-joined string built in toDeleteCollect. type selects the list to prune
     * when the request succeeds; works are deleted with type 2, the type they are fetched with.
     */
    public void deleteCollect(Map<String, String> params, int type, String collIds) {
        // The raw cast adapts whatever observable type deleteCollection declares to
        // BaseHttpResultBean<Object>.
        Observable<BaseHttpResultBean<Object>> objectObservable = (Observable) model.deleteCollection(params, type == 3 ? 2 : type, collIds);
        objectObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<Object> objectBaseHttpResultBean) {
                        // The list to prune is chosen by the presenter's own type (1, 2 or 3), not
                        // by the mapped value sent to the server.
                        if (objectBaseHttpResultBean.getStatus() == 0) {
                            viewRef.get().dismissDeleteDialog();
                            viewRef.get().showMsgToast(objectBaseHttpResultBean.getMsg());
                            if (type == 1) {
                                // removeAll matches by equals against deleteList, which holds the
                                // same objects taken from the model list in toDeleteCollect.
                                model.getTasksList().removeAll(deleteList);
                            } else if (type == 2) {
                                model.getArticleList().removeAll(deleteList);
                            } else if (type == 3) {
                                model.getProductList().removeAll(deleteList);
                            }
                            // type - 1 turns the type back into the pager position (0, 1 or 2)
                            // whose list the view should redraw.
                            viewRef.get().notifyRemoveItem(type - 1);
                        } else {
                            // A non-zero status leaves the model lists and the open dialog
                            // unchanged.
                            viewRef.get().showMsgToast("删除收藏失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast("删除收藏失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other two fetches, this writes the page directly into the map returned by
     * baseParams instead of into a copy, and sends no type parameter.
     */
    private void getArticles() {
        Map articlesParams = viewRef.get().baseParams();
        articlesParams.put("page", articlesPage);
        Observable<BaseHttpResultBean<MyCollectProductListBean>> getArticlesObservable = model.getArticles(articlesParams);
        getArticlesObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<MyCollectProductListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MyCollectProductListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MyCollectProductListBean> myCollectProductListBeanBaseHttpResultBean) {
                        // From here the handling matches getTasks, using the article list,
                        // articlesPage, hasMoreArticles and isArticleRefresh.
                        viewRef.get().setArticlePullLoadCompulted(0);
                        if (myCollectProductListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(myCollectProductListBeanBaseHttpResultBean.getMsg());
                        } else {
                            if (myCollectProductListBeanBaseHttpResultBean.getData().getColl_data() == null || myCollectProductListBeanBaseHttpResultBean.getData().getColl_data().isEmpty()) {
                                viewRef.get().setArticleList(model.getArticleList());
                                hasMoreArticles = false;
                                viewRef.get().setArticleHasMore(hasMoreArticles);
                            } else {
                                if (isArticleRefresh) {
                                    model.setArticleList(myCollectProductListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setArticleList(model.getArticleList());
                                    isArticleRefresh = false;
                                } else {
                                    model.addArticleList(myCollectProductListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setArticleList(model.getArticleList());
                                }
                                articlesPage++;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().setArticlePullLoadCompulted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getProducts() {
        // Copies the base parameters as getTasks does, but adds only the page number.
        Map params = new HashMap<>();
        params.putAll(viewRef.get().baseParams());
        params.put("page", productsPage);
        Observable<BaseHttpResultBean<MyCollectProductListBean>> products = model.getProducts(params);
        products.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<MyCollectProductListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<MyCollectProductListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<MyCollectProductListBean> myCollectProductListBeanBaseHttpResultBean) {
                        // Handling matches getTasks, using the product list, productsPage,
                        // hasMoreProducts and isProductRefresh.
                        viewRef.get().setProductPullLoadCompulted(0);
                        if (myCollectProductListBeanBaseHttpResultBean.getStatus() != 0) {
                            viewRef.get().showMsgToast(myCollectProductListBeanBaseHttpResultBean.getMsg());
                        } else {
                            if (myCollectProductListBeanBaseHttpResultBean.getData().getColl_data() == null || myCollectProductListBeanBaseHttpResultBean.getData().getColl_data().isEmpty()) {
                                viewRef.get().setProductList(model.getProductList());
                                hasMoreProducts = false;
                                viewRef.get().setProductHasMore(hasMoreProducts);
                            } else {
                                if (isProductRefresh) {
                                    model.setProductList(myCollectProductListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setProductList(model.getProductList());
                                    isProductRefresh = false;
                                } else {
                                    model.addProductList(myCollectProductListBeanBaseHttpResultBean.getData().getColl_data());
                                    viewRef.get().setProductList(model.getProductList());
                                }
                                productsPage++;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports 1 to the view so the pull or load indicator can stop, then shows
                        // the network error text.
                        CrashReport.postCatchedException(e);
                        viewRef.get().setProductPullLoadCompulted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
