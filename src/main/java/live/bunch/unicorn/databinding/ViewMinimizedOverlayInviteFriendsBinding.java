/*
 * Wraps the view_minimized_overlay_invite_friends layout, rooted in a BackgroundClipLinearLayout,
 * in a ViewBinding. Unlike the login-method bindings, there is only the three-argument inflate, so
 * callers always state a parent (possibly null) and whether to attach. The result goes through
 * bind, which null-checks and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.palette.components.BackgroundClipLinearLayout;
import live.bunch.unicorn.R;

public final class ViewMinimizedOverlayInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipLinearLayout rootView;

  private ViewMinimizedOverlayInviteFriendsBinding(
      @NonNull BackgroundClipLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BackgroundClipLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinimizedOverlayInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. With a null parent, the root's layout
    // attributes are dropped until a container supplies params.
    View root = inflater.inflate(R.layout.view_minimized_overlay_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinimizedOverlayInviteFriendsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMinimizedOverlayInviteFriendsBinding((BackgroundClipLinearLayout) rootView);
  }
}
