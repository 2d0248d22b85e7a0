/*
 * Binds the multiline emoji notification layout's four TextViews, one of which holds the emoji, to
 * public final fields. inflate adds the layout to the caller's parent and hands that parent to
 * bind as the root. bind searches the four IDs in a fixed order and either returns a fully filled
 * binding or throws naming the first absent ID.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewNotificationMultilineEmojiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomTextView;

  /**
   * The emoji is shown in a TextView, so it is set as text like the other three fields.
   */
  @NonNull
  public final TextView emojiView;

  @NonNull
  public final TextView middleTextView;

  @NonNull
  public final TextView topTextView;

  private ViewNotificationMultilineEmojiBinding(@NonNull View rootView,
      @NonNull TextView bottomTextView, @NonNull TextView emojiView,
      @NonNull TextView middleTextView, @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.emojiView = emojiView;
    this.middleTextView = middleTextView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationMultilineEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This throws before any inflation happens, so a null parent leaves nothing half-built.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification_multiline_emoji, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationMultilineEmojiBinding bind(@NonNull View rootView) {
    int id;
    // The order is bottom_text_view, emoji_view, middle_text_View, top_text_view. A break at any
    // step skips the constructor, so a binding with a null field is never returned.
    missingId: {
      id = R.id.bottom_text_view;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      TextView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      // This uses the same middle_text_View ID, with its capital V, as the non-emoji multiline
      // binding. Each layout must declare it with that exact spelling.
      id = R.id.middle_text_View;
      TextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      return new ViewNotificationMultilineEmojiBinding(rootView, bottomTextView, emojiView,
          middleTextView, topTextView);
    }
    // getResourceName expands the numeric ID into its full resource name, so the exception message
    // reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
