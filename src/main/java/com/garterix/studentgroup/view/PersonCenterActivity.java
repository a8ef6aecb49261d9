/*
 * Drives the personal-center screen as the View side of a presenter pair. onCreate inflates the
 * data-bound layout, creates a PersonCenterPresenter and attaches this activity, and routes clicks
 * to the presenter's shared listener. On every resume the presenter reloads data and a
 * review-state check runs; the presenter then calls back into setDatas, setIsCheck, the dialog
 * methods and the toasts. Every navigation entry passes a login check before starting its screen.
 * An avatar change goes from camera or gallery through cropping to saveBitmap and into the modify
 * dialog, and getAvatarURI hands the result back to the presenter.
 */
package com.garterix.studentgroup.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.bean.UserInfoBean;
import com.garterix.studentgroup.common.NormalWebViewActivity;
import com.garterix.studentgroup.contract.PersonCenterContract;
import com.garterix.studentgroup.databinding.ActivityPersonCenterBinding;
import com.garterix.studentgroup.dialog.ModifyUserInfoDialog;
import com.garterix.studentgroup.dialog.SetInviteCodeDialog;
import com.garterix.studentgroup.myselfcentre.firstpage.MyGrade;
import com.garterix.studentgroup.myselfcentre.help.HelpActivity;
import com.garterix.studentgroup.myselfcentre.message.MessageActivity;
import com.garterix.studentgroup.myselfcentre.packback.MyGameFragment;
import com.garterix.studentgroup.myselfcentre.packback.MyWelfareFragment;
import com.garterix.studentgroup.myselfcentre.setsystemmessage.SetSystemMsgActivity;
import com.garterix.studentgroup.presenter.PersonCenterPresenter;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsTestUtils;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.utilis.ToLoginDialogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * 个人中心 View
 */
public class PersonCenterActivity extends BaseAppCompatActivity implements PersonCenterContract.View {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; they must stay
     * distinct so each result reaches its own case.
     */
    private static final int CAMERA_CODE=1;
    private static final int GALLERY_CODE=2;
    private static final int CROP_CODE=3;

    /**
     * Created lazily in showModifyDialog; checkDialogInfo, getNickname, getIntroduce,
     * initPopuptWindow and the crop result all dereference it, so they assume that dialog has been
     * opened at least once.
     */
    ModifyUserInfoDialog modifyUserInfoDialog;
    /**
     * Non-null only while the popup is shown, because closePopupWindow resets it to null;
     * getPopupWindow uses that null check to toggle between opening and closing.
     */
    PopupWindow popupWindow;
    /**
     * Built once in showInvitorCodeDialog and reused; later openings clear the previous code
     * instead of rebuilding the dialog.
     */
    SetInviteCodeDialog setInviteCodeDialog;

    //头像文件URI
    private Uri avatarImageUri;

    /**
     * java.net.URI form of the saved cropped avatar, returned to the presenter by getAvatarURI; it
     * stays null until a crop result has been decoded successfully.
     */
    private URI avatarImageURI;

    //图库选择与相机选择dialog
    private Dialog bottomDialog;

    /**
     * Loading dialog built once by createLoadingDialog and reused by every showLoadingDialog call.
     */
    private AlertDialog alertDialog;

    /**
     * Cleared in onDestroy; initListener and the dialogs read the presenter's listener fields when
     * they are wired, so the presenter must exist before any of them runs.
     */
    private PersonCenterPresenter presenter;

    private ActivityPersonCenterBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and returns the binding that every later view access goes through,
        // so it must run before initView and initListener.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_person_center);

        presenter=new PersonCenterPresenter();
        // The presenter has to be created here, before initListener, because initListener takes
        // presenter.onClickListener from it.
        presenter.attachView(this);

        initView();

        initListener();

    }

    /**
     * The screen starts in its logged-out appearance, with the tag row and the profile fields
     * hidden until setDatas fills them.
     */
    private void initView(){

        //初始化模块，将模块隐藏
        binding.llTabs.setVisibility(View.GONE);

        //将个人数据区域隐藏
        clearDataItem();

    }

    private void initListener(){

        // The avatar, edit button, name and login prompt all share one presenter listener, which
        // must tell the views apart itself.
        binding.aivMasterDetail.setOnClickListener(presenter.onClickListener);

        binding.ivEditButton.setOnClickListener(presenter.onClickListener);

        binding.tvMasterDetailName.setOnClickListener(presenter.onClickListener);

        binding.tvToLogin.setOnClickListener(presenter.onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on creation, so the profile data is
        // reloaded each time the screen becomes visible.
        presenter.init(this);

        //是否为过审核状态
        IsTestUtils isTestUtils=new IsTestUtils();
        // The callback hands its result to setIsCheck; a null result leaves the current visibility
        // of the withdraw, game, gift and order entries unchanged.
        isTestUtils.checkIsTest(this, new IsTestUtils.getFinishListener() {
            @Override
            public void loadFinish(Integer isCheck) {

                //没有结果时不做处理
                if(isCheck==null){
                    return;
                }
                setIsCheck(isCheck);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaching and nulling the presenter happens only here, at the end of the activity's
        // life.
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView();
            presenter=null;
        }
    }

    @Override
    public <T> void setDatas(T t) {
        UserInfoBean userInfoBean=(UserInfoBean) t;
        //保存到全局变量中
        GetUserInfoUtlis.setUserInfoBean(this,userInfoBean);
        // The badge is shown only for a positive count; a null or zero count hides it.
        if(userInfoBean.getUnread()!=null && userInfoBean.getUnread()>0){
            binding.tvMessageNumber.setVisibility(View.VISIBLE);
            binding.tvMessageNumber.setText(String.valueOf(userInfoBean.getUnread()));
        }else{
            binding.tvMessageNumber.setVisibility(View.GONE);
        }

        // The avatar is loaded only for a non-empty URL; otherwise whatever image the view already
        // holds stays.
        if(userInfoBean.getUser().getHead_image_url()!=null
                && !TextUtils.isEmpty(userInfoBean.getUser().getHead_image_url())){
            Glide.with(this).load(userInfoBean.getUser().getHead_image_url()).into(binding.aivMasterDetail);
        }

        binding.tvUserLevel.setVisibility(View.VISIBLE);
        // Level is prefixed directly, e.g. level 3 shows "LV3".
        binding.tvUserLevel.setText("LV"+userInfoBean.getUser().getLevel());

        if(userInfoBean.getMentor()!=null && userInfoBean.getMentor().getDesig_icon()!=null
                && !TextUtils.isEmpty(userInfoBean.getMentor().getDesig_icon())){
            Glide.with(this).load(userInfoBean.getMentor().getDesig_icon()).into(binding.ivMasterLevel);
        }

        //进行基本信息的填写
        binding.tvMasterDetailName.setText(userInfoBean.getUser().getNickname());

        if(userInfoBean.getUser().getAbstractX()!=null && !TextUtils.isEmpty(userInfoBean.getUser().getAbstractX())){
            //个人介绍填写、
            binding.tvMasterDetailIntroduce.setText(userInfoBean.getUser().getAbstractX());
        }

        //进行模块显示填写
        for (int i=0;i<binding.llTabs.getChildCount();i++){
            binding.llTabs.getChildAt(i).setVisibility(View.GONE);
        }

        //只要填写了某些模块，就显示模块
        binding.llTabs.setVisibility(View.VISIBLE);

        //只要导师存在标签，那么说明填写过这个模块
        if(userInfoBean.getMentor()!=null && userInfoBean.getMentor().getMentor_tags_l()!=null
                && userInfoBean.getMentor().getMentor_tags_l().size()!=0){

            //按标签数量依次显示
            if(userInfoBean.getMentor().getMentor_tags_l().size()>=1){
                binding.tvTab1.setText(userInfoBean.getMentor().getMentor_tags_l().get(0));
                binding.tvTab1.setVisibility(View.VISIBLE);
            }
            if(userInfoBean.getMentor().getMentor_tags_l().size()>=2){
                binding.ivTab1.setVisibility(View.VISIBLE);
                binding.tvTab2.setText(userInfoBean.getMentor().getMentor_tags_l().get(1));
                binding.tvTab2.setVisibility(View.VISIBLE);
            }
            if(userInfoBean.getMentor().getMentor_tags_l().size()>=3){
                binding.ivTab2.setVisibility(View.VISIBLE);
                binding.tvTab3.setText(userInfoBean.getMentor().getMentor_tags_l().get(2));
                binding.tvTab3.setVisibility(View.VISIBLE);
            }
            if(userInfoBean.getMentor().getMentor_tags_l().size()>=4){
                binding.ivTab3.setVisibility(View.VISIBLE);
                binding.tvTab4.setText(userInfoBean.getMentor().getMentor_tags_l().get(3));
                binding.tvTab4.setVisibility(View.VISIBLE);
            }

        }else{//如果根本没有导师标签，直接隐藏

            // A null mentor or an empty or null tag list hides the whole row, overriding the
            // VISIBLE set just above.
            binding.llTabs.setVisibility(View.GONE);

        }

        //显示金钱
        binding.tvMoneyRemain.setText(String.format("%.2f元",userInfoBean.getUser().getMoney()));

        //显示积分
        binding.tvGradeRemain.setText(userInfoBean.getUser().getScore()+"分");

        binding.tvCollectedNumber.setText(String.valueOf(userInfoBean.getUser().getCollection_num()));

        binding.tvFollowNumber.setText(String.valueOf(userInfoBean.getUser().getFocus_num()));

        binding.tvFollowersNumber.setText(String.valueOf(userInfoBean.getUser().getFans_num()));

        // The title follows the same isInvitorUnion test that toInviteCode uses, so the label
        // matches what a tap will open.
        if(GetUserInfoUtlis.isInvitorUnion()){
            binding.tvSTitle.setText("我的邀请码");
        }else {
            binding.tvSTitle.setText("填写邀请码");
        }

        // The loading overlay is hidden after every field is filled (and in the logged-out
        // appearance).
        binding.rlLoading.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> baseParams() {
        // Request parameters come from the shared user utility, so the presenter sends the same
        // base fields as other screens.
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String string) {
        Toast.makeText(this,string,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toCompleteInfoActivity(View view) {

        // Each navigation method starts with this check and returns without navigating when it
        // fails.
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=null;
        // info_status picks the target screen. Status 3 and 4 both pass has_verify=true, and 5
        // passes is_failed=true. Any other value leaves intent null, so nothing starts.
        switch (GetUserInfoUtlis.getUserInfoBean(this).getUser().getInfo_status()){
            case 1:
                intent=new Intent(this, SelectVerifyTypeActivity.class);
                break;
            case 2:
                intent=new Intent(this, VerifyProcessActivity.class);
                break;
            case 3:
                intent=new Intent(this, VerifyInfoForStudentActivity.class);
                intent.putExtra("has_verify",true);
                break;
            case 4:
                intent=new Intent(this, VerifyInfoForAdultActivity.class);
                intent.putExtra("has_verify",true);
                break;
            case 5:
                intent=new Intent(this, VerifyFailActivity.class);
                intent.putExtra("is_failed",true);
                break;
        }

        if(intent!=null){
            startActivity(intent);
        }
    }

    @Override
    public void toMyArticleActivity(View view) {

        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyArticleListActivity.class);
        startActivity(intent);

    }

    @Override
    public void toHelpCenterActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyGameActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyGameFragment.class);
        startActivity(intent);
    }

    @Override
    public void toMyOrderActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyOrderListActivity.class);
        startActivity(intent);
    }

    @Override
    public void toInviteCode(View view) {

        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }

        // Users for whom isInvitorUnion is true go to the invite list screen; everyone else gets
        // the code-entry dialog.
        if(GetUserInfoUtlis.isInvitorUnion()){
            Intent intent=new Intent(this,MyInvitorUnionActivity.class);
            startActivity(intent);
        }else {
            showInvitorCodeDialog();
        }
    }


    private void showInvitorCodeDialog(){

        // The first call creates the dialog and wires the presenter's dialog listener; later calls
        // only clear the entered code so a previous entry is not shown again.
        if(setInviteCodeDialog==null){
            setInviteCodeDialog=new SetInviteCodeDialog(this);
            setInviteCodeDialog.setOnClickListener(presenter.dialogClickListener);
            setInviteCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }else{
            setInviteCodeDialog.clearInviteCode();
        }

        //弹出更改对话框
        setInviteCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The soft-input mode is set on the window before show so it applies when the dialog
        // appears; the keyboard is then opened explicitly on the dialog's EditText.
        setInviteCodeDialog.show();

        //设置完之后立即弹出软键盘
        SoftKeyboardUtils.openKeybord(setInviteCodeDialog.getEditText(),setInviteCodeDialog.getContext());
    }

    @Override
    public void toMyGiftActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyWelfareFragment.class);
        startActivity(intent);
    }

    @Override
    public void toSettingActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, SetSystemMsgActivity.class);
        startActivity(intent);
    }

    @Override
    public void toMyTaskActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }

        //防止用户双击事件，导致无法跳转
        binding.rlMyTask.setClickable(false);

        // The writer task list is chosen only when the stored bean has at least one write id; a
        // null bean, null list or empty list leads to the ordinary task list.
        Intent intent=null;
        //有写手身份时进入写手任务列表
        if(GetUserInfoUtlis.getUserInfoBean(this)==null
                ||GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids()==null||
                GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids().size()==0){
            intent=new Intent(this, MyTasksListActivity.class);
        }else{
            intent=new Intent(this, MyTasksListForWriterActivity.class);
        }
        startActivity(intent);

        // Clickability is restored right after startActivity returns, so the row is disabled only
        // during this call.
        binding.rlMyTask.setClickable(true);

    }

    @Override
    public void toMessageActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    @Override
    public void toGradeDescribeActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyGrade.class);
        startActivity(intent);
    }

    @Override
    public void showError(String string) {
        Toast.makeText(this,string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showModifyDialog() {

        // The dialog is created on first use with the cdialog style and the presenter's dialog
        // listener, then reused for later openings.
        if(modifyUserInfoDialog==null){
            modifyUserInfoDialog=new ModifyUserInfoDialog(getParent(),R.style.cdialog);
            modifyUserInfoDialog.setDialogClickListener(presenter.dialogClickListener);
        }
        modifyUserInfoDialog.show();
    }

    @Override
    public void showPopuoWindow() {
        // Opens the bottom-sheet photo dialog, not the PopupWindow variant.
        getDialogWindow();
    }

    @Override
    public String checkDialogInfo() {
        // Assumes showModifyDialog has already created the dialog, since the call dereferences it
        // without a null check.
        return modifyUserInfoDialog.checkDialogInfo();
    }

    @Override
    public void dismissModifyDialog() {
        if(modifyUserInfoDialog!=null && modifyUserInfoDialog.isShowing()){
            modifyUserInfoDialog.dismiss();
        }
    }

    @Override
    public String getNickname() {
        return modifyUserInfoDialog.getNickname();
    }

    @Override
    public String getIntroduce() {
        return modifyUserInfoDialog.getIntroduce();
    }

    @Override
    public URI getAvatarURI() {
        return  avatarImageURI;
    }

    @Override
    public void showLoadingDialog() {
        // The content layout is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier. A dialog that is already showing is
        // left as it is.
        createLoadingDialog();
        if(!alertDialog.isShowing()){
            alertDialog.show();
            alertDialog.setContentView(R.layout.loading_alert);
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * 新建加载页面对话框
     */
    private void createLoadingDialog(){

        if(alertDialog ==null){
            alertDialog =new AlertDialog.Builder(this).create();
            // A default ColorDrawable is transparent, so only the loading_alert layout is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            alertDialog.setCancelable(false);
            // Returning true consumes the search and back keys. Together with
            // setCancelable(false), the dialog therefore closes only through dismissLoadingDialog.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //点击搜索键，回退键，返回true
                    return keyCode==KeyEvent.KEYCODE_SEARCH||keyCode==KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Safe to call repeatedly or before any loading dialog was created: it does nothing when
        // the dialog is absent or hidden.
        if(alertDialog !=null && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }


    @Override
    public void setDataFail() {
        // On failure the progress bar is reset to 0 and the loading text is replaced; the overlay
        // shows it until setDatas or clearDataItem hides rlLoading again.
        binding.rlLoading.setVisibility(View.VISIBLE);
        binding.pbLoading.setProgress(0);
        binding.tvLoading.setText("数据获取失败，请尝试更换网络环境");
    }

    @Override
    public void setIsCheck(int is_check) {

        // A value of 1 hides the withdraw area and the game, gift and order entries; 0 shows them
        // again. Any other value leaves the current state as it is.
        if(is_check==1){
            binding.llWithDraw.setVisibility(View.GONE);
            //同时取消掉显示
            binding.rlMyGame.setVisibility(View.GONE);
            binding.rlMyGift.setVisibility(View.GONE);
            binding.rlMyOrder.setVisibility(View.GONE);
        }else if(is_check==0){
            binding.llWithDraw.setVisibility(View.VISIBLE);
            binding.rlMyOrder.setVisibility(View.VISIBLE);
            binding.rlMyGift.setVisibility(View.VISIBLE);
            binding.rlMyGame.setVisibility(View.VISIBLE);
        }

    }


    public void toMyCollectActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyCollectActivity.class);
        startActivity(intent);
    }

    public void toMyFollower(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyFollowerActivity.class);
        startActivity(intent);
    }

    public void toMyFollow(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent=new Intent(this, MyFollowActivity.class);
        startActivity(intent);
    }


    public void toMoneyActivity(View view) {
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        Intent intent = new Intent(this, MyWalletActivity.class);

        // The wallet gets type=2 only when the stored bean has write ids; otherwise no type extra
        // is sent.
        if(GetUserInfoUtlis.getUserInfoBean(this)!=null
                &&GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids()!=null&&
                GetUserInfoUtlis.getUserInfoBean(this).getWrite_ids().size()!=0){
            intent.putExtra("type", 2);
        }

        startActivity(intent);
    }



    public void toEveryDayTaskActivity(View view){
        if(!ToLoginDialogUtils.checkAndShowToLogin(PersonCenterActivity.this)){
            return;
        }
        // Score details open in the generic web view, which reads its title and url extras. The
        // url is built on each call from the current user id and sid.
        Intent intent = new Intent(this, NormalWebViewActivity.class);
        intent.putExtra("title", "积分详情");
        intent.putExtra("url", "https://api.example//app/user/my_score?user_id="+
                GetUserInfoUtlis.GetUserInfo(this).getUserId()+"&sid="+GetUserInfoUtlis.GetUserInfo(this).getSid());
        startActivity(intent);
    }


    /**
     * 初始化PopuptWindow
     */
    protected void initPopuptWindow() {
        // 获取自定义布局文件popupwindow_send_task_check_layout.xml的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popupwindow_send_task_check_layout, null);

        // 创建PopupWindow实例，宽度和高度均为MATCH_PARENT
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.anim_popup_bottombar);

        // The activity window is dimmed to 70% opacity while the popup is open; closePopupWindow
        // restores alpha 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        getWindow().setAttributes(lp);

        // 自定义view添加触摸事件
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the popup's root view closes it; returning false lets the touch
                // still reach the buttons.
                closePopupWindow();
                return false;
            }
        });

        Button btn_camera =  popupWindow_view.findViewById(R.id.btn_popup_send_task_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice button starts its picker and then closes the popup, which also
                // undims the window.
                chooseFromCamera();
                closePopupWindow();
            }
        });

        Button btn_file =  popupWindow_view.findViewById(R.id.btn_popup_send_task_file);
        btn_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromGallery();
                closePopupWindow();
            }
        });

        Button btn_cancel =  popupWindow_view.findViewById(R.id.btn_popup_send_task_cacle);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });

        // Anchored to the modify dialog's root window, so this requires modifyUserInfoDialog to
        // exist.
        popupWindow.showAtLocation(modifyUserInfoDialog.getRootWindow(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        //这里把style设成全屏
        bottomDialog = new Dialog(this, R.style.dialog_bottom_full);

        // Built once; getDialogWindow reuses the same dialog on later openings.
        bottomDialog.setCanceledOnTouchOutside(true);  //点击外部区域关闭
        bottomDialog.setCancelable(true);  //可以用“返回键”取消
        Window window = bottomDialog.getWindow();
        // Bottom gravity, together with the MATCH_PARENT width set at the end, places a full-width
        // sheet at the screen bottom.
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.share_animation);  //添加动画
        // The layout reuses the popup's button ids, so the same lookups and the same camera and
        // gallery actions apply.
        View v = View.inflate(this, R.layout.dialog_select_take_photo, null);  //加载布局

        //与popupWindow使用相同的控件id，初始化控件
        Button btn_cancel =  v.findViewById(R.id.btn_popup_send_task_cacle);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        Button btn_camera =  v.findViewById(R.id.btn_popup_send_task_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                bottomDialog.dismiss();
            }
        });

        Button btn_file =  v.findViewById(R.id.btn_popup_send_task_file);
        btn_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromGallery();
                bottomDialog.dismiss();
            }
        });

        window.setContentView(v);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 从图库选择图片
     */
    private void chooseFromGallery(){
        // The action starts as GET_CONTENT but is replaced by ACTION_PICK below, with the external
        // images collection as data; the result arrives under GALLERY_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent, GALLERY_CODE);
    }

    /**
     * 从相机选择图片
     */
    private void chooseFromCamera(){
        //创建file对象，用于存储摄像头拍照之后的图片
        File outputImage=new File(getExternalCacheDir(),"myself_picture.jpg");
        // A file left by an earlier capture is deleted and recreated empty so the camera writes a
        // fresh image; when the file is absent it is not created here.
        if(outputImage.exists()){
            outputImage.delete();
            try{
                outputImage.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
        }

        //适配Android N 图片路径
        if(Build.VERSION.SDK_INT>=24){
            //通过内容提供器将文件转换成Uri对象
            avatarImageUri= FileProvider.getUriForFile(this,"com.garterix.studentgroup.fileprovider",outputImage);
        }else{
            // Below API 24 a plain file Uri is used; from 24 the FileProvider Uri above is used,
            // whose authority must match the provider declared for the app.
            avatarImageUri=Uri.fromFile(outputImage);
        }

        //启动相机程序
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri is kept in avatarImageUri because the camera writes to it and returns no image
        // data; the CAMERA_CODE result passes that same Uri on to cropping.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,avatarImageUri);
        startActivityForResult(intent,CAMERA_CODE);

    }


    /**
     * popupWindow关闭并销毁
     */
    private void closePopupWindow() {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }



    /**
     * 显示或关闭popupwindow
     */
    public void getPopupWindow()
    {
        if (popupWindow != null) {
            closePopupWindow();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * 显示Dialog，未创建时先初始化
     */
    public void getDialogWindow() {
        if (bottomDialog == null) {
            initDialog();
        }
        bottomDialog.show();
    }

    /**
     * 裁剪上传图片
     * @param uri 上传图片的Uri
     */
    private void startImageZoom(Uri uri){
        // Uses the generic crop action, with the read-permission flag added from API 23 so the
        // crop app can open content Uris.
        Intent intent=new Intent("com.android.camera.action.CROP");

        if(Build.VERSION.SDK_INT>=23){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(uri,"image/*");
        intent.putExtra("crop",true);
        // aspectX and aspectY of 1 request a square crop. With return-data false the result is
        // written to the EXTRA_OUTPUT path instead of returned in the intent, and CROP_CODE reads
        // it back from that same path.
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("return-data",false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/avatar.jpg"));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent,CROP_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CAMERA_CODE:
                // Only RESULT_OK continues to cropping; a cancelled capture does nothing.
                if(resultCode==RESULT_OK){
                    //照片拍好，获得照片
                    startImageZoom(avatarImageUri);

                }
                break;
            case GALLERY_CODE:
                // A null intent, as from a cancelled pick, ends the handling here.
                if(data==null){
                    return;
                }
                //查询选中图片的真实路径
                Uri uri=data.getData();
                // The picked content Uri is resolved to a file path through the media DATA column,
                // then wrapped as a file or FileProvider Uri so the crop app receives it the same
                // way as a camera image.
                String[] projection={MediaStore.Images.Media.DATA};
                Cursor cursor=getContentResolver().query(uri,projection,null,null,null);
                if(cursor==null){
                    return;
                }
                String filePath=null;
                try{
                    if(cursor.moveToFirst()){
                        filePath=cursor.getString(cursor.getColumnIndex(projection[0]));
                    }
                }finally {
                    cursor.close();
                }
                if(TextUtils.isEmpty(filePath)){
                    showMsgToast("无法获取头像文件，请重新选择");
                    return;
                }
                File file=new File(filePath);
                Uri uri1;
                //适配Android N 图片路径
                if(Build.VERSION.SDK_INT>=24){
                    //通过内容提供器将文件转换成Uri对象
                    uri1= FileProvider.getUriForFile(this,"com.garterix.studentgroup.fileprovider",file);
                }else{
                    uri1=Uri.fromFile(file);
                }
                startImageZoom(uri1);
                break;
            case CROP_CODE:
                if(resultCode!=RESULT_OK){
                    break;
                }
                // Must match the EXTRA_OUTPUT path given in startImageZoom, since the crop app
                // writes its result there.
                Uri uri2=Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/avatar.jpg");//将裁剪后的照片显示出来

                try {
                        InputStream in=getContentResolver().openInputStream(uri2);
                        Bitmap bitmap;
                        try{
                            bitmap=BitmapFactory.decodeStream(in);
                        }finally {
                            if(in!=null){
                                in.close();
                            }
                        }
                    if(null!=bitmap){
                        // The decoded bitmap is re-saved as a compressed copy, and that copy's Uri
                        // becomes avatarImageUri.
                        this.avatarImageUri=saveBitmap(bitmap,"avatar.jpg");
                        if(avatarImageUri!=null){
                            // The saved copy's Uri is converted to java.net.URI for the presenter and
                            // shown in the modify dialog along with the bitmap.
                            this.avatarImageURI=new URI(avatarImageUri.toString());
                            modifyUserInfoDialog.setAvatar(bitmap,avatarImageURI);
                        }

                    }
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                    // Only a URI conversion failure shows a toast; a missing crop output is logged
                    // and the handling ends silently.
                    showMsgToast("无法获取头像文件，请重新选择");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;

        }
    }


    /**
     * Writes the bitmap as JPEG at quality 30 to a userInfo folder in external storage, under the
     * given file name. mkdir creates only that one folder level. Returns the file Uri, or null if
     * opening or writing the file fails.
     */
    private Uri saveBitmap(Bitmap bitmap, String dir) {

        File file = new File(Environment.getExternalStorageDirectory() + "/userInfo");

        if (!file.exists()) {
            file.mkdir();
        }

        File fileImage = new File(file.getAbsolutePath() + "/" + dir);
        Log.i("图片存储路径", file.getAbsolutePath() + "/" + dir);

        try {
            FileOutputStream out = new FileOutputStream(fileImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.flush();
            out.close();
            Log.i("保存图像成功", "++++");
            Uri uri = Uri.fromFile(fileImage);
            return uri;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 清空个人信息
     */
    public void clearDataItem(){
        // Sets the logged-out appearance: the login prompt is shown and the profile views and the
        // loading overlay are hidden. setDataItem reverses this, except for llTabs, which only
        // setDatas shows again.
        binding.tvToLogin.setVisibility(View.VISIBLE);

        binding.rlLoading.setVisibility(View.GONE);

        binding.tvUserLevel.setVisibility(View.GONE);

        binding.llTabs.setVisibility(View.GONE);

        binding.ivEditButton.setVisibility(View.GONE);

        binding.ivMasterLevel.setVisibility(View.GONE);

        binding.tvMasterDetailIntroduce.setVisibility(View.GONE);

        binding.tvMasterDetailName.setVisibility(View.GONE);
    }

    /**
     * 更新个人信息 View
     */
    public void setDataItem(){
        // The profile views are made visible without filling them; their content comes from
        // setDatas. Coming from the logged-out appearance (the first load), the loading overlay
        // shows until setDatas hides it; later reloads leave it as it is.
        if(binding.tvToLogin.getVisibility()==View.VISIBLE){
            binding.rlLoading.setVisibility(View.VISIBLE);
        }
        binding.tvToLogin.setVisibility(View.GONE);

        binding.tvUserLevel.setVisibility(View.VISIBLE);

        binding.ivEditButton.setVisibility(View.VISIBLE);

        binding.ivMasterLevel.setVisibility(View.VISIBLE);

        binding.tvMasterDetailIntroduce.setVisibility(View.VISIBLE);

        binding.tvMasterDetailName.setVisibility(View.VISIBLE);
    }

    public void dismissSetDialog(){
        // Only hides the invite dialog; the instance is kept so showInvitorCodeDialog can reuse
        // it.
        if(setInviteCodeDialog!=null){

            setInviteCodeDialog.dismiss();

        }
    }
}
