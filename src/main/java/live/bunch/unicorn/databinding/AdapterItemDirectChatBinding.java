/*
 * Wraps the direct-chat row layout in typed references to its six child views. inflate turns the
 * layout resource into a view tree and passes it to bind, which looks up each child by id, fails
 * on the first one not found and casts the root to ThreeColumnLayout. Instances hold only these
 * final references, so each binding stays tied to the one view tree it was built from.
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
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemDirectChatBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView deliveryStatusImageView;

  @NonNull
  public final TextView messageTimestampTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadBadgeTextView;

  /**
   * Private, so a binding exists only after bind has found every view, which is what lets the
   * NonNull fields hold.
   */
  private AdapterItemDirectChatBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView deliveryStatusImageView, @NonNull TextView messageTimestampTextView,
      @NonNull BackgroundClipImageView profilePictureImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView unreadBadgeTextView) {
    this.rootView = rootView;
    this.deliveryStatusImageView = deliveryStatusImageView;
    this.messageTimestampTextView = messageTimestampTextView;
    this.profilePictureImageView = profilePictureImageView;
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
  public static AdapterItemDirectChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the row itself; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_item_direct_chat, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDirectChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing view
    // and the later ones go unchecked.
    missingId: {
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

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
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

      // Throws ClassCastException if the layout's root element is not a ThreeColumnLayout.
      return new AdapterItemDirectChatBinding((ThreeColumnLayout) rootView, deliveryStatusImageView,
          messageTimestampTextView, profilePictureImageView, subtitleTextView, titleTextView,
          unreadBadgeTextView);
    }
    // getResourceName yields the package:type/entry name, so a missing title view is reported by
    // its title_text_view entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
