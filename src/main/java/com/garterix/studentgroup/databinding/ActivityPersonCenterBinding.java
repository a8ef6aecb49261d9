/*
 * Typed holder for the activity_person_center layout: it exposes 56 of the layout's views as final
 * fields, so activity code can set text, images, visibility and listeners without lookups. A
 * subclass finds the views and passes them to the protected constructor, which stores each one and
 * does nothing else. The static inflate and bind methods are the entry points that produce such an
 * instance. No child binding is linked in the constructor, so no included layout's rebinds pass
 * through this one.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.PersonAvatarImageView;

public abstract class ActivityPersonCenterBinding extends ViewDataBinding {

    /**
     * Custom avatar view from com.garterix.studentgroup.weight; its behaviour lives in that class,
     * not in this binding.
     */
    @NonNull
    public final PersonAvatarImageView aivMasterDetail;
    /**
     * Typed as plain View, so only View methods are available on divide1 and divide2 without a
     * cast.
     */
    @NonNull
    public final View divide1;
    @NonNull
    public final View divide2;
    /**
     * This and the other ImageView fields share one type, so mixing two of them up still compiles;
     * each is tied to its view only by the order in which the subclass passes them.
     */
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ImageView iv7;
    @NonNull
    public final ImageView iv8;
    @NonNull
    public final ImageView ivBellMessage;
    @NonNull
    public final ImageView ivEditButton;
    @NonNull
    public final ImageView ivMasterLevel;
    @NonNull
    public final ImageView ivRoyalGrade;
    @NonNull
    public final ImageView ivS1;
    @NonNull
    public final ImageView ivTab1;
    @NonNull
    public final ImageView ivTab2;
    @NonNull
    public final ImageView ivTab3;
    /**
     * The LinearLayout and RelativeLayout fields are containers, so setting visibility on one also
     * applies to every child inside it.
     */
    @NonNull
    public final LinearLayout llPersonNumber;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final LinearLayout llTabsAndDivide1;
    @NonNull
    public final LinearLayout llWithDraw;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RelativeLayout rlCompleteInfo;
    @NonNull
    public final RelativeLayout rlHelpCenter;
    @NonNull
    public final RelativeLayout rlLoading;
    @NonNull
    public final RelativeLayout rlMyArticle;
    @NonNull
    public final RelativeLayout rlMyGame;
    @NonNull
    public final RelativeLayout rlMyGift;
    @NonNull
    public final RelativeLayout rlMyOrder;
    @NonNull
    public final RelativeLayout rlMyTask;
    @NonNull
    public final RelativeLayout rlSetting;
    @NonNull
    public final RelativeLayout rlToAddInvite;
    /**
     * The TextView fields from here on are referenced by their exact names, including
     * tvToFollwers, and callers set them with setText.
     */
    @NonNull
    public final TextView tvCollectedNumber;
    @NonNull
    public final TextView tvFollowNumber;
    @NonNull
    public final TextView tvFollowersNumber;
    @NonNull
    public final TextView tvGradeRemain;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvMasterDetailIntroduce;
    @NonNull
    public final TextView tvMasterDetailName;
    @NonNull
    public final TextView tvMessageNumber;
    @NonNull
    public final TextView tvMoneyRemain;
    @NonNull
    public final TextView tvSTitle;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    @NonNull
    public final TextView tvTab4;
    @NonNull
    public final TextView tvToCollect;
    @NonNull
    public final TextView tvToDraw;
    @NonNull
    public final TextView tvToFollow;
    @NonNull
    public final TextView tvToFollwers;
    @NonNull
    public final TextView tvToGetGrade;
    @NonNull
    public final TextView tvToLogin;
    @NonNull
    public final TextView tvUserLevel;


    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer table from it.
     * Every other parameter is stored in the field of the same name with no null check, so passing
     * views in the wrong order, above all among the many TextViews and ImageViews, compiles and
     * wires the wrong view.
     */
    protected ActivityPersonCenterBinding(Object _bindingComponent, View _root, int localFieldCount
            , PersonAvatarImageView aivMasterDetail
            , View divide1
            , View divide2
            , ImageView imageView2
            , ImageView iv1
            , ImageView iv2
            , ImageView iv3
            , ImageView iv4
            , ImageView iv5
            , ImageView iv6
            , ImageView iv7
            , ImageView iv8
            , ImageView ivBellMessage
            , ImageView ivEditButton
            , ImageView ivMasterLevel
            , ImageView ivRoyalGrade
            , ImageView ivS1
            , ImageView ivTab1
            , ImageView ivTab2
            , ImageView ivTab3
            , LinearLayout llPersonNumber
            , LinearLayout llTabs
            , LinearLayout llTabsAndDivide1
            , LinearLayout llWithDraw
            , ProgressBar pbLoading
            , RelativeLayout rlCompleteInfo
            , RelativeLayout rlHelpCenter
            , RelativeLayout rlLoading
            , RelativeLayout rlMyArticle
            , RelativeLayout rlMyGame
            , RelativeLayout rlMyGift
            , RelativeLayout rlMyOrder
            , RelativeLayout rlMyTask
            , RelativeLayout rlSetting
            , RelativeLayout rlToAddInvite
            , TextView tvCollectedNumber
            , TextView tvFollowNumber
            , TextView tvFollowersNumber
            , TextView tvGradeRemain
            , TextView tvLoading
            , TextView tvMasterDetailIntroduce
            , TextView tvMasterDetailName
            , TextView tvMessageNumber
            , TextView tvMoneyRemain
            , TextView tvSTitle
            , TextView tvTab1
            , TextView tvTab2
            , TextView tvTab3
            , TextView tvTab4
            , TextView tvToCollect
            , TextView tvToDraw
            , TextView tvToFollow
            , TextView tvToFollwers
            , TextView tvToGetGrade
            , TextView tvToLogin
            , TextView tvUserLevel
    ) {
        // Must run first, as Java requires, before any field is assigned.
        super(_bindingComponent, _root, localFieldCount);
        this.aivMasterDetail = aivMasterDetail;
        this.divide1 = divide1;
        this.divide2 = divide2;
        this.imageView2 = imageView2;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.iv7 = iv7;
        this.iv8 = iv8;
        this.ivBellMessage = ivBellMessage;
        this.ivEditButton = ivEditButton;
        this.ivMasterLevel = ivMasterLevel;
        this.ivRoyalGrade = ivRoyalGrade;
        this.ivS1 = ivS1;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.llPersonNumber = llPersonNumber;
        this.llTabs = llTabs;
        this.llTabsAndDivide1 = llTabsAndDivide1;
        this.llWithDraw = llWithDraw;
        this.pbLoading = pbLoading;
        this.rlCompleteInfo = rlCompleteInfo;
        this.rlHelpCenter = rlHelpCenter;
        this.rlLoading = rlLoading;
        this.rlMyArticle = rlMyArticle;
        this.rlMyGame = rlMyGame;
        this.rlMyGift = rlMyGift;
        this.rlMyOrder = rlMyOrder;
        this.rlMyTask = rlMyTask;
        this.rlSetting = rlSetting;
        this.rlToAddInvite = rlToAddInvite;
        this.tvCollectedNumber = tvCollectedNumber;
        this.tvFollowNumber = tvFollowNumber;
        this.tvFollowersNumber = tvFollowersNumber;
        this.tvGradeRemain = tvGradeRemain;
        this.tvLoading = tvLoading;
        this.tvMasterDetailIntroduce = tvMasterDetailIntroduce;
        this.tvMasterDetailName = tvMasterDetailName;
        this.tvMessageNumber = tvMessageNumber;
        this.tvMoneyRemain = tvMoneyRemain;
        this.tvSTitle = tvSTitle;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.tvToCollect = tvToCollect;
        this.tvToDraw = tvToDraw;
        this.tvToFollow = tvToFollow;
        this.tvToFollwers = tvToFollwers;
        this.tvToGetGrade = tvToGetGrade;
        this.tvToLogin = tvToLogin;
        // Last assignment; nothing else, such as a child binding link, runs after the fields are
        // set.
        this.tvUserLevel = tvUserLevel;
    }

    @NonNull
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated tree is added to root,
        // with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed on to ViewDataBinding and may be null; the layout id selects
        // which layout is inflated.
        return (ActivityPersonCenterBinding) ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params stay unresolved until it is added
        // to a parent, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach are passed explicitly, so the returned root has no parent.
        return ViewDataBinding.<ActivityPersonCenterBinding>inflateInternal(inflater, R.layout.activity_person_center, null, false, component);
    }

    public static ActivityPersonCenterBinding bind(@NonNull View view) {
        // For a view already inflated from activity_person_center; it returns the matching binding
        // instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static ActivityPersonCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to create for the view.
        return (ActivityPersonCenterBinding) bind(component, view, R.layout.activity_person_center);
    }
}
