/*
 * Runs a city picker screen: one RecyclerView shows two header blocks (the current located city
 * and hot cities) and then a sorted body of cities, with a side index bar and sticky section
 * titles. onCreate binds the layout, attaches a LocationPresenter, and builds the lists and
 * adapters in init; only then does it let the presenter load, and the presenter later calls
 * setDatas with the city list. mSourceDatas is shared by the index bar and the title decoration
 * and is always rebuilt as headers followed by body. Picks from either a header or a body row go
 * through presenter.onItemClickListener, and backForResult returns the chosen id and name with
 * result code 101.
 */
package com.garterix.studentgroup.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.CommonAdapter;
import com.garterix.studentgroup.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.garterix.studentgroup.adapter.MeituanAdapter;
import com.garterix.studentgroup.bean.CityBean;
import com.garterix.studentgroup.bean.MeiTuanBean;
import com.garterix.studentgroup.bean.MeituanHeaderBean;
import com.garterix.studentgroup.bean.MeituanTopHeaderBean;
import com.garterix.studentgroup.common.NormalRecyclerDecoration;
import com.garterix.studentgroup.contract.LocationContract;
import com.garterix.studentgroup.databinding.ActivityLocationBinding;
import com.garterix.studentgroup.presenter.LocationPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.LocationUtils;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.viewholder.LocationViewHolder;
import com.garterix.studentgroup.weight.indexbar.bean.BaseIndexPinyinBean;
import com.garterix.studentgroup.weight.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through LocationContract.View, and as the click listener for the
 * two search entry views.
 */
public class LocationActivity extends BaseAppCompatActivity implements LocationContract.View, View.OnClickListener {
    private ActivityLocationBinding binding;
    private LocationPresenter presenter;

    /**
     * This is the same list instance given to mAdapter and later sent to the search screen, so
     * setDatas clears and refills it in place rather than replacing it.
     */
    private List<MeiTuanBean> mBodyDatas;
    /**
     * Always holds exactly two beans: index 0 is the current location and index 1 is the hot
     * cities, and the code reads them by those indexes.
     */
    private List<MeituanHeaderBean> mHeaderDatas;
    private List<BaseIndexPinyinBean> mSourceDatas;   //总的数据源（包含Header+ body）
    private SuspensionDecoration mDecoration; //头部的Decoration
    private LinearLayoutManager mMangager;
    private MeituanAdapter mAdapter;

    /**
     * Wraps mAdapter so that header rows come before the body rows.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeybordS.hideInputMethod(this, getWindow().getDecorView());
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
        // The presenter is detached before the field is dropped, so it keeps no reference to this
        // finished activity.
        presenter.detachView();
        presenter = null;
        binding = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        presenter = new LocationPresenter();
        presenter.attachView(this);
        init();
        presenter.init(this);
    }

    private void init() {
        binding.topBar.tvTopBarTitle.setText("定位");
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llSearchEd.setOnClickListener(this);
        binding.etSearchBar.setOnClickListener(this);
        getIntent();
        // Hides the soft keyboard whenever the search field loses focus.
        binding.etSearchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 此处为失去焦点时的处理内容
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });

        // The same layout manager is handed to the index bar later, so the bar can scroll this
        // list.
        binding.rv.setLayoutManager(mMangager = new LinearLayoutManager(this));

        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        mBodyDatas = new ArrayList<>();

        //添加 头部APP自定义的模拟数据
        List<String> currentCity = new ArrayList<>();
        // Placeholder text, shown until initDatas replaces it with the located city name.
        currentCity.add("定位中");
        mHeaderDatas.add(new MeituanHeaderBean(currentCity, "当前定位", ""));
        List<String> hotCity = new ArrayList<>();
        // Starts empty; initDatas fills it with four fixed cities.
        mHeaderDatas.add(new MeituanHeaderBean(hotCity, "热门城市", "热门"));

        //1. 仅仅把要处理（排序、建立索引）的datas传递给了IndexBar
        //此处把Header的数据，也就是IHeaderView.getHeaderDatas()，称作“固定数据”，不需要进行处理
        mSourceDatas.addAll(mHeaderDatas);

        // Taps on body rows go straight to the presenter's listener.
        mAdapter = new MeituanAdapter(this, R.layout.item_location, mBodyDatas);
        mAdapter.setOnItemClickListener(presenter.onItemClickListener);
        // Binds the two header rows. Each header shows its city strings in its own nested
        // RecyclerView.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(LocationViewHolder holder, int position, int viewType, final Object obj) {
                switch (viewType) {
                    case R.layout.meituan_item_header:
                        final MeituanHeaderBean bean = (MeituanHeaderBean) obj;
                        // Position 0, the current location, is a single-column list. Any other
                        // header, here the hot cities, is a four-column grid with 3dp transparent
                        // spacing.
                        if (position == 0) {
                            final RecyclerView rvCity = (RecyclerView) holder.getView(R.id.rvCity);
                            CommonAdapter<String> adapter = new CommonAdapter<String>(LocationActivity.this, R.layout.meituan_item_header_item, bean.getCityList()) {
                                @Override
                                public void convert(LocationViewHolder holder, final String cityName) {
                                    holder.setText(R.id.tvName, cityName);
                                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Header taps reuse the body listener, passing a null
                                            // parent, the city name as the item and position 0.
                                            presenter.onItemClickListener.onItemClick(null, v, cityName, 0);
                                        }
                                    });
                                }
                            };
                            rvCity.setAdapter(adapter);
                            rvCity.setLayoutManager(new LinearLayoutManager(LocationActivity.this));
                        } else {
                            RecyclerView rvCity = (RecyclerView) holder.getView(R.id.rvCity);
                            CommonAdapter<String> adapter = new CommonAdapter<String>(LocationActivity.this, R.layout.meituan_item_header_item_gray, bean.getCityList()) {
                                @Override
                                public void convert(LocationViewHolder holder, final String cityName) {
                                    holder.setText(R.id.tvName, cityName);
                                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            presenter.onItemClickListener.onItemClick(null, v, cityName, 0);
                                        }
                                    });
                                }
                            };
                            rvCity.setAdapter(adapter);
                            rvCity.setLayoutManager(new GridLayoutManager(LocationActivity.this, 4));
                            if (rvCity.getItemDecorationCount() == 0) {
                                NormalRecyclerDecoration normalRecyclerDecoration = new NormalRecyclerDecoration(getResources().getColor(R.color.color_transparent), getResources().getDimensionPixelSize(R.dimen.dp_3), 0);
                                rvCity.addItemDecoration(normalRecyclerDecoration);
                            }
                        }
                        break;
                    // A top-header row shows only the text of its MeituanTopHeaderBean.
                    case R.layout.meituan_item_header_top:
                        MeituanTopHeaderBean topHeaderBean = (MeituanTopHeaderBean) obj;
                        holder.setText(R.id.tvCurrent, topHeaderBean.getTxt());
                        break;
                }
            }
        };
        //此时必须修改mAdapter再改HeaderAdapter，否则数据源还未改变，导致内容覆盖
        mAdapter.setDatas(mBodyDatas);
        // Header slots 0 and 1 take the two header beans. These slots line up with the first two
        // entries of mSourceDatas.
        mHeaderAdapter.setHeaderView(0, R.layout.meituan_item_header, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(1, R.layout.meituan_item_header, mHeaderDatas.get(1));
        binding.rv.setAdapter(mHeaderAdapter);

        //------------------------------------------数据源设置完毕-------------------------------------------------

        //2.将HeaderDecoration设置给RecyclerView
        //由于是Header悬停，所以不需要添加HeaderView
        //所以此处的HeaderViewCount = HeaderAdapter.getHeaderViewCount() - mHeaderDatas.size();
        binding.rv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));

        // The index bar shows the pressed letter in tvSideBarHint and uses the header count above
        // to scroll mMangager to the right row.
        binding.indexBar.setmPressedShowTextView(binding.tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mMangager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        initDatas();
    }

    /*
    初始化头部数据
     */
    private void initDatas() {

        binding.indexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);

        MeituanHeaderBean currentHeaderBena = mHeaderDatas.get(0);
        currentHeaderBena.getCityList().clear();
        currentHeaderBena.getCityList().add(LocationUtils.getCityName());
        MeituanHeaderBean HotHeaderBena = mHeaderDatas.get(1);
        List<String> recentCity = new ArrayList<>();
        recentCity.add("北京");
        recentCity.add("上海");
        recentCity.add("广州");
        recentCity.add("深圳");
        HotHeaderBena.setCityList(recentCity);

        mHeaderAdapter.notifyItemRangeChanged(0, 2);
    }

    @Override
    public <T> void setDatas(T datas) {
        // Unchecked cast, so the presenter must pass a List of CityBean. Each city is wrapped in a
        // MeiTuanBean and sorted by the index bar's data helper. mSourceDatas is then rebuilt as
        // headers followed by body, so its indexes match adapter positions. An empty input leaves
        // only the two headers. The decoration was given this same list instance in initDatas, so
        // it sees the rebuild without being set again.
        List<CityBean> cityBeans = (List<CityBean>) datas;
        mBodyDatas.clear();
        for (CityBean str : cityBeans) {
            MeiTuanBean bean1 = new MeiTuanBean(str);
            mBodyDatas.add(bean1);
        }
        binding.indexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        mSourceDatas.clear();
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();
        binding.indexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
    }

    @Override
    public void sideBarScrollTo(String key) {

    }

    @Override
    public Map<String, String> baseParams() {
        // Request parameters come from GetUserInfoUtlis for this context.
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void setCity(String city) {
        // Returns early if init has not yet created the adapter and lists.
        if (mHeaderAdapter == null || mHeaderDatas == null) {
            return;
        }
        MeituanHeaderBean bean = mHeaderDatas.get(0);
        bean.getCityList().clear();
        bean.getCityList().add(city);
        // Only row 0, the current-location header, is rebound.
        mHeaderAdapter.notifyItemRangeChanged(0, 1);
    }

    @Override
    public void backForResult(MeiTuanBean meiTuanBean) {
        // The caller reads the "city_id" extra as a String and the "city_name" extra, under result
        // code 101.
        Intent intent = new Intent();
        intent.putExtra("city_id", String.valueOf(meiTuanBean.getId()));
        intent.putExtra("city_name", meiTuanBean.getCity());
        this.setResult(101, intent);
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Both the search bar and its container open SearchLocationActivity. Nothing happens until
        // setDatas has filled the body list. The cast to ArrayList holds because init creates
        // mBodyDatas as an ArrayList.
        switch (v.getId()) {
            case R.id.et_search_bar:
            case R.id.ll_search_ed:
                if (mBodyDatas == null || mBodyDatas.size() == 0) {
                    return;
                }
                Intent intent = new Intent(this, SearchLocationActivity.class);
                intent.putParcelableArrayListExtra("city_list", (ArrayList<? extends Parcelable>) mBodyDatas);
                startActivity(intent);
                break;
        }
    }
}
