/*
 * Gives typed access to the views of the activity_class_master layout: a MagicIndicator, a
 * ViewPager, and the included standard top bar. The inflate and bind factories pass this layout's
 * id to ViewDataBinding, which creates the concrete binding and hands the found views to the
 * protected constructor. Callers read the final fields, and the top bar stays a nested binding
 * that updates along with this one.
 */
package com.garterix.studentgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garterix.studentgroup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unused")
public abstract class ActivityClassMasterBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator masterClassVpMagicindicator;
    /**
     * This is the binding of the included standard top bar layout, not a view, and is a different
     * type from the thin top bar used in the article detail screen.
     */
    @NonNull
    public final LayoutPartTopBarBinding topBar;
    @NonNull
    public final ViewPager vpMasterClass;

    /**
     * Stores each found view in its final field; _localFieldCount sizes the superclass's table of
     * observed fields.
     */
    protected ActivityClassMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         MagicIndicator masterClassVpMagicindicator, LayoutPartTopBarBinding topBar,
                                         ViewPager vpMasterClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.masterClassVpMagicindicator = masterClassVpMagicindicator;
        this.topBar = topBar;
        // As a contained binding, the top bar asks this binding to schedule its rebinds instead of
        // scheduling them alone.
        setContainedBinding(this.topBar);
        this.vpMasterClass = vpMasterClass;
    }

    @NonNull
    public static ActivityClassMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassMasterBinding> inflateInternal(inflater, R.layout.activity_class_master, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityClassMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityClassMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityClassMasterBinding> inflateInternal(inflater, R.layout.activity_class_master, null, false, component);
    }

    /**
     * Expects the root view of an inflation of this layout, since the layout id passed down
     * selects the binding that is created.
     */
    public static ActivityClassMasterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassMasterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityClassMasterBinding)bind(component, view, R.layout.activity_class_master);
    }
}
