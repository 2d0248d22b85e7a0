/*
 * Exposes the views of an invite notification item under a ThreeColumnLayout root: an accept
 * button, a dismiss image, two text views and a profile picture. inflate creates the tree from the
 * layout resource and calls bind, which resolves the five children in declaration order. The first
 * missing child stops the lookups and is reported as an exception naming its id, so a returned
 * instance has all five fields set.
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

public final class AdapterItemPartyNotificationModuleInviteBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton acceptButton;

  /**
   * Typed as a plain ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final TextView mutualFriendsOrUsernameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private AdapterItemPartyNotificationModuleInviteBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton acceptButton, @NonNull ImageView dismissButton,
      @NonNull TextView displayNameTextView, @NonNull TextView mutualFriendsOrUsernameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dismissButton = dismissButton;
    this.displayNameTextView = displayNameTextView;
    this.mutualFriendsOrUsernameTextView = mutualFriendsOrUsernameTextView;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPartyNotificationModuleInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and then attached by a separate addView call. The root is
    // added to the parent only when attachToParent is true, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_item_party_notification_module_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPartyNotificationModuleInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id left in place identifies
    // the missing child.
    missingId: {
      id = R.id.accept_button;
      LoadingButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView. For example, a layout without this
      // id leaves mutualFriendsOrUsernameTextView null and jumps to the error with id set to this
      // resource.
      id = R.id.mutual_friends_or_username_text_view;
      TextView mutualFriendsOrUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mutualFriendsOrUsernameTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // The inflated root must be a ThreeColumnLayout. Any other root type fails here with
      // ClassCastException.
      return new AdapterItemPartyNotificationModuleInviteBinding((ThreeColumnLayout) rootView,
          acceptButton, dismissButton, displayNameTextView, mutualFriendsOrUsernameTextView,
          profilePictureImageView);
    }
    // The resulting NullPointerException names the resource entry, not the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
