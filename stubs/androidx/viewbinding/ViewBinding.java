// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime), which no registry
// serves: the one interface that the committed *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
