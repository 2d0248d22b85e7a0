/*
 * Turns the adapter_item_here_now_user layout into a holder with typed fields for its
 * ThreeColumnLayout root, a display name text view, a profile picture and a three-dot button.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by ID and
 * returns the holder only when all three are found. The fields are final and set once in the
 * private constructor, so a holder stays tied to the one view tree it was built from.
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

public final class AdapterItemHereNowUserBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final BackgroundClipImageView threeDotButton;

  private AdapterItemHereNowUserBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull BackgroundClipImageView threeDotButton) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.threeDotButton = threeDotButton;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHereNowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false still gives the root layout params
    // that fit parent, without adding it. The explicit addView below is the only attach, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_here_now_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHereNowUserBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first view found
    // missing. The checks run in field order: if the picture and the button are both absent, the
    // exception names profile_picture_image_view.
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

      id = R.id.three_dot_button;
      BackgroundClipImageView threeDotButton = ViewBindings.findChildViewById(rootView, id);
      if (threeDotButton == null) {
        break missingId;
      }

      return new AdapterItemHereNowUserBinding((ThreeColumnLayout) rootView, displayNameTextView,
          profilePictureImageView, threeDotButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
