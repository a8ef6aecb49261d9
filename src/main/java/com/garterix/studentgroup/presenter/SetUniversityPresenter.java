/*
 * Backs a university picker. The user types a keyword, the presenter searches the server and fills
 * a list adapter, and tapping a result passes its name and id back through the view. One click
 * listener, built in the constructor, serves both the screen buttons and every adapter row and
 * tells them apart by view id. The adapter is created with the presenter and handed to the view in
 * init, so search results land in the list the view already shows.
 */
package com.garterix.studentgroup.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.UniversityItemAdapter;
import com.garterix.studentgroup.base.BasePresenterImp;
import com.garterix.studentgroup.bean.BaseHttpResultBean;
import com.garterix.studentgroup.bean.UniversityBean;
import com.garterix.studentgroup.contract.SetUniversityContract;
import com.garterix.studentgroup.model.SetUniversityModel;
import com.garterix.studentgroup.view.SetUniversityActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SetUniversityPresenter extends BasePresenterImp<SetUniversityActivity> implements SetUniversityContract.Presenter {

    /**
     * Shared by the constructor, which wires the listener into it, by init, which attaches it to
     * the view, and by the search callbacks, which replace its data.
     */
    UniversityItemAdapter adapter;

    SetUniversityContract.Model model = new SetUniversityModel();

    public SetUniversityPresenter(){
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.iv_back_arrow:
                        viewRef.get().finish();
                        break;
                    case R.id.iv_search_button:
                        searchSchool();
                        break;
                    // Any id other than the two buttons is treated as a result row. The clicked
                    // view must be a TextView with the university name as its text and the id as a
                    // String tag; any other view type fails the cast.
                    default:

                        TextView tv = ((TextView)view);
                        String uName = tv.getText().toString();
                        String sid = (String) tv.getTag();
                        viewRef.get().resultActivity(uName, sid);
                        break;
                }
            }
        };

        adapter = new UniversityItemAdapter();
        // The adapter gets the same listener, so row taps reach the default branch above.
        adapter.setOnClickListener(this.onClickListener);
    }

    /**
     * Hides the keyboard, then sends the base parameters plus the typed keyword under the keyword
     * key. The list is redrawn on every outcome.
     */
    private void searchSchool() {
        viewRef.get().hideKeyboard();
        Map<String, String> params = viewRef.get().baseParams();
        params.put("keyword", viewRef.get().getKeyWord());
        model.searchUniversity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(viewRef.get())
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Observer<BaseHttpResultBean<UniversityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseHttpResultBean<UniversityBean> universityBeanBaseHttpResultBean) {
                        // Only status 0 fills the list, and the toast reports the result count.
                        // For example, three universities give a count of 3. Any other status
                        // empties the list by passing null to the adapter.
                        if(universityBeanBaseHttpResultBean.getStatus() == 0){
                            adapter.setDataList(universityBeanBaseHttpResultBean.getData().getUniversitys());
                            adapter.notifyDataSetChanged();
                            viewRef.get().showMsgToast("搜索完毕，共 "+universityBeanBaseHttpResultBean.getData().getUniversitys().size()+" 条结果");
                        }else {
                            //搜索失败
                            adapter.setDataList(null);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        viewRef.get().showMsgToast(viewRef.get().getResources().getString(R.string.network_error) + e.getMessage());
                        // A network error also empties the list after the toast, just like a
                        // non-zero status.
                        adapter.setDataList(null);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Attaches the adapter built in the constructor; results from searchSchool appear only after
     * this has run.
     */
    @Override
    public void init(@Nullable Context context) {
        viewRef.get().setAdapter(adapter);
    }
}
