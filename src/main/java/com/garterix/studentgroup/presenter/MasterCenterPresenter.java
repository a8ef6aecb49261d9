/*
 * Drives a master-center screen. It loads one combined response holding banners, mentor cards and
 * the first page of tasks, then pages articles and products separately, and turns clicks into
 * navigation. Three independent paged lists (tasks, articles, works) each keep a page counter and
 * a has-more flag in public fields; the pull-to-refresh listeners reset these and the fetch
 * methods advance them. Fetched items are stored in the shared model, and the view is handed the
 * model's full list rather than only the newest page. Requests deliver results on the main thread
 * and are disposed when the bound view reaches its destroy-view event, and every path reaches the
 * screen through viewRef.get().
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.RecyclerCommonAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.ArticleListBean;
import com.garterix.studentgroup.bean.BannersBean;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.MasterCenterBean;
import com.garterix.studentgroup.bean.ProductsListBean;
import com.garterix.studentgroup.bean.TaskBean;
import com.garterix.studentgroup.contract.MasterCenterContract;
import com.garterix.studentgroup.game.GameDetaileActivity;
import com.garterix.studentgroup.model.MasterCenterModel;
import com.garterix.studentgroup.view.MasterCenterActivity;
import com.garterix.studentgroup.view.TaskDetailActivity;
import com.garterix.studentgroup.weight.plmrecyclerview.PullLoadMoreRecyclerView;
import com.garterix.studentgroup.welfare.action.ActionDetailsActivity;
import com.garterix.studentgroup.welfare.pointsmall.CommodityDetailActivity;
import com.garterix.studentgroup.welfare.welfare.WelfareDetalie;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class MasterCenterPresenter extends BasePresenterImp<MasterCenterActivity> implements MasterCenterContract
        .MainMasterPresenterInterface {

    /**
     * Next page to request for each list. It starts at 1, advances only after a non-empty page
     * arrives, and is reset to 1 by refresh. For example, once page 1 of tasks returns items,
     * tasksPage becomes 2, so the next load-more asks for page 2.
     */
    public int tasksPage = 1;
    public int articlesPage = 1;
    public int worksPage = 1;

    /**
     * Cleared when a page comes back empty (or null, for articles and works). Load-more requests
     * nothing while a flag is false, and only a refresh sets it back to true.
     */
    public boolean tasksHasMore = true;
    public boolean articlesHasMore = true;
    public boolean worksHasMore = true;

    /**
     * Holds the combined bean and the accumulated lists that the click listeners index by
     * position.
     */
    private MasterCenterContract.MainMasterModelInterface masterCenterModel;

    /**
     * Reads the card's position from its view tag and opens that mentor's detail by user id. Tags
     * outside the current mentor list are ignored, so a position that no longer exists does
     * nothing.
     */
    public View.OnClickListener masterCardListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener tasksRefreshListener;
    public RecyclerCommonAdapter.RecyclerClickListener taskItemClickListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener articlesRefreshListener;
    public RecyclerCommonAdapter.RecyclerClickListener articleItemClickListener;

    public PullLoadMoreRecyclerView.PullLoadMoreListener worksRefreshListener;
    public RecyclerCommonAdapter.RecyclerClickListener worksItemClickListener;

    public View.OnClickListener adClickListener;


    public MasterCenterPresenter() {
        this.masterCenterModel = new MasterCenterModel();
        masterCardListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (position >= 0 && position < masterCenterModel.getMentors().size()){
                    viewRef.get().
                            toMasterDetailActivity(String.valueOf(masterCenterModel.getMentors().get(position).getUser_id()));
                }
            }
        };

        // Assigned to the listener inherited from the base presenter. Both the icon and the text
        // of the "more masters" row open the same list screen, and any other view id is ignored.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.iv_to_more_master:
                    case R.id.tv_to_more_master:
                        viewRef.get().toMoreMasterListActivity();
                        break;
                }
            }
        };

        // Unlike the article and works listeners, this tag holds the TaskBean itself rather than a
        // position, so there is no index to check.
        taskItemClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                TaskBean taskBean = (TaskBean) v.getTag();
                viewRef.get().toTaskDetailActivity(taskBean);
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };

        articleItemClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                // Only the upper bound is checked. The position indexes the model's accumulated
                // article list, which is the same list that setArticles was given.
                int position = (int) v.getTag();
                if (position < masterCenterModel.getArticles().size())
                    viewRef.get().toArticleDetailActivity(String.valueOf(masterCenterModel.getArticles().get(position).getId()));
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };

        worksItemClickListener = new RecyclerCommonAdapter.RecyclerClickListener() {
            @Override
            public void onItemClick(View v) {
                // Works are stored in the model as products, and the position indexes that
                // accumulated list.
                int position = (int) v.getTag();
                if (position < masterCenterModel.getProducts().size())
                    viewRef.get().toWorkDetailActivity(String.valueOf(masterCenterModel.getProducts().get(position).getId()));
            }

            @Override
            public void onItemLongClick(View v) {

            }
        };

        // A banner's tag carries a BannersBean whose object_type picks the target screen: 1 task,
        // 2 gift, 3 activity, 4 game, 5 goods. Any other type does nothing. Each target receives
        // object_id converted to a String.
        adClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannersBean bannersBean = (BannersBean) v.getTag();
                int type = bannersBean.getObject_type();
                switch (type){
                    case 1:
                        toTaskDetailActivity(bannersBean.getObject_id());
                        break;
                    case 2:
                        toGiftDetail(bannersBean.getObject_id());
                        break;
                    case 3:
                        toActionDetail(bannersBean.getObject_id());
                        break;
                    case 4:
                        toGameDetail(bannersBean.getObject_id());
                        break;
                    case 5:
                        toGoodDetail(bannersBean.getObject_id());

                }
            }
        };

        // The refresh listeners only dereference viewRef when they fire, so they can be built here
        // before a view is attached.
        initRefreshListener();
    }

    /**
     * Each of these helpers starts its detail screen from the attached activity, passing the id as
     * a String under a key specific to that screen.
     */
    private void toTaskDetailActivity(int taskId) {
        Intent intent = new Intent(viewRef.get(), TaskDetailActivity.class);
        intent.putExtra("id",String.valueOf(taskId));
        viewRef.get().startActivity(intent);
    }

    @Override
    public void masterCardClick(View view) {
    }

    @Override
    public void recyclerItemClick(int position) {
    }

    @Override
    public void masterItemClick(int position) {

    }

    private void toGiftDetail(int giftId){
        Intent intent = new Intent(viewRef.get(), WelfareDetalie.class);
        intent.putExtra("gift_id", String.valueOf(giftId));
        viewRef.get().startActivity(intent);
    }

    private void toActionDetail(int actionId){
        Intent intent = new Intent(viewRef.get(), ActionDetailsActivity.class);
        intent.putExtra("activity_id", String.valueOf(actionId));
        viewRef.get().startActivity(intent);
    }

    private void toGoodDetail(int goodId){
        Intent intent = new Intent(viewRef.get(), CommodityDetailActivity.class);
        intent.putExtra("goods_id", String.valueOf(goodId));
        viewRef.get().startActivity(intent);
    }

    /**
     * Besides the id, the game screen always receives a fixed "flag" extra of "2".
     */
    private void toGameDetail(int gameId){
        Intent intent = new Intent(viewRef.get(), GameDetaileActivity.class);
        intent.putExtra("flag", "2");
        intent.putExtra("game_id", String.valueOf(gameId));
        viewRef.get().startActivity(intent);
    }

    /**
     * All three lists follow one pattern. Refresh restores has-more, resets the page to 1 and
     * replaces the model's list with an empty one before fetching. Load-more fetches the current
     * page only while has-more is true.
     */
    private void initRefreshListener(){
        tasksRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                tasksHasMore = true;
                tasksPage = 1;
                // Emptying first matters because getTaskDatas appends with addTasks; without it, a
                // refresh would show the old items followed by page 1 again.
                masterCenterModel.setTasks(new ArrayList<>());
                getTaskDatas(viewRef.get().baseParams());
            }

            @Override
            public void onLoadMore() {
                // Once an empty page has been seen, no further request is made until the next
                // refresh.
                if (tasksHasMore){
                    getTaskDatas(viewRef.get().baseParams());
                }
            }
        };

        articlesRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                articlesHasMore = true;
                articlesPage = 1;
                masterCenterModel.setArticles(new ArrayList<>());
                getArticleDatas(viewRef.get().baseParams());
            }

            @Override
            public void onLoadMore() {
                if (articlesHasMore){
                    getArticleDatas(viewRef.get().baseParams());
                }
            }
        };

        worksRefreshListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                worksHasMore = true;
                worksPage = 1;
                masterCenterModel.setProducts(new ArrayList<>());
                getProductDatas(viewRef.get().baseParams());
            }

            @Override
            public void onLoadMore() {
                if (worksHasMore){
                    getProductDatas(viewRef.get().baseParams());
                }
            }
        };
    }

    /**
     * Registers the view's refresh listeners, then fetches the combined master-center data using
     * the view's base params, without adding a page key.
     */
    @Override
    public void init(@Nullable Context context) {
        //设置刷新监听
        viewRef.get().setOnRefreshListener();

        // subscribeOn applies to the upstream subscription wherever it appears in the chain, so
        // the request runs on the IO scheduler and results still arrive on the main thread. The
        // lifecycle compose disposes the request on DESTROY_VIEW, so these callbacks stop after
        // that.
        masterCenterModel.getDatasObservable(viewRef.get().baseParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        // Index 0 is the task list, as in setHasMore(0, ...). The indicator is
                        // ended before the status check, so it stops on success and on a
                        // server-side failure alike.
                        viewRef.get().onPullCompleted(0);
                        if (baseHttpResultBean.getStatus() == 0){

                            MasterCenterBean masterCenterBean = (MasterCenterBean) baseHttpResultBean.getData();
                            // The model keeps the whole bean, and the banners, tasks and mentors
                            // are then read back through it.
                            masterCenterModel.setMasterCenterBean(masterCenterBean);
                            viewRef.get().showAdPictures(masterCenterModel.getBannersBeans());
                            // A non-empty first page shows the tasks and advances tasksPage from 1
                            // to 2. An empty one marks tasks as exhausted, so load-more will not
                            // request again.
                            if (((MasterCenterBean)(baseHttpResultBean
                                    .getData())).getTasks().size()!=0){
                                viewRef.get().setTasks(masterCenterModel.getTasks());
                                tasksPage++;
                            }else {
                                tasksHasMore = false;
                                viewRef.get().setHasMore(0, tasksHasMore);
                            }

                            viewRef.get().showMasterCards(masterCenterModel.getMentors());
                            // Articles and products are requested only after this response
                            // succeeds, so both lists stay empty if the combined call fails or
                            // returns a non-zero status.
                            getArticleDatas(viewRef.get().baseParams());
                            getProductDatas(viewRef.get().baseParams());
                        }else {
                            // A non-zero status shows a failure toast with whatever getData()
                            // holds appended, and leaves the lists and counters unchanged.
                            viewRef.get().showMsgToast("获取失败，" + baseHttpResultBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors are reported to Bugly as caught exceptions.
                        // The task pull indicator is ended and the raw exception text is toasted.
                        CrashReport.postCatchedException(e);
                        viewRef.get().onPullCompleted(0);
                        Toast.makeText(viewRef.get(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of tasks from the same endpoint as init. It first writes the current
     * tasksPage into the given map under "page", modifying that map in place.
     */
    private void getTaskDatas(Map<String, String> map){
        map.put("page", String.valueOf(tasksPage));
        masterCenterModel.getDatasObservable(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean baseHttpResultBean) {
                        viewRef.get().onPullCompleted(0);
                        if (baseHttpResultBean.getStatus() == 0){

                            MasterCenterBean masterCenterBean = (MasterCenterBean) baseHttpResultBean.getData();
                            if (((MasterCenterBean)(baseHttpResultBean
                                    .getData())).getTasks().size()!=0){
                                // Appends rather than replaces, so the view always receives the
                                // full accumulated list. For example, 10 items from page 1 plus 10
                                // from page 2 hands setTasks 20 items.
                                masterCenterModel.addTasks(masterCenterBean.getTasks());
                                viewRef.get().setTasks(masterCenterModel.getTasks());
                                tasksPage++;
                            }else {
                                tasksHasMore = false;
                                viewRef.get().setHasMore(0, tasksHasMore);
                            }
                        }else {
                            viewRef.get().showMsgToast("获取失败，" + baseHttpResultBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().onPullCompleted(0);
                        Toast.makeText(viewRef.get(), e.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of hot articles. Results use list index 1 for both the pull indicator and the
     * has-more state.
     */
    private void getArticleDatas(Map<String, String> map){
        map.put("page", String.valueOf(articlesPage));
        masterCenterModel.getHotArticles(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<ArticleListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseHttpResultBean<ArticleListBean> articleListBeanBaseHttpResultBean) {
                        viewRef.get().onPullCompleted(1);

                        // A null article list and an empty one both count as the end of data. Only
                        // a non-empty page is appended to the model and advances articlesPage.
                        if (articleListBeanBaseHttpResultBean.getStatus() == 0){
                            //成功获取数据
                            if (articleListBeanBaseHttpResultBean.getData().getArticles() == null
                                    ||articleListBeanBaseHttpResultBean.getData().getArticles().size() == 0){
                                articlesHasMore = false;
                                viewRef.get().setHasMore(1, articlesHasMore);
                            }else {

                                masterCenterModel.addArticles(articleListBeanBaseHttpResultBean.getData().getArticles());
                                viewRef.get().setArticles(masterCenterModel.getArticles());
                                articlesPage++;
                            }
                        }else {
                            viewRef.get().showMsgToast("获取失败，" + String.valueOf(articleListBeanBaseHttpResultBean.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().onPullCompleted(1);
                        // Article and product errors show the network_error string followed by the
                        // exception message, rather than the raw exception text that the task
                        // calls toast.
                        viewRef.get().showMsgToast(viewRef.get().getResources()
                                .getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of hot products, shown as works at list index 2. Apart from the model methods
     * and view setter it calls, it follows the same steps as getArticleDatas.
     */
    private void getProductDatas(Map<String, String> map){
        map.put("page", String.valueOf(worksPage));
        masterCenterModel.getHotProducts(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get()).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<ProductsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final BaseHttpResultBean<ProductsListBean> productsListBeanBaseHttpResultBean) {
                        viewRef.get().onPullCompleted(2);
                        if (productsListBeanBaseHttpResultBean.getStatus() == 0){
                            // Null or empty products end paging for works. A non-empty page is
                            // appended to the model, the full list is passed to setWorks, and
                            // worksPage advances by one.
                            if (productsListBeanBaseHttpResultBean.getData().getProducts() == null
                                    ||productsListBeanBaseHttpResultBean.getData().getProducts().size() == 0){
                                worksHasMore = false;
                                viewRef.get().setHasMore(2, worksHasMore);
                            }else {
                                masterCenterModel.addProducts(productsListBeanBaseHttpResultBean.getData().getProducts());
                                viewRef.get().setWorks(masterCenterModel.getProducts());
                                worksPage++;
                            }
                        }else {
                            viewRef.get().showMsgToast("获取失败，" + String.valueOf(productsListBeanBaseHttpResultBean.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().onPullCompleted(2);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
