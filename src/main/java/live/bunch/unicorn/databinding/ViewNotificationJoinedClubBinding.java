/*
 * Binds a layout made only of an InAppNotificationEmojiLayout root; getRoot and
 * topNotificationLayout both hand out that one view. inflate inflates, optionally attaches, and
 * delegates to bind, which checks for null and casts.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.app.view.InAppNotificationEmojiLayout;
import live.bunch.group.video.chat.party.games.R;

public final class ViewNotificationJoinedClubBinding implements ViewBinding {
  @NonNull
  private final InAppNotificationEmojiLayout rootView;

  @NonNull
  public final InAppNotificationEmojiLayout topNotificationLayout;

  private ViewNotificationJoinedClubBinding(
      @NonNull InAppNotificationEmojiLayout rootView,
      @NonNull InAppNotificationEmojiLayout topNotificationLayout) {
    this.rootView = rootView;
    this.topNotificationLayout = topNotificationLayout;
  }

  @Override
  @NonNull
  public InAppNotificationEmojiLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationJoinedClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's root and parent only contributes
    // layout params; the addView that follows does the attaching. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_notification_joined_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationJoinedClubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    InAppNotificationEmojiLayout topNotificationLayout = (InAppNotificationEmojiLayout) rootView;

    return new ViewNotificationJoinedClubBinding((InAppNotificationEmojiLayout) rootView,
        topNotificationLayout);
  }
}
