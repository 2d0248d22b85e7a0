/*
 * Wraps the bottom_sheet_follow_friends layout so callers get typed handles to its nine child
 * views instead of repeated id lookups. Either inflate overload creates the view tree and then
 * passes its root to bind, which resolves every child in a fixed order and builds the object only
 * when all of them are found. The instance holds no state beyond these final references, so it
 * stays tied to the one view tree it was bound to.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class BottomSheetFollowFriendsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as BottomSheetLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final LinearLayout moduleFrame;

  @NonNull
  public final Button pendingKnockButton;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final BackgroundClipImageView spaceLogoImageView;

  @NonNull
  public final TextView spaceNameTextView;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind and every field is non-null by construction.
   */
  private BottomSheetFollowFriendsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton joinButton,
      @NonNull LoadingButton knockButton, @NonNull LinearLayout moduleFrame,
      @NonNull Button pendingKnockButton,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull BackgroundClipImageView spaceLogoImageView, @NonNull TextView spaceNameTextView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.moduleFrame = moduleFrame;
    this.pendingKnockButton = pendingKnockButton;
    this.profilePictureImageView = profilePictureImageView;
    this.spaceLogoImageView = spaceLogoImageView;
    this.spaceNameTextView = spaceNameTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with a null parent the root gets no layout params from a
   * container, and nothing is attached.
   */
  @NonNull
  public static BottomSheetFollowFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFollowFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params to the root while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_follow_friends, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFollowFriendsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
    // each id must sit below the root.
    missingId: {
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.join_button;
      LoadingButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.knock_button;
      LoadingButton knockButton = ViewBindings.findChildViewById(rootView, id);
      if (knockButton == null) {
        break missingId;
      }

      id = R.id.module_frame;
      LinearLayout moduleFrame = ViewBindings.findChildViewById(rootView, id);
      if (moduleFrame == null) {
        break missingId;
      }

      id = R.id.pending_knock_button;
      Button pendingKnockButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingKnockButton == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.space_logo_image_view;
      BackgroundClipImageView spaceLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (spaceLogoImageView == null) {
        break missingId;
      }

      id = R.id.space_name_text_view;
      TextView spaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BottomSheetLayout, even when all nine
      // children were found.
      return new BottomSheetFollowFriendsBinding((BottomSheetLayout) rootView, displayNameTextView,
          joinButton, knockButton, moduleFrame, pendingKnockButton, profilePictureImageView,
          spaceLogoImageView, spaceNameTextView, title);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, if
    // join_button is absent, id is R.id.join_button and the message ends with the resource name
    // for id/join_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
