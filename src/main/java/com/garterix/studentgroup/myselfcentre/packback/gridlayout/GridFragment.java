/*
 * Shows sixteen placeholder strings in a three-column RecyclerView grid with a divider, along with
 * a back button. onCreateView builds everything in one pass: it sets the GridLayoutManager and
 * GridDivider, fills the list, hands the list to MyRecycleViewAdapter and registers an item click
 * listener. The back button finishes the host activity.
 */
package com.garterix.studentgroup.myselfcentre.packback.gridlayout;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.R;

import java.util.ArrayList;
import java.util.List;

public class GridFragment extends Fragment implements View.OnClickListener {


    private Button btnBack;
    //颜色列表
    private RecyclerView mRecycleViewColor;
    //竖向布局
    private LinearLayoutManager mManagerColor;
    //列表数据内容
    private List<String> mData;
    //适配器
    private MyRecycleViewAdapter mRecycleViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_layout, container, false);

        mRecycleViewColor = (RecyclerView) view.findViewById(R.id.recycleview_color);
        // The fragment itself is the click listener, and onClick tells buttons apart by their id.
        btnBack = (Button) view.findViewById(R.id.btn_fragment_grid_layout_back);
        btnBack.setOnClickListener(this);

        //实例化布局管理者
        //构造方法 参数1：上下文 参数2：单行显示的个数
        mManagerColor = new GridLayoutManager(getActivity(), 3);
        //给RecycleView设置布局管理者
        mRecycleViewColor.setLayoutManager(mManagerColor);
        //设置 分割线
        mRecycleViewColor.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.colorAccent)));


        //初始化需要展示到列表中的数据
        mData = new ArrayList<>();
        // The adapter keeps this same list object, so these entries are what the grid shows.
        initData(mData);
        //实例化适配器
        mRecycleViewAdapter = new MyRecycleViewAdapter(getActivity(), R.layout.item_vertical_recycleview, mData);
        //给RecycleView设置适配器
        mRecycleViewColor.setAdapter(mRecycleViewAdapter);
        //设置适配器的点击事件监听
        mRecycleViewAdapter.setmOnItemClickListener(new MyRecycleViewAdapter.OnItemClickListener() {
            // Item taps reach this callback with the item's layout position, but its body is
            // empty, so a tap causes no action.
            @Override
            public void onItemClick(View view, int position) {

            }
        });


        return view;
    }

    private void initData(List<String> data) {
        // Adds item0 through item15, sixteen entries in all, which fill the three-column grid as
        // five full rows and one row with a single item.
        for (int i = 0; i < 16; i++) {
            data.add("item" + i);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_fragment_grid_layout_back) {
            // Closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }
}
