/*
 * Binds the club invite notification row, a ThreeColumnLayout root, to six typed child views: an
 * accept LoadingButton, two text views for the club, a dismiss ImageView, the inviter's picture
 * and the inviter's username. inflate creates the tree from the layout and hands its root to bind.
 * bind checks each child in a fixed order and builds the binding only when all six are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent ID.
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
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemClubInviteNotificationBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final TextView clubIcon;

  @NonNull
  public final TextView clubNameTextView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final BackgroundClipImageView inviterProfilePicture;

  @NonNull
  public final TextView inviterUsernameTextView;

  private AdapterItemClubInviteNotificationBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton acceptButton, @NonNull TextView clubIcon,
      @NonNull TextView clubNameTextView, @NonNull ImageView dismissButton,
      @NonNull BackgroundClipImageView inviterProfilePicture,
      @NonNull TextView inviterUsernameTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.clubIcon = clubIcon;
    this.clubNameTextView = clubNameTextView;
    this.dismissButton = dismissButton;
    this.inviterProfilePicture = inviterProfilePicture;
    this.inviterUsernameTextView = inviterUsernameTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubInviteNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated row is not attached here, so a parent such as a RecyclerView can add it later.
    // The parent is still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.adapter_item_club_invite_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubInviteNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, so only the first gap is reported. For example, if both
    // accept_button and club_icon are absent, the message names accept_button alone.
    missingId: {
      id = R.id.accept_button;
      LoadingButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.club_icon;
      // club_icon is found as a TextView, not an image, so callers fill it with text.
      TextView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_name_text_view;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.inviter_profile_picture;
      BackgroundClipImageView inviterProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (inviterProfilePicture == null) {
        break missingId;
      }

      id = R.id.inviter_username_text_view;
      TextView inviterUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviterUsernameTextView == null) {
        break missingId;
      }

      // rootView must be a ThreeColumnLayout for this cast to succeed. A root of any other type
      // throws ClassCastException even when all six children were found.
      return new AdapterItemClubInviteNotificationBinding((ThreeColumnLayout) rootView, acceptButton,
          clubIcon, clubNameTextView, dismissButton, inviterProfilePicture,
          inviterUsernameTextView);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing dismiss
    // button yields a message ending in id/dismiss_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
