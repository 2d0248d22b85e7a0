/*
 * Wraps a layout with a LinearLayout root and no bound children, so the binding gives callers only
 * the root. inflate builds it and optionally adds it to parent, and bind checks that the root is
 * non-null and casts it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;

public final class ViewNotificationNetworkDisconnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewNotificationNetworkDisconnectedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationNetworkDisconnectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the LinearLayout itself; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_network_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationNetworkDisconnectedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ViewNotificationNetworkDisconnectedBinding((LinearLayout) rootView);
  }
}
