/*
 * Binds a layout whose root is itself a clipping button, with no named children. inflate builds
 * the view from the layout and optionally adds it to a parent, then bind wraps the root, so
 * getRoot returns the button typed as BackgroundClipButton.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.unicorn.R;

public final class ViewLoginMethodFacebookBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipButton rootView;

  private ViewLoginMethodFacebookBinding(@NonNull BackgroundClipButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the button is added to parent by addView below; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_method_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodFacebookBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and be stored, so getRoot could return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BackgroundClipButton fails this cast with ClassCastException.
    return new ViewLoginMethodFacebookBinding((BackgroundClipButton) rootView);
  }
}
