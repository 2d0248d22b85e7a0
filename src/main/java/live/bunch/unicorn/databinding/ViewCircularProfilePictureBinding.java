/*
 * Wraps a circular profile picture layout whose root is its only view, a BackgroundClipImageView,
 * so the binding holds only that root. The inflate overloads create the view from
 * R.layout.view_circular_profile_picture and pass it to bind, which checks for null and casts.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewCircularProfilePictureBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipImageView rootView;

  private ViewCircularProfilePictureBinding(@NonNull BackgroundClipImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircularProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the layout's root are not turned into layout
    // params and the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircularProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards; parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.view_circular_profile_picture, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircularProfilePictureBinding bind(@NonNull View rootView) {
    // Checked at runtime because @NonNull is only an annotation and does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no children to look up; a view of another type throws ClassCastException here.
    return new ViewCircularProfilePictureBinding((BackgroundClipImageView) rootView);
  }
}
