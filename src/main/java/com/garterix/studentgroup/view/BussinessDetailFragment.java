/*
 * Shows a business profile: its logo, names, address, an HTML introduction in a WebView, and its
 * related-task count. setData needs the binding created in onCreateView and an attached context,
 * so it can only be called after the view exists.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.BussinessDetailBean;
import com.garterix.studentgroup.databinding.FragmentBussinessDetailBinding;
import com.garterix.studentgroup.utilis.HtmlUtils;

public class BussinessDetailFragment extends Fragment {
    private FragmentBussinessDetailBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bussiness_detail, container, false);
        return binding.getRoot();
    }

    /**
     * Fills every field from one bean. The related-tasks row carries the business id as an Integer
     * tag, so the shared click listener can tell which business was tapped.
     */
    public void setData(BussinessDetailBean data, View.OnClickListener listener){
        Glide.with(getContext()).load(data.getIcon()).into(binding.ivBussinessLogo);
        binding.tvBussinessName.setText(data.getName());
        binding.tvBussinessEnglishName.setText(data.getAlias());
        binding.tvAddr.setText(data.getAddr());
        binding.wvIntroduce.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        HtmlUtils.setWebViewSetting(binding.wvIntroduce.getSettings());
        // The intro is passed through dealHtmlContent with 18 before loading. It is loaded as plain
        // UTF-8 text rather than as URL-encoded data.
        binding.wvIntroduce.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(data.getIntro(),18), "text/html", "UTF-8", null);
        binding.tvRltasksNumber.setText(String.valueOf(data.getTask_num()));
        binding.rlRltasks.setTag(Integer.valueOf(data.getId()));
        binding.rlRltasks.setOnClickListener(listener);
    }

}
