/*
 * Binds a layout with a LinearLayout root and three required children: display-name and username
 * text views and a BackgroundClipImageView for the profile picture. inflate creates the tree and
 * hands it to bind, which resolves the children in a fixed order. bind either returns an instance
 * holding all three or throws an exception naming the first missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewPartyModalParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final TextView usernameTextView;

  private ViewPartyModalParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayNameTextView,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.profilePictureImageView = profilePictureImageView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartyModalParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the LinearLayout root while parent still shapes its layout
    // params; attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_party_modal_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyModalParticipantBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Order matters only for error reporting. If profile_picture_image_view is absent,
    // display_name_text_view is found first, the break leaves id set to
    // profile_picture_image_view, and username_text_view is never looked up.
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

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new ViewPartyModalParticipantBinding((LinearLayout) rootView, displayNameTextView,
          profilePictureImageView, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
