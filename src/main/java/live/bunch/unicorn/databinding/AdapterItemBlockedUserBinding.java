/*
 * Binds the blocked user row: a ThreeColumnLayout root with display name and username TextViews, a
 * BackgroundClipImageView profile picture and a LoadingButton to unblock. inflate creates the row,
 * optionally attaches it, then calls bind. bind looks up the four children in this order: display
 * name, profile picture, unblock button, username. The first missing one ends the search and is
 * named in a thrown NullPointerException; when all four are present, the binding holds each of
 * them.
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

public final class AdapterItemBlockedUserBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final LoadingButton unblockButton;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private, so every instance comes from bind after all four children have been found.
   */
  private AdapterItemBlockedUserBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull LoadingButton unblockButton, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.unblockButton = unblockButton;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBlockedUserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup. id is overwritten before each
    // lookup, so on a break it names exactly the view that came back null. Example: if the display
    // name and profile picture are found but unblock_button is not, the block breaks with id set
    // to R.id.unblock_button, and username_text_view is never looked up.
    missingId: {
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.unblock_button;
      LoadingButton unblockButton = ViewBindings.findChildViewById(rootView, id);
      if (unblockButton == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new AdapterItemBlockedUserBinding((ThreeColumnLayout) rootView, displayNameTextView,
          profilePictureImageView, unblockButton, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
