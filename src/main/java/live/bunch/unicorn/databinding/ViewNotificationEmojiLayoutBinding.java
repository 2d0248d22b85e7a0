/*
 * Binds the children of an emoji notification layout that is inflated straight into an existing
 * parent, so the binding's root is that parent. bind looks up six required children beneath it: an
 * action button, a divider, icon, message and title text views, and a selectable ConstraintLayout.
 * Lookups run in a fixed order, and the first missing id is reported in a thrown exception, so a
 * returned instance always has every field set.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class ViewNotificationEmojiLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when the binding is built through inflate it is the parent
   * ViewGroup, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout selectableContainer;

  @NonNull
  public final TextView titleTextView;

  private ViewNotificationEmojiLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatButton actionButton, @NonNull View divider,
      @NonNull TextView iconTextView, @NonNull TextView messageTextView,
      @NonNull ConstraintLayout selectableContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.iconTextView = iconTextView;
    this.messageTextView = messageTextView;
    this.selectableContainer = selectableContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate has no attach flag and requires parent, because the layout's views are added
    // directly to it; a null parent is rejected here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent, so bind is given parent and
    // searches for the six ids beneath it.
    inflater.inflate(R.layout.view_notification_emoji_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationEmojiLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_text_view;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.selectable_container;
      ConstraintLayout selectableContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectableContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView is stored uncast here, unlike bindings with a typed root, so any View is accepted
      // as the root.
      return new ViewNotificationEmojiLayoutBinding(rootView, actionButton, divider, iconTextView,
          messageTextView, selectableContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
