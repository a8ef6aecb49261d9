/*
 * Stand-in for androidx.databinding.DataBinderMapper of the data binding runtime, which no
 * registry serves. A mapper turns an inflated layout root into the binding class of its layout;
 * the app's generated DataBinderMapperImpl extends it.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of libraries whose layouts this mapper does not know.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
