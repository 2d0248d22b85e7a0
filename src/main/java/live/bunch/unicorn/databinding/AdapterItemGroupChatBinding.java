/*
 * Binds the group-chat row, which uses the same ids as the direct-chat row for delivery status,
 * timestamp, title, subtitle and unread badge but holds a ProfilePicturesGroupLayout in place of a
 * single picture view. Callers get it from inflate, which builds the tree from the layout
 * resource, or from bind on an existing tree; both end in the same id checks and ThreeColumnLayout
 * cast.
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
import live.bunch.palette.components.ProfilePicturesGroupLayout;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemGroupChatBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView deliveryStatusImageView;

  @NonNull
  public final TextView messageTimestampTextView;

  /**
   * Bound by id profile_pictures_container; a view of another class under that id would fail the
   * cast in bind.
   */
  @NonNull
  public final ProfilePicturesGroupLayout profilePicturesContainer;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unreadBadgeTextView;

  /**
   * Private; bind is the sole constructor caller.
   */
  private AdapterItemGroupChatBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView deliveryStatusImageView, @NonNull TextView messageTimestampTextView,
      @NonNull ProfilePicturesGroupLayout profilePicturesContainer,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull TextView unreadBadgeTextView) {
    this.rootView = rootView;
    this.deliveryStatusImageView = deliveryStatusImageView;
    this.messageTimestampTextView = messageTimestampTextView;
    this.profilePicturesContainer = profilePicturesContainer;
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
  public static AdapterItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached, so root is the row and
    // not parent.
    View root = inflater.inflate(R.layout.adapter_item_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGroupChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // A break jumps past the return to the error path with id holding the last id tried, which is
    // the missing one.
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

      id = R.id.profile_pictures_container;
      // Inferred cast: a view of another type with this id raises ClassCastException rather than
      // the missing-view exception.
      ProfilePicturesGroupLayout profilePicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesContainer == null) {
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

      // The cast assumes the layout root is a ThreeColumnLayout.
      return new AdapterItemGroupChatBinding((ThreeColumnLayout) rootView, deliveryStatusImageView,
          messageTimestampTextView, profilePicturesContainer, subtitleTextView, titleTextView,
          unreadBadgeTextView);
    }
    // Example: a layout lacking unread_badge_text_view passes the first five lookups and fails
    // with a message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
