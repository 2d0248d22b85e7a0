/*
 * Wraps an add-friend-by-username row whose root is a ThreeColumnLayout holding a username text
 * and a profile picture image. inflate builds the layout and delegates to bind. bind finds the two
 * children by id, casts the root and returns the binding, or throws naming the first missing id.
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

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;
import live.bunch.unicorn.R;

public final class AdapterItemAddFriendByUsernameBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView myUsernameText;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  /**
   * The constructor is private; bind is its only caller and passes views it has already checked
   * for null.
   */
  private AdapterItemAddFriendByUsernameBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView myUsernameText,
      @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.myUsernameText = myUsernameText;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAddFriendByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. The
    // attachToParent branch adds the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_add_friend_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAddFriendByUsernameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my_username_text;
      TextView myUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (myUsernameText == null) {
        break missingId;
      }

      // Reached only when my_username_text was found; if both views are missing, the message names
      // my_username_text.
      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // This throws a ClassCastException if the root is not a ThreeColumnLayout.
      return new AdapterItemAddFriendByUsernameBinding((ThreeColumnLayout) rootView,
          myUsernameText, profilePictureImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
