/*
 * Binds a suggested-friend row whose root is a ThreeColumnLayout, exposing an add button of type
 * LoadingButton, a dismiss ImageView, name and status labels and a profile picture. inflate builds
 * the row and bind resolves the five children by id in a fixed order, returning a binding only
 * when every one is found. The binding keeps no other state, so one instance maps to exactly one
 * row view.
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

public final class AdapterItemSuggestedFriendBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final LoadingButton addButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final TextView statusTextView;

  private AdapterItemSuggestedFriendBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull LoadingButton addButton, @NonNull ImageView dismissButton,
      @NonNull TextView displayNameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dismissButton = dismissButton;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSuggestedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate returns the row rather than parent. parent only
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_suggested_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSuggestedFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go add_button, dismiss_button, display_name_text_view, profile_picture_image_view,
    // status_text_view; with the last two both missing, the message names
    // profile_picture_image_view.
    missingId: {
      id = R.id.add_button;
      LoadingButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      // The dismiss button is declared as ImageView here, so any ImageView subclass under this id
      // satisfies the lookup.
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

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

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast to ThreeColumnLayout throws ClassCastException if the layout's root is
      // another type.
      return new AdapterItemSuggestedFriendBinding((ThreeColumnLayout) rootView, addButton,
          dismissButton, displayNameTextView, profilePictureImageView, statusTextView);
    }
    // id holds the failing lookup's resource, and getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
