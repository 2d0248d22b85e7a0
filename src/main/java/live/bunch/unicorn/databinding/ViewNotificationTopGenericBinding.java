/*
 * Binds a layout whose root is a TopNotificationLayout and exposes that same view through getRoot
 * and the topNotificationLayout field. inflate builds the tree without attaching it, attaches it
 * with addView if asked, and passes the root to bind, which only null-checks and casts.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.TopNotificationLayout;

public final class ViewNotificationTopGenericBinding implements ViewBinding {
  @NonNull
  private final TopNotificationLayout rootView;

  @NonNull
  public final TopNotificationLayout topNotificationLayout;

  private ViewNotificationTopGenericBinding(@NonNull TopNotificationLayout rootView,
      @NonNull TopNotificationLayout topNotificationLayout) {
    this.rootView = rootView;
    this.topNotificationLayout = topNotificationLayout;
  }

  @Override
  @NonNull
  public TopNotificationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationTopGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the TopNotificationLayout itself instead of parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_notification_top_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationTopGenericBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root not of this type throws ClassCastException.
    TopNotificationLayout topNotificationLayout = (TopNotificationLayout) rootView;

    return new ViewNotificationTopGenericBinding((TopNotificationLayout) rootView,
        topNotificationLayout);
  }
}
