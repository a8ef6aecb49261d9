/*
 * Fills a task detail screen from a TaskDetailBean that the host passes in through
 * TaskDetailInterface. It sets the text fields, and for offline tasks the location block. It also
 * sets an optional auto-playing video, two WebViews of HTML content, and either the mentor
 * section, the apply-as-mentor button or a WeChat mini-program entry. onClick handles the
 * mini-program buttons itself and passes every other click to the listener the host supplies. The
 * mentor avatar's click is passed on as the mentor title view. binding exists only after
 * onCreateView, so setDatas, changeTaskStatus and setTaskStatusText must not be called before it.
 */
package com.garterix.studentgroup.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.TaskDetailBean;
import com.garterix.studentgroup.databinding.FragmentTaskDetailBinding;
import com.garterix.studentgroup.interfaceview.TaskDetailInterface;
import com.garterix.studentgroup.share.util.ToastUtil;
import com.garterix.studentgroup.utilis.HtmlUtils;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TaskDetailFragment extends Fragment implements View.OnClickListener, TaskDetailInterface {

    private FragmentTaskDetailBinding binding;
    /**
     * Supplied by the host through setOnClickListener; while it is null, every click that onClick
     * forwards is dropped.
     */
    View.OnClickListener onClickListener;

    /**
     * True after a setDatas call whose bean had a non-empty video URL, false after one without.
     */
    private boolean hasVideo;

    public TaskDetailFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other method reads binding, so this inflation must happen before the host pushes
        // any data in.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_detail, container, false);
        binding.videoView.setMediaController(binding.mediaController);
        // The callback's Integer picks the visibility of the judge-time views; a null result
        // leaves them as the layout defines them.
        new IsTestUtils().checkIsTest(getActivity(), new IsTestUtils.getFinishListener() {
            @Override
            public void loadFinish(Integer integer) {
                if (integer != null) {
                    setIsTestUI(integer);
                }

            }
        });
        return binding.getRoot();
    }

    /**
     * 0 shows the judge time and the settlement tab; 1 hides the judge-time pair with INVISIBLE,
     * keeping its space, and the tab with GONE, removing its space; any other value changes
     * nothing.
     */
    private void setIsTestUI(Integer integer) {
        if (integer == 0) {
            binding.tvJudgeTime.setVisibility(View.VISIBLE);
            binding.tvJudgeTimeTitle.setVisibility(View.VISIBLE);
            binding.tvTabDate.setVisibility(View.VISIBLE);
        } else if (integer == 1) {
            binding.tvJudgeTime.setVisibility(View.INVISIBLE);
            binding.tvJudgeTimeTitle.setVisibility(View.INVISIBLE);
            binding.tvTabDate.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setDatas(TaskDetailBean bean) {
        binding.tvTaskTitle.setText(bean.getTitle());
        binding.tvRewardNumber.setText(bean.getMoney_str());
        binding.tvTaskId.setText(String.valueOf(bean.getId()));
        binding.tvJudgeTime.setText(String.format("%s天", bean.getAudit_days()));
        binding.tvRepeat.setText(bean.getMax_repeat_cnt() > 1 ? "是" : "否");
        binding.tvRewardGrade.setText(bean.getScore() + "积分");
        binding.tvRewardEx.setText(bean.getExperience() + "经验值");
        binding.tvTabTaskDeadline.setText(bean.getEnd_date() + "截止");
        binding.tvTabDate.setText(bean.getSett_name());
        binding.tvTabLine.setText(bean.getIs_online() == 1 ? "线上任务" : "线下任务");
        //        剩余次数
        binding.tvLeftTimes.setText(String.format("剩余%d次", bean.getRemain_cnt()));
        // Only is_online == 1 counts as online and hides the location block; every other value is
        // treated as offline and fills the address and distance.
        if (bean.getIs_online() == 1) {
            binding.clAboutLocation.setVisibility(View.GONE);
        } else {
//                tvLocationAddress
            binding.tvLocationAddress.setText(bean.getAddr());
            binding.tvLocationDistance.setText(bean.getDistance());

            // Both location views reach onClick's default branch and are forwarded to the host
            // listener unchanged.
            binding.tvGoToLocation.setOnClickListener(this);
            binding.ivGoToLocation.setOnClickListener(this);
        }


        // With no user_task the status text and tag keep their previous values; the tag holds the
        // raw status code so a listener can read it back from the view.
        if (bean.getUser_task() != null) {
            binding.tvTaskStatus.setText(StringUtils.getStatusString(bean.getUser_task().getStatus()));
            binding.tvTaskStatus.setTag(bean.getUser_task().getStatus());
        }
        binding.tvTaskId.setText(String.valueOf(bean.getId()));
        binding.tvJudgeTime.setText(bean.getAudit_days() + "天");
        // This runs after the ternary above, so this test sets the final text: a count of 0 or 1
        // gives 否, and 2, or a negative count, gives 是.
        if (bean.getMax_repeat_cnt() == 0 || bean.getMax_repeat_cnt() == 1) {
            binding.tvRepeat.setText("否");
        } else {
            binding.tvRepeat.setText("是");
        }

        binding.tvTaskType.setText(bean.getStr_do_type());
        binding.tvTaskShape.setText(bean.getIs_online() == 1 ? "线上任务，在线完成" : "线下任务，现场完成");

        // A non-empty URL is set as the path and playback starts right away; null or empty hides
        // the whole video container.
        if (bean.getVideo_url() != null && !TextUtils.isEmpty(bean.getVideo_url())) {
            hasVideo = true;
            binding.rlVideo.setVisibility(View.VISIBLE);
            binding.videoView.setVideoPath(bean.getVideo_url());
            binding.videoView.start();
        } else {
            binding.rlVideo.setVisibility(View.GONE);
            hasVideo = false;
        }


//            任务详情webview
        binding.wvTaskDetail.setBackgroundColor(getResources().getColor(R.color.color_transparent));// 设置背景色
        HtmlUtils.setWebViewSetting(binding.wvTaskDetail.getSettings());
        // The intro is passed through dealHtmlContent with 18 before loading. It is loaded as plain
        // UTF-8 text rather than as URL-encoded data.
        binding.wvTaskDetail.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getIntro(), 18),
                "text/html", "UTF-8", null);
//            任务步骤webview
        binding.wvTaskStep.setBackgroundColor(getResources().getColor(R.color.color_transparent));// 设置背景色
        HtmlUtils.setWebViewSetting(binding.wvTaskStep.getSettings());
        binding.wvTaskStep.loadDataWithBaseURL(null, HtmlUtils.dealHtmlContent(bean.getStep(), 18),
                "text/html", "UTF-8", null);

//        处理导师以及小程序入口
        if (bean.getSpecial_task() == 0) {
            if (bean.getIs_apply_m() == 0) {
//                不能申请成为小导师
                binding.btWantBeMaster.setVisibility(View.GONE);

//                判断是否存在小导师
                if (bean.getMentor_d() != null) {
                    Glide.with(getContext())
                            .load(bean.getMentor_d().getUser_icon())
                            .into(binding.aivTaskMaster);
                    binding.tvDetailMasterName.setText(bean.getMentor_d().getNickname());
                    binding.aivTaskMaster.setVisibility(View.VISIBLE);
                    binding.aivTaskMaster.setOnClickListener(this);
                    binding.tvDetailMasterName.setVisibility(View.VISIBLE);
                    binding.tvDetailMasterName.setOnClickListener(this);
                    // The mentor's user id rides on the name and title views as tags so the host
                    // listener can read it from the clicked view; the avatar gets no tag, which is
                    // why onClick substitutes the title view for it.
                    binding.tvDetailMasterName.setTag(bean.getMentor_d().getUser_id());
                    binding.tvTaskMasterTitle.setVisibility(View.VISIBLE);
                    binding.tvTaskMasterTitle.setOnClickListener(this);
                    binding.tvTaskMasterTitle.setTag(bean.getMentor_d().getUser_id());
                } else {
//                    不存在，不显示有关内容
                    binding.tvDetailMasterName.setVisibility(View.GONE);
                    binding.aivTaskMaster.setVisibility(View.GONE);
                    binding.tvTaskMasterTitle.setVisibility(View.GONE);
                }


            } else {
//                可以申请
                binding.btWantBeMaster.setVisibility(View.VISIBLE);
                binding.btWantBeMaster.setOnClickListener(this);
            }

        } else {
//                显示小程序图标
            binding.btWantBeMaster.setVisibility(View.GONE);
            binding.btToMiniprogram.setVisibility(View.VISIBLE);
            binding.tvToMiniprogram.setVisibility(View.VISIBLE);
            binding.btToMiniprogram.setOnClickListener(this);
            binding.tvToMiniprogram.setOnClickListener(this);
        }

        // Scrolls back to the top so newly loaded data is seen from its start.
        binding.nsvFragment.scrollTo(0, 0);


    }

    @Override
    public void changeTaskStatus(int status) {
        // The default background is reset first so that a status outside 9–12 does not keep a gray
        // background from an earlier call. For example, status 10 ends gray, status 3 ends with
        // the default background, and status 0 is hidden with INVISIBLE after its text is set.
        binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_detail_status);
        binding.tvTaskStatus.setVisibility(View.VISIBLE);
        binding.tvTaskStatus.setText(StringUtils.getStatusString(status));
        if (status == 0) {
            binding.tvTaskStatus.setVisibility(View.INVISIBLE);
        } else {
            switch (status) {
                case 9:
                    binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_detail_status_gray);
                    break;
                case 10:
                    binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_detail_status_gray);
                    break;
                case 11:
                    binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_detail_status_gray);
                    break;
                case 12:
                    binding.tvTaskStatus.setBackgroundResource(R.drawable.bg_task_detail_status_gray);
                    break;
            }
        }
    }

    @Override
    public void setTaskStatusText(String text) {
        // Changes only the text; background and visibility stay as changeTaskStatus left them.
        binding.tvTaskStatus.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Mini-program clicks are handled here; all other ids go to the host listener, if one is
        // set.
        switch (v.getId()) {
            case R.id.bt_to_miniprogram:
            case R.id.tv_to_miniprogram:
                upMiniPrograme();
                break;
            default:
                if (onClickListener != null) {
                    // The avatar is swapped for the title view so the host receives a view that
                    // carries the mentor's user id tag.
                    if (v.getId() == R.id.aiv_task_master) {
                        this.onClickListener.onClick(binding.tvTaskMasterTitle);
                    } else {
                        onClickListener.onClick(v);
                    }
                }

        }

    }

    /**
     * Creates the WeChat API with the app id and shows a toast and stops if the WeChat client is
     * not installed. Otherwise it sends a request to open the given page of the release build of
     * the mini program.
     */
    private void upMiniPrograme() {

        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getActivity(), "您还未安装微信客户端");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始ID
        req.path = "/pages/index/index"; //拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
