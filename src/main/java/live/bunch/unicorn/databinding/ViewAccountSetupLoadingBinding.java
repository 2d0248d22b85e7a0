/*
 * Wraps a layout whose only bound view is its FrameLayout root. The same object is exposed both as
 * the root and as accountSetupLoadingOverlay, so no child lookup is needed.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAccountSetupLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accountSetupLoadingOverlay;

  private ViewAccountSetupLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountSetupLoadingOverlay) {
    this.rootView = rootView;
    this.accountSetupLoadingOverlay = accountSetupLoadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSetupLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time; this check makes a null argument fail at once with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The overlay is the root itself. A root of any other class throws ClassCastException here.
    FrameLayout accountSetupLoadingOverlay = (FrameLayout) rootView;

    return new ViewAccountSetupLoadingBinding((FrameLayout) rootView, accountSetupLoadingOverlay);
  }
}
