/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data binding runtime, which no registry
 * serves. It inflates or takes a layout and hands its root to the app's generated mapper
 * (com.garterix.studentgroup.DataBinderMapperImpl), then to the mappers that one depends on, for
 * the binding class of that layout.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {

    /**
     * The data binding compiler would name the app's mapper in a class it generates; this library
     * is built before the app, so the mapper is found by its name.
     */
    private static final String APP_MAPPER = "com.garterix.studentgroup.DataBinderMapperImpl";

    private static DataBindingComponent sDefaultComponent = null;
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Inflates the layout and returns its binding. With attachToParent the layout's root is the
     * child the inflater added to parent.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            view = parent.getChildAt(startChildren);
        }
        return bind(component, view, layoutId);
    }

    /**
     * Sets the activity's content to the layout and returns the binding of the layout's root.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(sDefaultComponent, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The binding of a layout root, or null when no mapper knows the layout.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            try {
                DataBinderMapper appMapper = (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance();
                mappers.add(appMapper);
                mappers.addAll(appMapper.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's data binding mapper " + APP_MAPPER + " cannot be made", e);
            }
            sMappers = mappers;
        }
        return sMappers;
    }
}
