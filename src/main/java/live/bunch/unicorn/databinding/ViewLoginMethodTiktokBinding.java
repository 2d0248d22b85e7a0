/*
 * Binds the view_login_method_tiktok layout, whose root is a BackgroundClipButton, so callers get
 * it typed without a cast of their own. Inflation flows through the overloads into bind, the only
 * place an instance is created.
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

public final class ViewLoginMethodTiktokBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipButton rootView;

  private ViewLoginMethodTiktokBinding(@NonNull BackgroundClipButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_method_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodTiktokBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // an immediate NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a BackgroundClipButton.
    return new ViewLoginMethodTiktokBinding((BackgroundClipButton) rootView);
  }
}
