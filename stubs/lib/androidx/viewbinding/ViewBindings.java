// Stand-in for androidx.viewbinding.ViewBindings (artifact androidx.databinding:viewbinding, which
// no registry here serves): only what the generated databinding/*Binding classes use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Like rootView.findViewById(id), but leaves the root itself out: the view with this id among
     * the children of rootView and their descendants, or null (also when rootView is no ViewGroup).
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
