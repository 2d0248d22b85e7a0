/*
 * Binds a contact row, a ThreeColumnLayout root, to a display name TextView, an invite
 * LoadingButton and a profile picture BackgroundClipImageView. inflate creates the tree and passes
 * the root to bind. bind looks up all three in turn and returns a binding only when each is
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class AdapterItemContactBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final LoadingButton inviteButton;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private AdapterItemContactBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton inviteButton,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.inviteButton = inviteButton;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent can supply layout params while callers decide
    // whether it is added.
    View root = inflater.inflate(R.layout.adapter_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ID names are also used by other row layouts, but the lookup searches only under this
      // rootView, so matches elsewhere do not interfere.
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      // If display_name_text_view was absent, the block has already exited above, so this lookup
      // and the ones after it never run.
      id = R.id.invite_button;
      LoadingButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The cast assumes a ThreeColumnLayout root; a differently typed root throws
      // ClassCastException even when all three children were found.
      return new AdapterItemContactBinding((ThreeColumnLayout) rootView, displayNameTextView,
          inviteButton, profilePictureImageView);
    }
    // The integer id is turned into its package:type/entry resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
