/*
 * Binds a layout whose root is a MultilineNotificationEmojiLayout and gives callers that view both
 * through getRoot and as the multilineNotificationEmojiLayout field, which are one object. inflate
 * creates the tree, using parent only for layout params. It adds the tree to parent on request and
 * passes it to bind, which does no child lookups.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.MultilineNotificationEmojiLayout;

public final class ViewNotificationMultilineEmojiGenericBinding implements ViewBinding {
  @NonNull
  private final MultilineNotificationEmojiLayout rootView;

  @NonNull
  public final MultilineNotificationEmojiLayout multilineNotificationEmojiLayout;

  private ViewNotificationMultilineEmojiGenericBinding(
      @NonNull MultilineNotificationEmojiLayout rootView,
      @NonNull MultilineNotificationEmojiLayout multilineNotificationEmojiLayout) {
    this.rootView = rootView;
    this.multilineNotificationEmojiLayout = multilineNotificationEmojiLayout;
  }

  @Override
  @NonNull
  public MultilineNotificationEmojiLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationMultilineEmojiGenericBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_multiline_emoji_generic, parent, false);
    // addView needs a non-null parent; passing null with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationMultilineEmojiGenericBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice to the same type. A root of another class throws ClassCastException,
    // and a null root never reaches this line because of the check above.
    MultilineNotificationEmojiLayout multilineNotificationEmojiLayout = (MultilineNotificationEmojiLayout) rootView;

    return new ViewNotificationMultilineEmojiGenericBinding((MultilineNotificationEmojiLayout) rootView,
        multilineNotificationEmojiLayout);
  }
}
