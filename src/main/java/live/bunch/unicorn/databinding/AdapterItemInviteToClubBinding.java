/*
 * Turns the adapter_item_invite_to_club layout into a holder for its ThreeColumnLayout root, a
 * profile picture, display name and username text views, and three LoadingButton views. inflate
 * produces the view tree and passes its root to bind. bind resolves all six children by ID, one
 * after another, and builds the holder only if every lookup succeeds. Each of the three buttons is
 * a separate required view, so a layout that drops any one of them makes bind throw.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemInviteToClubBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  /**
   * inviteButton, memberButton and sentButton all have the LoadingButton type, but they are
   * distinct views found under distinct IDs. Setting state on one does not touch the others.
   */
  @NonNull
  public final LoadingButton inviteButton;

  @NonNull
  public final LoadingButton memberButton;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final LoadingButton sentButton;

  @NonNull
  public final TextView usernameTextView;

  private AdapterItemInviteToClubBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton inviteButton,
      @NonNull LoadingButton memberButton, @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull LoadingButton sentButton, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.inviteButton = inviteButton;
    this.memberButton = memberButton;
    this.profilePictureImageView = profilePictureImageView;
    this.sentButton = sentButton;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemInviteToClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for its layout params but is not attached. The addView
    // below attaches it instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_invite_to_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemInviteToClubBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Example: if only username_text_view is absent, the first five lookups pass and id is left as
    // R.id.username_text_view. The five views found so far are then discarded when the exception
    // is thrown.
    missingId: {
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.invite_button;
      LoadingButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.member_button;
      LoadingButton memberButton = ViewBindings.findChildViewById(rootView, id);
      if (memberButton == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.sent_button;
      LoadingButton sentButton = ViewBindings.findChildViewById(rootView, id);
      if (sentButton == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ThreeColumnLayout. Any other root type raises a
      // ClassCastException here, after all six child lookups have already passed.
      return new AdapterItemInviteToClubBinding((ThreeColumnLayout) rootView, displayNameTextView,
          inviteButton, memberButton, profilePictureImageView, sentButton, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
