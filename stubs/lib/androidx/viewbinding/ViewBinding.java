// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, which
// no registry here serves): only what the generated databinding/*Binding classes use.
package androidx.viewbinding;

import android.view.View;

/** A class made for a layout, holding its root view and its views that have ids. */
public interface ViewBinding {
    /** The root view of the layout. */
    View getRoot();
}
