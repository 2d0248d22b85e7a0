/*
 * Wraps an inflated view_login_method_phone_number layout, whose root is a BackgroundClipButton,
 * in a ViewBinding that exposes only that root. Both inflate overloads end in bind, which rejects
 * null and casts the root, so getRoot returns the same button for the binding's whole life.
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

public final class ViewLoginMethodPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipButton rootView;

  private ViewLoginMethodPhoneNumberBinding(@NonNull BackgroundClipButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below, so bind always gets the
    // inflated root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.view_login_method_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodPhoneNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoginMethodPhoneNumberBinding((BackgroundClipButton) rootView);
  }
}
