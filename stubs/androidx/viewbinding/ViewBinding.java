// Replacement for AndroidX view binding's one interface (androidx.databinding:viewbinding), which
// Maven Central doesn't serve: what every class under databinding/ implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
