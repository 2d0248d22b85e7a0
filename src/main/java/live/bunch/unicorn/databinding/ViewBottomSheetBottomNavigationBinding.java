/*
 * Binds a layout whose root is a LinearLayout with no named children, so the binding holds only
 * that root and returns it as a LinearLayout from getRoot.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBottomSheetBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewBottomSheetBottomNavigationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetBottomNavigationBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed silently, so this check is what keeps getRoot
    // from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewBottomSheetBottomNavigationBinding((LinearLayout) rootView);
  }
}
