/*
 * Binds a channel-list item's foreground layout, whose root is a ConstraintLayout, to final fields
 * for an avatar, text labels for name, last message and time, a status image, a mute icon and an
 * unread badge. The bind method finds each child by ID in a fixed order and builds the binding
 * through the private constructor only after all seven are found. The first missing child ends the
 * search and raises a NullPointerException that names that child's resource ID.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.avatar.AvatarView;

public final class StreamUiChannelListItemForegroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView channelNameLabel;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than a looked-up
   * child.
   */
  @NonNull
  public final ConstraintLayout foregroundView;

  @NonNull
  public final TextView lastMessageLabel;

  @NonNull
  public final TextView lastMessageTimeLabel;

  @NonNull
  public final ImageView messageStatusImageView;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final TextView unreadCountBadge;

  private StreamUiChannelListItemForegroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView channelNameLabel,
      @NonNull ConstraintLayout foregroundView, @NonNull TextView lastMessageLabel,
      @NonNull TextView lastMessageTimeLabel, @NonNull ImageView messageStatusImageView,
      @NonNull ImageView muteIcon, @NonNull TextView unreadCountBadge) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.channelNameLabel = channelNameLabel;
    this.foregroundView = foregroundView;
    this.lastMessageLabel = lastMessageLabel;
    this.lastMessageTimeLabel = lastMessageTimeLabel;
    this.messageStatusImageView = messageStatusImageView;
    this.muteIcon = muteIcon;
    this.unreadCountBadge = unreadCountBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiChannelListItemForegroundViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child ID, reported if that child is missing.
    int id;
    missingId: {
      // Lookups stop at the first missing child. If both muteIcon and unreadCountBadge are absent,
      // id still holds muteIcon's ID and the error names only muteIcon.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.channelNameLabel;
      TextView channelNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelNameLabel == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before lastMessageLabel and the children after it are checked.
      ConstraintLayout foregroundView = (ConstraintLayout) rootView;

      id = R.id.lastMessageLabel;
      TextView lastMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageLabel == null) {
        break missingId;
      }

      id = R.id.lastMessageTimeLabel;
      TextView lastMessageTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTimeLabel == null) {
        break missingId;
      }

      id = R.id.messageStatusImageView;
      ImageView messageStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusImageView == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.unreadCountBadge;
      TextView unreadCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountBadge == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as foregroundView.
      return new StreamUiChannelListItemForegroundViewBinding((ConstraintLayout) rootView,
          avatarView, channelNameLabel, foregroundView, lastMessageLabel, lastMessageTimeLabel,
          messageStatusImageView, muteIcon, unreadCountBadge);
    }
    // getResourceName converts the numeric ID into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
