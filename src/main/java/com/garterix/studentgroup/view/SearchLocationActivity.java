/*
 * Lets the user pick a city from the list passed in the "city_list" intent extra by typing a
 * keyword and pressing search. searchLocation filters that list into resultList, which is the same
 * list object the adapter shows, then notifies the adapter. Tapping a result sends two broadcasts
 * carrying the chosen city, brings MainActivity back to the top and closes this screen. The back
 * arrow hides the soft keyboard before finishing, and the clear button empties the keyword field.
 */
package com.garterix.studentgroup.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.obdetix.tools.ProgressHUD;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.LocationItemAdapter;
import com.garterix.studentgroup.bean.MeiTuanBean;
import com.garterix.studentgroup.databinding.ActivitySearchLocationBinding;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseAppCompatActivity implements View.OnClickListener {
    ActivitySearchLocationBinding binding;
    private Dialog hud;
    List<MeiTuanBean> list;//全部城市列表
    List<MeiTuanBean> resultList;//当前搜索结果列表
    LocationItemAdapter adapter;//适配器

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);
        // The full city list must be in place before searchLocation runs, since every search pass
        // iterates it.
        list = getIntent().getParcelableArrayListExtra("city_list");
        binding.tvSearch.setOnClickListener(this);
        binding.ivBackArrow.setOnClickListener(this);
        binding.btnSearchTaskClear.setOnClickListener(this);
        binding.etLocationKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the clear button visible only while the field has text; emptying the field
                // through clearHistory fires this again and hides the button.
                if (charSequence.length() > 0) {
                    binding.btnSearchTaskClear.setVisibility(View.VISIBLE);
                } else {
                    binding.btnSearchTaskClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // resultList is created once and handed to the adapter, so searches clear and refill it in
        // place rather than replacing it, or the adapter would keep showing the old list.
        resultList = new ArrayList<>();
        adapter = new LocationItemAdapter(resultList);
        binding.rv.setAdapter(adapter);
        binding.rv.setmEmptyView(binding.layoutEmpty);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // Result rows report taps to this activity's onClick, where the default branch handles
        // them through the city entry stored in the row view's tag.
        adapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                KeybordS.hideInputMethod(this, binding.etLocationKeyword);
                SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
                finish();
                break;
            case R.id.btn_search_task_clear:
                clearHistory();
                break;
            case R.id.tv_search:
                KeybordS.hideInputMethod(this, binding.etLocationKeyword);
                SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
                searchLocation();
                break;
            default:
                // A view whose tag holds no city entry is ignored.
                MeiTuanBean bean = (MeiTuanBean) view.getTag();
                if (bean != null) {
                    // The same three extras go out under two actions, one for the home page and
                    // one for the task center; the id is sent as a String.
                    Intent intent = new Intent("mainactivity.cityname.homepage");
                    intent.putExtra("city_name", bean.getCity());
                    intent.putExtra("city_id", String.valueOf(bean.getId()));
                    intent.putExtra("is_select_city", true);
                    sendBroadcast(intent);
                    Intent broadcast = new Intent("mainactivity.cityname.taskcenter");
                    broadcast.putExtra("city_name", bean.getCity());
                    broadcast.putExtra("city_id", String.valueOf(bean.getId()));
                    broadcast.putExtra("is_select_city", true);
                    sendBroadcast(broadcast);

                    Intent intenthome = new Intent(this, MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and
                    // finishes the activities above it instead of stacking a new copy.
                    intenthome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intenthome);
                    finish();
                }
                break;
        }
    }

    private void clearHistory() {
        binding.etLocationKeyword.setText("");
    }

    /**
     * Results are appended in four passes, so earlier passes rank higher: city names containing
     * the keyword, city names starting with the same first character, index tags containing the
     * pinyin of the first character, then index tags equal to that pinyin's first letter. Each
     * later pass skips entries already added, so a city appears once at its best rank. An empty
     * keyword shows the whole list.
     */
    private void searchLocation() {
        showProgress("正在搜索");
        String keyWord = binding.etLocationKeyword.getText().toString();
        resultList.clear();
        if (keyWord != null && !TextUtils.isEmpty(keyWord)) {
            //1. 当前输入拼音的第一个字母
            String firstPinyinChar = Pinyin.toPinyin(keyWord.charAt(0)).toUpperCase();

            //2. 访问列表，进行字符串里子串的搜索，得到搜索结果
            //2.1 首先使用city是否包含字符串
            for (MeiTuanBean bean : list
            ) {
                if (bean.getCity().contains(keyWord)) {
                    resultList.add(bean);
                }
            }
            //2.2 使用city首字符是否等于输入的首字符

            String firstCityChar = keyWord.substring(0, 1);
            for (MeiTuanBean bean : list) {
                if (bean.getCity().substring(0, 1).equals(firstCityChar)) {
                    if (!resultList.contains(bean)) {
                        resultList.add(bean);
                    }
                }
            }
            //2.3 使用baseIndexTag是否包含firstPinyinChar

            for (MeiTuanBean bean : list) {
                if (bean.getBaseIndexTag().contains(firstPinyinChar)) {
                    if (!resultList.contains(bean)) {
                        resultList.add(bean);
                    }
                }
            }
            //2.4 使用baseIndexTag是否等于firstPinyinChar的首字母
            firstPinyinChar = firstPinyinChar.substring(0, 1);
            for (MeiTuanBean bean : list) {
                if (bean.getBaseIndexTag().equals(firstPinyinChar)) {
                    if (!resultList.contains(bean)) {
                        resultList.add(bean);
                    }
                }
            }
        } else {
            resultList.addAll(list);
        }
        dismissProgress();
        // Needed because resultList was changed in place rather than replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(String msg) {
        if (msg == null) {
            msg = "";
        }
        if (hud == null) {
            hud = ProgressHUD.show(this, msg, false);
        } else {
            hud.setTitle(msg);
            hud.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (hud != null) {
            hud.dismiss();
            // Clearing hud makes the next showProgress build a fresh dialog.
            hud = null;
        }
    }

}
