/*
 * Binds one row of the club chat list: a ThreeColumnLayout root with an emoji TextView for the
 * club logo, an ImageView for delivery status, and TextViews for the message timestamp, subtitle,
 * title and unread badge. inflate creates the row, optionally attaches it, then hands it to bind.
 * bind resolves the six children one by one in that order and returns a binding only when all are
 * present. The first absent id stops the search and is named in a NullPointerException.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemClubChatBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView clubLogoEmojiView;

  @NonNull
  public final ImageView deliveryStatusImageView;

  @NonNull
  public final TextView messageTimestampTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadBadgeTextView;

  private AdapterItemClubChatBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView clubLogoEmojiView, @NonNull ImageView deliveryStatusImageView,
      @NonNull TextView messageTimestampTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView unreadBadgeTextView) {
    this.rootView = rootView;
    this.clubLogoEmojiView = clubLogoEmojiView;
    this.deliveryStatusImageView = deliveryStatusImageView;
    this.messageTimestampTextView = messageTimestampTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.unreadBadgeTextView = unreadBadgeTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout's root take layout parameters suited to the
    // parent's type without being attached. Attachment, if wanted, happens through addView, so the
    // inflated root and not the parent reaches bind.
    View root = inflater.inflate(R.layout.adapter_item_club_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. If, say,
    // only unread_badge_text_view is absent, the first five lookups succeed and the message names
    // unread_badge_text_view.
    missingId: {
      id = R.id.club_logo_emoji_view;
      TextView clubLogoEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (clubLogoEmojiView == null) {
        break missingId;
      }

      id = R.id.delivery_status_image_view;
      ImageView deliveryStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatusImageView == null) {
        break missingId;
      }

      id = R.id.message_timestamp_text_view;
      TextView messageTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestampTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unread_badge_text_view;
      TextView unreadBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadgeTextView == null) {
        break missingId;
      }

      // Constructor arguments follow field order. All six are non-null here, which is what the
      // @NonNull fields promise to callers.
      return new AdapterItemClubChatBinding((ThreeColumnLayout) rootView, clubLogoEmojiView,
          deliveryStatusImageView, messageTimestampTextView, subtitleTextView, titleTextView,
          unreadBadgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
