/*
 * Binds a layout whose root is a single clipping button with no named children. inflate builds the
 * layout, optionally adds it to a parent, then hands the root to bind, which checks it for null
 * and casts it to BackgroundClipButton.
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

public final class ViewLoginMethodGoogleBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipButton rootView;

  private ViewLoginMethodGoogleBinding(@NonNull BackgroundClipButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the button is added below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_method_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodGoogleBinding bind(@NonNull View rootView) {
    // Rejects a null root here, since the cast below would pass null through and leave getRoot
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoginMethodGoogleBinding((BackgroundClipButton) rootView);
  }
}
