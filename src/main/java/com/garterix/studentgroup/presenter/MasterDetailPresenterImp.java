/*
 * Drives a screen for one user's details plus three paged lists (products, articles and tasks),
 * and lets a logged-in viewer like or follow that user. The constructor builds the model and every
 * listener the view attaches; init then sends the detail request and the first page of each list
 * together and routes each reply by its data type. Each list's refresh method resets its page
 * counter and clears its data before loading page 1, while its load method appends the next page
 * and advances the counter. All list requests share one params map whose "page" entry is rewritten
 * before each call, and the view tells the lists apart by index: 0 for products, 1 for articles
 * and 2 for tasks. Every request runs on the io scheduler, delivers on the main thread and is
 * disposed when the view reaches DESTROY_VIEW.
 */
package com.garterix.studentgroup.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.ArticleBean;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterDetailBean;
import com.garterix.studentgroup.bean.ProductBean;
import com.garterix.studentgroup.bean.ProductListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.bean.TaskListBean;
import com.garterix.studentgroup.contract.MasterDetailContract;
import com.garterix.studentgroup.model.MasterDetailModel;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;
import com.garterix.studentgroup.view.MasterDetailActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Talks to MasterDetailActivity only through the inherited viewRef, and keeps list contents and
 * the detail bean in masterDetailModel so that the click listeners can look items up by position.
 */
public class MasterDetailPresenterImp extends BasePresenterImp<MasterDetailActivity> implements
        MasterDetailContract.MasterDetailPresentInterface {

    /**
     * Filled from the view's getIdParams by init, or by whichever list method runs first if it is
     * still null, and reused afterwards; this class only rewrites its "page" entry.
     */
    private Map<String, String> params;

    /**
     * Handed to the view's pull-to-load lists: refresh starts a list over, and load-more asks for
     * the page its counter currently holds.
     */
    public PullLoadMoreRecyclerView.PullLoadMoreListener productListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener articleListener;
    public PullLoadMoreRecyclerView.PullLoadMoreListener taskListener;

    /**
     * The task handler reads a whole TaskBean from the clicked view's tag, while the article and
     * product handlers read an Integer position into the model's list.
     */
    public RecyclerCommonAdapter.RecyclerClickListener taskClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener articleClickListener;
    public RecyclerCommonAdapter.RecyclerClickListener productClickListener;


    /**
     * Next page to request for each list. Init sets a counter to 2 once that list's first page
     * arrives, and each non-empty load adds one. For example, after init productPage is 2, so
     * load-more fetches page 2, and the counter moves to 3 if that page has items.
     */
    int productPage = 1, articlePage = 1, taskPage = 1;
    /**
     * Set to false when a page comes back empty and back to true on refresh; the view learns of
     * each change through setHasMore.
     */
    boolean productHasMore = true, articleHasMore = true, taskHasMore = true;

    private MasterDetailModel masterDetailModel;

    /**
     * The listeners are created here, so the view can attach them before init runs.
     */
    public MasterDetailPresenterImp(){
        masterDetailModel = new MasterDetailModel();
        initListener();
    }

    private void initListener() {

        // Assigns the inherited onClickListener. Both the follow and like actions run only when
        // the login check returns true; otherwise the helper handles the prompt.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.tv_focus_button:
                        if (ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            changeFocusState();
                        }
                        break;
                    case R.id.ll_like:
                        if(ToLoginDialogUtils.checkAndShowToLogin(viewRef.get())){
                            likeMaster();
                        }
                        break;
                }
            }
        };

        productListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshProduct();
            }

            @Override
            public void onLoadMore() {
                // The counter already points one past the last page loaded, so it is passed
                // unchanged.
                loadProduct(productPage);
            }
        };

        articleListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshArticle();
            }

            @Override
            public void onLoadMore() {
                loadArticles(articlePage);
            }
        };

        taskListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshTask();
            }

            @Override
            public void onLoadMore() {
                loadTasks(taskPage);
            }
        };

        taskClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                // The task adapter stores the bean itself in the tag, so no model lookup is
                // needed.
                TaskBean taskBean = (TaskBean) view.getTag();
                viewRef.get().toTaskDetailActivity(taskBean);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        articleClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                // The tag is the adapter position, so it has to match the index in the model's
                // article list as currently shown.
                int position = (int) view.getTag();
                String s = String.valueOf(masterDetailModel.getArticleBeans().get(position).getId());
                viewRef.get().toArticleDetailActivity(s);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };

        productClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View view) {
                // Same position lookup as for articles, but against the model's product list.
                int position = (int) view.getTag();
                String s = String.valueOf(masterDetailModel.getProductBeans().get(position).getId());
                viewRef.get().toProductDetailActivity(s);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        };
    }

    /**
     * Toggles a like on the user identified by the view's getMId. It starts from the view's
     * baseParams rather than from the shared params map.
     */
    private void likeMaster() {
        Map<String, String> stringMap  = viewRef.get().baseParams();
        stringMap.put("f_user_id", viewRef.get().getMId());
        masterDetailModel.likeUser(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // The server message is shown for success and failure alike.
                        viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        // On success the like state is flipped locally without a reload. For
                        // example, with like_num 5 and is_like 0 the result is 6 and 1; a second
                        // success brings it back to 5 and 0.
                        if (baseHttpResultBean.getStatus() == 0){
                            if (masterDetailModel.getMasterDetailBean().getUserd().getIs_like() == 0){
                                masterDetailModel.getMasterDetailBean().getUserd().setLike_num(masterDetailModel.getMasterDetailBean().getUserd().getLike_num() + 1);
                                masterDetailModel.getMasterDetailBean().getUserd().setIs_like(1);
                            } else {
                                masterDetailModel.getMasterDetailBean().getUserd().setLike_num(masterDetailModel.getMasterDetailBean().getUserd().getLike_num() - 1);
                                masterDetailModel.getMasterDetailBean().getUserd().setIs_like(0);
                            }
                            viewRef.get().refreshLikeNumber(masterDetailModel.getMasterDetailBean().getUserd().getLike_num());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the localized error text followed by the exception
                        // message.
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 刷新 商品列表
     */
    private void refreshProduct(){
        // The refresh methods also fill params when it is still null, because a refresh can fire
        // before init.
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        // The counter and flag are reset and the model list is emptied before the request, so the
        // view shows an empty list while page 1 loads.
        productPage = 1;
        productHasMore = true;
        masterDetailModel.clearProduct();
        // Index 0 selects the product list in the view's setHasMore and setPullLoadMoreCompleted.
        viewRef.get().setHasMore(productHasMore, 0);
        viewRef.get().showProducts(masterDetailModel.getProductBeans());
        params.put("page",  String.valueOf(productPage));
        loadProduct(productPage);
    }

    /**
     * 刷新 资讯列表
     */
    private void refreshArticle(){
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        articlePage = 1;
        articleHasMore = true;
        masterDetailModel.clearArticles();
        // Index 1 selects the article list.
        viewRef.get().setHasMore(articleHasMore, 1);
        viewRef.get().showArticles(masterDetailModel.getArticleBeans());
        params.put("page",  String.valueOf(articlePage));
        loadArticles(articlePage);
    }

    /**
     * 刷新 任务列表
     */
    private void refreshTask(){
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        taskPage = 1;
        taskHasMore = true;
        masterDetailModel.clearTasks();
        // Index 2 selects the task list.
        viewRef.get().setHasMore(taskHasMore, 2);
        viewRef.get().showGuideTasks(masterDetailModel.getTaskBeans());
        params.put("page",  String.valueOf(taskPage));
        loadTasks(taskPage);
    }

    @Override
    public void init(@Nullable Context context) {
        // The same map is used for all four requests, and no "page" entry is added here.
        params = viewRef.get().getIdParams();
        // Merge subscribes to all four requests at once, so replies are handled in whatever order
        // they arrive. subscribeOn affects the source wherever it sits in the chain, so the
        // requests still run on the io scheduler. The first error ends the merged stream and
        // disposes the remaining requests, which leaves any section whose reply has not yet
        // arrived unfilled.
        Observable.merge(masterDetailModel.getDetail(params),
                masterDetailModel.loadArticles(params),
                masterDetailModel.loadGuideTasks(params),
                masterDetailModel.loadProducts(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
            .subscribe(new Observer<BaseHttpResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseHttpResultBean baseHttpResultBean) {
                    // A nonzero status shows the server message and skips the data. Otherwise the
                    // payload's runtime type picks the section, and a payload of any other type,
                    // or null, is ignored.
                    if (baseHttpResultBean.getStatus() !=0){
                        viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                    } else if (baseHttpResultBean.getData() instanceof MasterDetailBean) {
                        masterDetailModel.setMasterDetailBean((MasterDetailBean) baseHttpResultBean.getData());
                        viewRef.get().showDetail(masterDetailModel.getMasterDetailBean());
                    } else if (baseHttpResultBean.getData() instanceof ProductListBean){
                        // The first page replaces the list instead of appending to it, and the
                        // counter becomes 2 so that the next load-more asks for page 2.
                        masterDetailModel.setProductBeans(((ProductListBean)baseHttpResultBean.getData()).getProduct());
                        viewRef.get().showProducts(masterDetailModel.getProductBeans());
                        productPage = 2;
                    } else if (baseHttpResultBean.getData() instanceof ArticleListBean){
                        masterDetailModel.setArticleBeans(((ArticleListBean)baseHttpResultBean.getData()).getArticles());
                        viewRef.get().showArticles(masterDetailModel.getArticleBeans());
                        articlePage = 2;
                    } else if (baseHttpResultBean.getData() instanceof TaskListBean){
                        masterDetailModel.setTaskBeans(((TaskListBean)baseHttpResultBean.getData()).getTasks());
                        viewRef.get().showGuideTasks(masterDetailModel.getTaskBeans());
                        taskPage = 2;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Fetches one product page. Only a successful, non-empty reply appends and advances
     * productPage, so after an error or a nonzero status the same page is requested on the next
     * load-more.
     */
    private void loadProduct(int page) {
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        params.put("page",  String.valueOf(page));
        masterDetailModel.loadProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<ProductListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<ProductListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<ProductListBean> baseHttpResultBean) {
                        // The loading indicator is stopped before the status is checked, and also
                        // in onError, so it stops whether the reply succeeds, fails or errors.
                        viewRef.get().setPullLoadMoreCompleted(0);
                        if (baseHttpResultBean.getStatus() == 0) {
                            // An empty page marks the end of the list: the flag goes false and the
                            // counter stays where it is.
                            if (baseHttpResultBean.getData().getProduct().isEmpty()) {
                                productHasMore = false;
                                viewRef.get().setHasMore(productHasMore, 0);
                            } else {
                                // New items are appended to the model list, and the whole
                                // accumulated list is passed back to the view.
                                masterDetailModel.addProductBeans(baseHttpResultBean.getData().getProduct());
                                viewRef.get().showProducts(masterDetailModel.getProductBeans());
                                productPage ++;
                            }
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().setPullLoadMoreCompleted(0);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as loadProduct but for tasks, which use view index 2 and the taskPage counter.
     */
    private void loadTasks(int page) {
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        params.put("page",  String.valueOf(page));
        masterDetailModel.loadGuideTasks(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<TaskListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<TaskListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<TaskListBean> baseHttpResultBean) {
                        viewRef.get().setPullLoadMoreCompleted(2);
                        if (baseHttpResultBean.getStatus() == 0) {
                            // An empty task page clears taskHasMore and leaves taskPage unchanged.
                            if (baseHttpResultBean.getData().getTasks().isEmpty()) {
                                taskHasMore = false;
                                viewRef.get().setHasMore(taskHasMore, 2);
                            } else {
                                masterDetailModel.addTaskBeans(baseHttpResultBean.getData().getTasks());
                                viewRef.get().showGuideTasks(masterDetailModel.getTaskBeans());
                                taskPage ++;
                            }
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().setPullLoadMoreCompleted(2);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as loadProduct but for articles, which use view index 1 and the articlePage
     * counter.
     */
    private void loadArticles(int page) {
        if (params == null){
            params = viewRef.get().getIdParams();
        }
        params.put("page",  String.valueOf(page));
        masterDetailModel.loadArticles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean<ArticleListBean>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<ArticleListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<ArticleListBean> baseHttpResultBean) {
                        viewRef.get().setPullLoadMoreCompleted(1);
                        if (baseHttpResultBean.getStatus() == 0) {
                            // An empty article page clears articleHasMore and leaves articlePage
                            // unchanged.
                            if (baseHttpResultBean.getData().getArticles().isEmpty()) {
                                articleHasMore = false;
                                viewRef.get().setHasMore(articleHasMore, 1);
                            } else {
                                masterDetailModel.addArticleBeans(baseHttpResultBean.getData().getArticles());
                                viewRef.get().showArticles(masterDetailModel.getArticleBeans());
                                articlePage ++;
                            }
                        } else {
                            viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().setPullLoadMoreCompleted(1);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Toggles following the shown user. The user id is read from the detail bean, so this depends
     * on init's detail reply having been stored.
     */
    private void changeFocusState() {
        Map stringMap = viewRef.get().getIdParams();
        stringMap.put("f_user_id", masterDetailModel.getMasterDetailBean().getUserd().getId());
        masterDetailModel.changeFocusState(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).<BaseHttpResultBean>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // As with likes, the server message is shown before the status is checked.
                        viewRef.get().showMsgToast(baseHttpResultBean.getMsg());
                        if (baseHttpResultBean.getStatus() == 0) {
                            // Flips is_focus locally: 0 becomes 1 and any other value becomes 0.
                            // The view then receives true when the new value is nonzero.
                            masterDetailModel.getMasterDetailBean().getUserd()
                                    .setIs_focus(masterDetailModel.getMasterDetailBean().getUserd().getIs_focus() == 0 ? 1 : 0);
                            viewRef.get().resetFocus(masterDetailModel.getMasterDetailBean().getUserd().getIs_focus() != 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Every presenter method reaches masterDetailModel, so none of them is usable after this call.
     */
    @Override
    public void detachView() {
        // The base class is detached first, and only then is the model dropped.
        super.detachView();
        masterDetailModel = null;
    }
}
