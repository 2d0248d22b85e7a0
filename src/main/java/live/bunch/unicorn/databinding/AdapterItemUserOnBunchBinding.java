/*
 * Gives typed access to the views of the user-on-Bunch row: an add button, a display name text, a
 * mutual friends or username text and a profile picture. inflate creates the tree and then
 * delegates to bind; a caller with an existing root can call bind directly. bind resolves all four
 * children and fails fast if any is absent. The root is a ThreeColumnLayout, and getRoot hands
 * back that same instance.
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

public final class AdapterItemUserOnBunchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ThreeColumnLayout.
   */
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton addButton;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final TextView mutualFriendsOrUsernameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  private AdapterItemUserOnBunchBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton addButton, @NonNull TextView displayNameTextView,
      @NonNull TextView mutualFriendsOrUsernameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.addButton = addButton;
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
  public static AdapterItemUserOnBunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true, then added with addView. A
    // null parent with true therefore throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_item_user_on_bunch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemUserOnBunchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id still holds that lookup's
    // value when control leaves this block.
    missingId: {
      id = R.id.add_button;
      LoadingButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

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

      return new AdapterItemUserOnBunchBinding((ThreeColumnLayout) rootView, addButton,
          displayNameTextView, mutualFriendsOrUsernameTextView, profilePictureImageView);
    }
    // Converts the numeric id into its resource name, such as the entry for add_button when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
