/*
 * Binds a layout whose root is a MultilineNotificationLayout and exposes it twice, through getRoot
 * and as multilineNotificationLayout, both pointing to one view. bind does no child lookups; it
 * only rejects null and casts. inflate feeds its newly inflated root into bind after the optional
 * attach.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.MultilineNotificationLayout;

public final class ViewNotificationMultilineGenericBinding implements ViewBinding {
  @NonNull
  private final MultilineNotificationLayout rootView;

  @NonNull
  public final MultilineNotificationLayout multilineNotificationLayout;

  private ViewNotificationMultilineGenericBinding(@NonNull MultilineNotificationLayout rootView,
      @NonNull MultilineNotificationLayout multilineNotificationLayout) {
    this.rootView = rootView;
    this.multilineNotificationLayout = multilineNotificationLayout;
  }

  @Override
  @NonNull
  public MultilineNotificationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationMultilineGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root rather than parent, and that
    // root is what bind must receive. parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_multiline_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationMultilineGenericBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of the wrong class throws ClassCastException here.
    MultilineNotificationLayout multilineNotificationLayout = (MultilineNotificationLayout) rootView;

    return new ViewNotificationMultilineGenericBinding((MultilineNotificationLayout) rootView,
        multilineNotificationLayout);
  }
}
