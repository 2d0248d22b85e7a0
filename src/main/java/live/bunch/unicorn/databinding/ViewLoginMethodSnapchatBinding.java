/*
 * Gives typed access to the root of the view_login_method_snapchat layout, a BackgroundClipButton
 * with no looked-up children. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both hand the result to bind for the null
 * check and cast.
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

public final class ViewLoginMethodSnapchatBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipButton rootView;

  private ViewLoginMethodSnapchatBinding(@NonNull BackgroundClipButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodSnapchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodSnapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_method_snapchat, parent, false);
    // With attachToParent true but a null parent, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodSnapchatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoginMethodSnapchatBinding((BackgroundClipButton) rootView);
  }
}
