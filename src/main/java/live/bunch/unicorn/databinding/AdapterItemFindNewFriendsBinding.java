/*
 * Binds the find-new-friends row, a ThreeColumnLayout holding a text view and a profile picture
 * view, either through inflate and then bind or through bind alone on an existing tree.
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
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemFindNewFriendsBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  /**
   * Called only from bind after both lookups succeed.
   */
  private AdapterItemFindNewFriendsBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView newTextView, @NonNull BackgroundClipImageView profilePictureImageView) {
    this.rootView = rootView;
    this.newTextView = newTextView;
    this.profilePictureImageView = profilePictureImageView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFindNewFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the row as the return value; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.adapter_item_find_new_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFindNewFriendsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The id is reassigned before each lookup so a break carries the missing one; if both views
    // are absent only new_text_view is reported.
    missingId: {
      id = R.id.new_text_view;
      TextView newTextView = ViewBindings.findChildViewById(rootView, id);
      if (newTextView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      // A root of any type other than ThreeColumnLayout fails this cast.
      return new AdapterItemFindNewFriendsBinding((ThreeColumnLayout) rootView, newTextView,
          profilePictureImageView);
    }
    // The thrown message names the resource, e.g. ending in profile_picture_image_view when that
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
