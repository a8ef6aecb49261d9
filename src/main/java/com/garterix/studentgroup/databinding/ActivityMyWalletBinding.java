/*
 * Gives typed access to the wallet screen's views: two balance cards made of ConstraintLayouts and
 * text views, a back image and settings link, a pull-to-refresh container holding a custom
 * RecyclerView, and a LinearLayout named layoutEmpty. An instance comes from inflate, which
 * creates the views from R.layout.activity_my_wallet, or from bind, which wraps a tree already
 * inflated from it. Both delegate to ViewDataBinding. The constructor only stores the thirteen
 * views the implementation located, and nothing is observed, so callers fill the views themselves.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;
import com.garterix.studentgroup.weight.refresh.PullToRefreshLayout;
import com.garterix.studentgroup.weight.refresh.PullableListenerEmptyRecyclerView;

/**
 * Binding for the activity_my_wallet layout: the balance cards with their withdraw buttons and the
 * pull-to-refresh list of wallet details.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  /**
   * Groups the views of the first balance card, tvMoney and tvGetMyMoney, so the whole card can be
   * shown or hidden at once.
   */
  @NonNull
  public final ConstraintLayout clNormalPart;

  /**
   * Groups the views of the second balance card, tvWriterMoney, tvGetMyWriterMoney and
   * tvWriterAttention.
   */
  @NonNull
  public final ConstraintLayout clWriterPart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * The pull-to-refresh container. rv is its list, and both come from the app's own refresh
   * package rather than from the platform.
   */
  @NonNull
  public final PullToRefreshLayout ptrl;

  /**
   * The list's field name matches its layout id, R.id.rv. The implementation reads it from slot
   * 12.
   */
  @NonNull
  public final PullableListenerEmptyRecyclerView rv;

  /**
   * This is declared as a TextView even though its name suggests a divider, so it can be given
   * text or styling like the others.
   */
  @NonNull
  public final TextView tvDivideLineDash;

  @NonNull
  public final TextView tvGetMyMoney;

  @NonNull
  public final TextView tvGetMyWriterMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvToSet;

  @NonNull
  public final TextView tvWriterAttention;

  @NonNull
  public final TextView tvWriterMoney;

  /**
   * The parameters are in alphabetical order of field name. The implementation reorders its slots
   * to match. For example, clNormalPart comes first and is slot 3.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNormalPart, ConstraintLayout clWriterPart, ImageView ivBack,
      LinearLayout layoutEmpty, PullToRefreshLayout ptrl, PullableListenerEmptyRecyclerView rv,
      TextView tvDivideLineDash, TextView tvGetMyMoney, TextView tvGetMyWriterMoney,
      TextView tvMoney, TextView tvToSet, TextView tvWriterAttention, TextView tvWriterMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNormalPart = clNormalPart;
    this.clWriterPart = clWriterPart;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.ptrl = ptrl;
    this.rv = rv;
    this.tvDivideLineDash = tvDivideLineDash;
    this.tvGetMyMoney = tvGetMyMoney;
    this.tvGetMyWriterMoney = tvGetMyWriterMoney;
    this.tvMoney = tvMoney;
    this.tvToSet = tvToSet;
    this.tvWriterAttention = tvWriterAttention;
    this.tvWriterMoney = tvWriterMoney;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the returned root stays
    // detached.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the form to use before passing getRoot() to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean the views are created without a parent and take their sizes from the
    // layout file alone.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  /**
   * Wraps a wallet view tree that was already inflated, without inflating it again.
   */
  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the activity_my_wallet layout.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
