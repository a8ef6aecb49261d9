/*
 * Exposes typed references to the views of the activity_verify_socail_card layout and to the
 * binding of its included top bar, along with the static methods that create an instance. Each
 * inflate overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart, which hands the layout id to ViewDataBinding.inflateInternal. bind
 * does the same for a view that is already inflated. A subclass locates every view and fills the
 * final fields once in the protected constructor, so callers can read them but never reassign
 * them.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterix.studentgroup.R;

/**
 * Abstract: instances come from a subclass such as ActivityVerifySocailCardBindingImpl, which
 * supplies the views it found in the inflated layout.
 */
public abstract class ActivityVerifySocailCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btBottom;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clBackDemo;

  @NonNull
  public final ConstraintLayout clFront;

  @NonNull
  public final ConstraintLayout clFrontDemo;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPersonCardBack;

  @NonNull
  public final ImageView ivPersonCardFront;

  /**
   * This is a nested binding for the included top bar rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final LayoutPartTopBarBinding topBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpacerBack;

  @NonNull
  public final View vSpacerFront;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the Impl passes 1,
   * which covers topBar.
   */
  protected ActivityVerifySocailCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btBottom, ConstraintLayout clBack, ConstraintLayout clBackDemo,
      ConstraintLayout clFront, ConstraintLayout clFrontDemo, ConstraintLayout clRoot,
      ImageView ivPersonCardBack, ImageView ivPersonCardFront, LayoutPartTopBarBinding topBar,
      TextView tvName, TextView tvName1, TextView tvName3, TextView tvName4, TextView tvNotice,
      TextView tvTitle, View vSpacerBack, View vSpacerFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBottom = btBottom;
    this.clBack = clBack;
    this.clBackDemo = clBackDemo;
    this.clFront = clFront;
    this.clFrontDemo = clFrontDemo;
    this.clRoot = clRoot;
    this.ivPersonCardBack = ivPersonCardBack;
    this.ivPersonCardFront = ivPersonCardFront;
    this.topBar = topBar;
    // Registers the top bar binding as a child of this one so its rebinds are driven together with
    // this binding; it must follow the assignment above, or null would be registered.
    setContainedBinding(this.topBar);
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.vSpacerBack = vSpacerBack;
    this.vSpacerFront = vSpacerFront;
  }

  @NonNull
  public static ActivityVerifySocailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has an effect when root is non-null; with a null root the inflated view
    // comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifySocailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifySocailCardBinding>inflateInternal(inflater, R.layout.activity_verify_socail_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifySocailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifySocailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no parent layout parameters are applied, and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ActivityVerifySocailCardBinding>inflateInternal(inflater, R.layout.activity_verify_socail_card, null, false, component);
  }

  public static ActivityVerifySocailCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifySocailCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_verify_socail_card layout; the library's
    // result is cast to this type.
    return (ActivityVerifySocailCardBinding)bind(component, view, R.layout.activity_verify_socail_card);
  }
}
