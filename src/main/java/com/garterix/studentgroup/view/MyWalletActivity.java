/*
 * Shows the user's wallet balances and detail list, and drives the withdrawal flow: an amount
 * popup, account selection, then a shuffled-keypad password popup. MyWalletPresenter owns the
 * click, refresh and password-text listeners, and this view only renders what the presenter passes
 * back through the MyWalletContract.View methods. Phone number and pay-password state are read
 * from GetUserInfoUtlis in init and again on every onResume, and they decide which dialog or
 * screen each withdraw or settings request opens. The chosen payout account is kept in fields and
 * in a per-user SharedPreferences file, so it is restored the next time the screen opens.
 */
package com.garterix.studentgroup.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.MainActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.adapter.WalletDetailListAdapter;
import com.garterix.studentgroup.bean.WalletBean;
import com.garterix.studentgroup.contract.MyWalletContract;
import com.garterix.studentgroup.databinding.ActivityMyWalletBinding;
import com.garterix.studentgroup.databinding.PopupwindowWithDrawBinding;
import com.garterix.studentgroup.myselfcentre.firstpage.set.BindingMobile;
import com.garterix.studentgroup.myselfcentre.firstpage.set.ComeToPayPassword;
import com.garterix.studentgroup.myselfcentre.firstpage.set.SelectAccount;
import com.garterix.studentgroup.myselfcentre.firstpage.set.WithdrawResult;
import com.garterix.studentgroup.myselfcentre.money.SetMoneyPayPassord;
import com.garterix.studentgroup.presenter.MyWalletPresenter;
import com.garterix.studentgroup.utilis.ConvertUtil;
import com.garterix.studentgroup.utilis.GetUserInfoUtlis;
import com.garterix.studentgroup.utilis.IsMobileVerify;
import com.garterix.studentgroup.utilis.KeybordS;
import com.garterix.studentgroup.utilis.SoftKeyboardUtils;
import com.garterix.studentgroup.utilis.ToastUtils;
import com.garterix.studentgroup.utilis.passwordinput.PasswordEditText;
import com.garterix.studentgroup.utilis.usermessage.UserInfo;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends BaseAppCompatActivity implements MyWalletContract.View {
    /**
     * Request code for SelectAccount; onActivityResult accepts a reply only when it carries this
     * code together with result code 2.
     */
    public static final int ACCOUNT_ID=0x001;
    ActivityMyWalletBinding binding;
    MyWalletPresenter presenter;
    PopupWindow withDrawPopupWindow;
    PopupwindowWithDrawBinding withDrawBinding;
    AlertDialog limitMoneyDialog;
    AlertDialog bindPhoneDialog;
    AlertDialog setPasswordDialog;
    String sid,userId;
    /**
     * isFirstChoose counts stored account picks (saved as a string under "number"), and any
     * non-zero value makes init restore the saved account; isPayPassword is the flag compared with
     * 0 when routing withdraw and settings requests.
     */
    int isFirstChoose,isPayPassword;
    /**
     * Per-user preferences file that keeps the last chosen payout account across launches.
     */
    SharedPreferences accountSP;
    String account;//账户名
    String accountId;//支付宝账户Id

    String phone;//手机号
    AlertDialog loadingDialog;
    PopupWindow passwordPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_my_wallet);
        // The presenter must exist before init() because init and initWithDrawPopupWindow pass
        // presenter.onClickListener and presenter.refreshListener to views; attachView and
        // presenter.init run only after the views are wired.
        presenter=new MyWalletPresenter();
        init();
        presenter.attachView(this);
        presenter.init(this);

    }

    private void init(){
        initWithDrawPopupWindow();
        UserInfo userInfo= GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo!=null){
             userId=userInfo.getUserId();
            sid=userInfo.getSid();
            phone=userInfo.getPhone();
            isPayPassword=userInfo.getSetPayPassword();
        }
        // The file name includes userId, so each user keeps their own saved account.
        accountSP=getSharedPreferences("isFirstSetAccount"+userId,MODE_PRIVATE);
        // The counter is stored as a string, so it is parsed here; a missing key falls back to
        // "0", which skips the restore below.
        isFirstChoose=Integer.valueOf(accountSP.getString("number","0"));
        if (isFirstChoose!=0){
            accountId=accountSP.getString("accountId",null);
            account=accountSP.getString("account","");
            withDrawBinding.tvAlipayCount.setTag(accountId);
            withDrawBinding.tvAlipayCount.setText(account);
        }
        // The extra defaults to 1 when absent, so a plain launch shows only the regular wallet;
        // any other value also shows the creator wallet section, its divider and its notice.
        Integer type=Integer.valueOf(getIntent().getIntExtra("type",1));

        if (type==1){//常规的
            binding.clWriterPart.setVisibility(View.GONE);
            binding.tvDivideLineDash.setVisibility(View.GONE);
            binding.tvWriterAttention.setVisibility(View.GONE);
            // The background drawable changes with the layout, so the regular card's corners match
            // whether or not the creator card sits beside it.
            binding.clNormalPart.setBackgroundResource(R.drawable.bg_soild_white_top_corner_dp_5);
        }else {//需要加上创作者钱包的框架
            binding.clWriterPart.setVisibility(View.VISIBLE);
            binding.tvWriterAttention.setVisibility(View.VISIBLE);
            binding.tvDivideLineDash.setVisibility(View.VISIBLE);
            binding.clNormalPart.setBackgroundResource(R.drawable.bg_solid_white_corner_left_top_dp_5);
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.this.finish();
            }
        });

        binding.tvGetMyWriterMoney.setOnClickListener(presenter.onClickListener);
        binding.tvGetMyMoney.setOnClickListener(presenter.onClickListener);
        binding.tvToSet.setOnClickListener(presenter.onClickListener);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setmEmptyView(binding.layoutEmpty);
        // This adapter reports zero items, so the list stays empty (and shows layoutEmpty) until
        // the presenter supplies the real adapter through setDetailAdatper.
        binding.rv.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });

        binding.ptrl.setOnRefreshListener(presenter.refreshListener);

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setPositiveButton("去做任务", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                toTaskCenterActivity();
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (limitMoneyDialog!=null&&limitMoneyDialog.isShowing()){
                    limitMoneyDialog.dismiss();
                }
            }
        });

        // The three prompt dialogs are built once here and only shown later; each "关闭" button
        // dismisses its own dialog, and each positive button leads to the task center, phone
        // binding or pay-password settings.
        limitMoneyDialog=builder.create();
        // This message is the default, but showLimitAlertDialog may overwrite it, and a replaced
        // message stays for every later show.
        limitMoneyDialog.setMessage("钱包余额满20元就能提现了哦，随手完成几个任务，轻松赚满20元。");
        limitMoneyDialog.setCancelable(true);
        limitMoneyDialog.setTitle("提示");


        AlertDialog.Builder bindPhoneBuilder=new AlertDialog.Builder(this);
        bindPhoneBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (bindPhoneDialog!=null&&bindPhoneDialog.isShowing()){
                    bindPhoneDialog.dismiss();
                }
            }
        });
        bindPhoneBuilder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               toBindPhoneActivity();
            }
        });
         bindPhoneDialog=bindPhoneBuilder.create();
         bindPhoneDialog.setMessage("您的账号还没绑定手机号，请先绑定手机号");
         bindPhoneDialog.setTitle("提示");
         bindPhoneDialog.setCancelable(true);



        AlertDialog.Builder setPasswordBuilder=new AlertDialog.Builder(this);
        setPasswordBuilder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toWalletSettings();
            }
        });

        setPasswordBuilder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (setPasswordDialog!=null&&setPasswordDialog.isShowing()){
                    setPasswordDialog.dismiss();
                }
            }
        });
         setPasswordDialog=setPasswordBuilder.create();
         setPasswordDialog.setMessage("您的账号还没设置支付密码，请先设置支付密码");
         setPasswordDialog.setCancelable(true);
         setPasswordDialog.setTitle("提示");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the user here so that after returning from phone binding or password setup,
        // comeToWithDraw and toWalletSettings see the new phone and pay-password values.
        UserInfo userInfo= GetUserInfoUtlis.GetUserInfo(this);
        if (userInfo!=null){
            userId= userInfo.getUserId();
             sid= userInfo.getSid();
             phone= userInfo.getPhone();
             isPayPassword= userInfo.getSetPayPassword();
        }
    }

    private void toBindPhoneActivity(){
        Intent intent=new Intent(this, BindingMobile.class);
        startActivity(intent);
    }

    private void toTaskCenterActivity() {
        Intent intent=new Intent(MyWalletActivity.this,MainActivity.class);
        // The "money" value under the "MainActivity" extra is what this screen sends for the
        // task-center link.
        intent.putExtra("MainActivity","money");
        startActivity(intent);
    }

    @Override
    public <T> void setDatas(T datas) {
        // Expects a List of WalletBean, and any other type throws ClassCastException. Type 1 fills
        // the regular balance and type 2 the creator balance, and other types are ignored. Each
        // balance string is also stored as the tag of its withdraw button.
        for (WalletBean bean:(List<WalletBean>)datas){
            if (bean.getType()==1){//常规钱包
                binding.tvMoney.setText(bean.getMoney());
                binding.tvGetMyMoney.setTag(bean.getMoney());
            }else if (bean.getType()==2){//创作者钱包
                binding.tvWriterMoney.setText(bean.getMoney());
                binding.tvGetMyWriterMoney.setTag(bean.getMoney());
            }
        }
    }


    @Override
    public Map<String, String> baseParams() {
        return GetUserInfoUtlis.BaseParams(this);
    }

    @Override
    public void showMsgToast(String string) {
        ToastUtils.ToastShow(this,string);
    }

    @Override
    public void setRefreshCompleted(Integer type) {
        binding.ptrl.refreshFinish(type);
    }

    @Override
    public void setLoadCompleted(Integer type) {
        binding.ptrl.loadmoreFinish(type);
    }

    @Override
    public void setRefreshLoadListener(PullToRefreshLayout.OnRefreshListener refreshListener) {
        binding.ptrl.setOnRefreshListener(refreshListener);
    }

    @Override
    public void setDetailAdatper(WalletDetailListAdapter mAdatper) {
        binding.rv.setAdapter(mAdatper);
    }

    @Override
    public void toWalletSettings() {
        // Does nothing when the cached phone is not a valid mobile number. Otherwise an
        // isPayPassword of 0 opens ComeToPayPassword and any other value opens SetMoneyPayPassord.
        if (IsMobileVerify.isMobile(phone)){
            if (isPayPassword==0){
                Intent intent=new Intent();
                intent.setClass(this, ComeToPayPassword.class);
                startActivity(intent);
            }else {//设置过支付密码
                Intent intent=new Intent();
                intent.setClass(this, SetMoneyPayPassord.class);
                startActivity(intent);
            }
        }

    }

    @Override
    public void comeToWithDraw(String money) {
        // Both the cached phone and a freshly read one must pass IsMobileVerify; otherwise the
        // bind-phone prompt is shown. With a valid phone, an isPayPassword of 0 opens the amount
        // popup and any other value shows setPasswordDialog.
        if (IsMobileVerify.isMobile(phone)&& GetUserInfoUtlis.GetUserInfo(this).getPhone()!=null&&IsMobileVerify.isMobile(GetUserInfoUtlis.GetUserInfo(this).getPhone())){
            if (isPayPassword==0){
                showWithDrawPopupWindow(money);
            }else {//设置过支付密码
                showPasswordAlertDialog();
            }

        }else {//账号没绑定手机号
            showBindPhoneAlertDialog();
        }
    }

    private void showBindPhoneAlertDialog(){
        bindPhoneDialog.show();
    }

    /**
     * A null hint keeps whatever message the dialog currently has.
     */
    private void showLimitAlertDialog(@Nullable String hint){
        if (hint!=null){
            limitMoneyDialog.setMessage(hint);
        }
        limitMoneyDialog.show();
    }

    private void showPasswordAlertDialog(){
        setPasswordDialog.show();
    }


    @Override
    public void dismissWithDrawMoney() {
        if (withDrawPopupWindow!=null&&withDrawPopupWindow.isShowing()){
            withDrawPopupWindow.dismiss();
            // Resets the amount to "0.00" and puts the caret at its end, so the next open starts
            // clean. The dismiss also fires the popup's OnDismissListener, which hides the
            // keyboard.
            withDrawBinding.etMoney.setText("0.00");
            withDrawBinding.etMoney.setSelection(withDrawBinding.etMoney.getText().toString().length());
        }
    }
    /**提现弹窗关闭后隐藏软键盘*/
    private void closeWithDrawMoney(){
            // Reverses the always-visible soft-input modes set in showWithDrawPopupWindow on both
            // the popup and the activity window, then hides the keyboard explicitly.
            withDrawPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
    }

    public void dismissPasswordPopupWindow() {
        if (passwordPopupWindow!=null&&passwordPopupWindow.isShowing()){
            passwordPopupWindow.dismiss();
            // Cleared so that the next showPasswordPopupWindow builds a fresh popup with an empty
            // password field.
            passwordPopupWindow=null;
        }
    }



    private void initWithDrawPopupWindow(){
        withDrawBinding= DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popupwindow_with_draw,null,false);
        // The popup is created once and reused across opens; the final true makes it focusable, so
        // the amount field can receive keyboard input.
        withDrawPopupWindow=new PopupWindow(withDrawBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        withDrawPopupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
        withDrawPopupWindow.setFocusable(true);
        withDrawPopupWindow.setTouchable(true);
        // Runs on every dismissal, including outside touches and the back key, not only the close
        // icon, so the keyboard is always hidden when the popup goes away.
        withDrawPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeWithDrawMoney();
            }
        });
        withDrawBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWithDrawMoney();
            }
        });

        // The confirm button and the three account views all go to the presenter's shared
        // listener, which tells them apart.
        withDrawBinding.btBottm.setOnClickListener(presenter.onClickListener);
        withDrawBinding.ivToArrow.setOnClickListener(presenter.onClickListener);
        withDrawBinding.tvAlipayCount.setOnClickListener(presenter.onClickListener);
        withDrawBinding.tvAccountTitle.setOnClickListener(presenter.onClickListener);

    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
    }

    @Override
    public void toSelectAccount() {
        Intent intent=new Intent();
        intent.setClass(this, SelectAccount.class);
        intent.putExtra("accountId",accountId);
        // Passes the current accountId so SelectAccount can mark it; the reply arrives in
        // onActivityResult with request code ACCOUNT_ID.
        startActivityForResult(intent,ACCOUNT_ID);
    }

    @Override
    public void showWithDrawPopupWindow(String money) {
        // Float.valueOf throws NumberFormatException on a non-numeric string. A balance such as
        // "25.50" opens the popup, while "0" or a negative value shows the limit dialog with the
        // no-balance hint.
        if (money!=null&& Float.valueOf(money)>0)//余额
        {
// 显示窗口
            if (withDrawPopupWindow==null){
                initWithDrawPopupWindow();
            }

            // Calling this while the popup is already showing does nothing, so a double tap cannot
            // stack popups or reset a half-typed amount.
            if (!withDrawPopupWindow.isShowing()){
                withDrawPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                withDrawBinding.etMoney.setText("0.00");
                withDrawBinding.etMoney.setSelection(withDrawBinding.etMoney.getText().toString().length());
                withDrawBinding.etMoney.setSelection(withDrawBinding.etMoney.getText().toString().length());
                withDrawBinding.tvReaminMoney.setText("余额：￥"+money);
                // The raw balance string is kept as a tag so "withdraw all" can copy it exactly,
                // without stripping the "余额：￥" prefix.
                withDrawBinding.tvReaminMoney.setTag(money);

                // An account is shown only when both name and id are non-empty; otherwise both
                // fields are cleared, so a half-set pair never reaches the presenter through
                // getAccountId.
                if (account!=null&&!account.isEmpty()&&accountId!=null&&!accountId.isEmpty()){
                    withDrawBinding.tvAlipayCount.setText(account);
                    withDrawBinding.tvAlipayCount.setTag(accountId);
                }else {
                    account=null;
                    accountId=null;
                    withDrawBinding.tvAlipayCount.setText("");
                    withDrawBinding.tvAlipayCount.setTag(null);
                }


                // The listener is set again on each open and reads the tag when clicked, so it
                // always copies the balance of the latest open.
                withDrawBinding.tvWithDrawAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withDrawBinding.etMoney.setText((String)withDrawBinding.tvReaminMoney.getTag());
                        withDrawBinding.etMoney.setSelection(withDrawBinding.etMoney.getText().toString().length());
                    }
                });

                withDrawPopupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
                SoftKeyboardUtils.openKeybord(withDrawBinding.etMoney,this);
            }
        }else {
            showLimitAlertDialog("钱包暂时没有可提现余额哦，随手完成几个任务，轻松赚零花钱。");
        }
    }

    @Override
    public String getWithDrawMoney() {
        return withDrawBinding.etMoney.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when both codes match, which means a back press from SelectAccount
        // leaves the current account unchanged.
        if (resultCode==SelectAccount.ACCOUNT_CALLBACK_ID&&requestCode==ACCOUNT_ID){
            String account=data.getStringExtra("account");//获取账户名
            String accountId=data.getStringExtra("accountId");//账户Id
            // A pick is accepted only when both values are present, the id is non-empty and the
            // name is not the "未选取" value; a rejected reply leaves the fields and preferences
            // unchanged.
            if (accountId!=null&&account!=null&&!account.equals("未选取")&&!TextUtils.isEmpty(accountId)){//选中账户
                withDrawBinding.tvAlipayCount.setText(account);
                withDrawBinding.tvAlipayCount.setTag(accountId);
                // Incrementing makes the counter non-zero, which is what tells init to restore
                // this account on the next launch.
                isFirstChoose+=1;
                SharedPreferences.Editor editor=accountSP.edit();
                editor.putString("user_id",userId);
                editor.putString("sid",sid);
                editor.putString("account",account);
                // The fields are updated from the local variables of the same names, so getAccountId
                // and later toSelectAccount calls use the new id.
                this.account=account;
                this.accountId=accountId;
                editor.putString("accountId",accountId);
                editor.putString("number", String.valueOf(isFirstChoose));
                // apply() writes asynchronously, so the values are in memory at once but may reach
                // disk slightly later.
                editor.apply();
            }
        }
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public void showPasswordPopupWindow(String money) {
        // A new view and popup are built on every call; dismissPasswordPopupWindow and the close
        // icon null the field so a stale popup is not reused.
        View view= LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_withdraw_money, null);
        passwordPopupWindow=new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        passwordPopupWindow.setAnimationStyle(R.style.anim_popup_bottombar);
        passwordPopupWindow.setFocusable(true);
        passwordPopupWindow.setTouchable(true);
        TextView withDrawMoney=view.findViewById(R.id.tv_popupwindow_withdraw_money);
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        // The "0.00" pattern always shows two decimals: a converted value of 12.5 appears as
        // "¥12.50".
        withDrawMoney.setText("¥"+decimalFormat.format(ConvertUtil.convertToFloat(money,0)));
        ImageView ivClose=view.findViewById(R.id.btn_close_popupwindow_withdraw_money);

        final PasswordEditText passwordEditText=view.findViewById(R.id.edit_input_password);
        passwordEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The presenter's watcher sees every append and delete made through the custom keypad
        // below.
        passwordEditText.addTextChangedListener(presenter.passwordTextWatcher);
        XNumberKeyboardView keyboardView=view.findViewById(R.id.view_keyboard);
        // The digit keys are reshuffled on every popup, so key positions differ from one
        // withdrawal to the next.
        keyboardView.shuffleKeyboard();//随机打乱按键顺序
// 键盘监听[0,9]以及回删键
        keyboardView.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String currentKey) {
// 插入键事件
                passwordEditText.append(currentKey);
            }

            @Override
            public void onDeleteKeyEvent() {
// 回删键事件
                int start = passwordEditText.length() - 1;
                if (start >= 0) {
                    passwordEditText.getText().delete(start, start + 1);
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordPopupWindow!=null&&passwordPopupWindow.isShowing()){
                    passwordPopupWindow.dismiss();
                    passwordPopupWindow=null;
                }
            }
        });

        passwordPopupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL,0,0);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created lazily and reused, so repeated calls never stack dialogs.
        createLoadingDialog();
        if (!loadingDialog.isShowing()){
            loadingDialog.show();
            // Set after show() because AlertDialog builds its own layout the first time it is
            // shown, which would replace an earlier content view.
            loadingDialog.setContentView(R.layout.loading_alert);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the reference is dropped, so late callbacks do not
        // reach this destroyed view.
        presenter.detachView();
        presenter=null;
        KeybordS.hideInputMethod(this,binding.getRoot());
        SoftKeyboardUtils.hideSoftKeyboardAppCompatActivity(this);
    }

    private void createLoadingDialog(){
        if (loadingDialog==null){
            loadingDialog=new AlertDialog.Builder(this).create();
            // An empty ColorDrawable makes the window background transparent, so only the loading
            // layout is visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back and search keys are consumed, and together with setCancelable(false)
                    // this means only dismissLoadingDialog can close the dialog.
                    if (keyCode == KeyEvent.KEYCODE_SEARCH
                            || keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else
                        return false;
                }
            });
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void toWithDrawResult(String accountSuccessId, int result) {
        Intent intent=new Intent(this, WithdrawResult.class);
        // The result code goes under "deal_status" and the id string under "msg"; the password
        // popup is closed first so it does not remain on screen behind the result screen.
        intent.putExtra("deal_status",result);
        intent.putExtra("msg",accountSuccessId);
        dismissPasswordPopupWindow();
        startActivity(intent);
    }

    @Override
    public void scrollToBottom() {
        if (binding.rv!=null){
            // Scrolls to the last item of whatever adapter is currently set.
            binding.rv.scrollToPosition(binding.rv.getAdapter().getItemCount()-1);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {

    }
}
