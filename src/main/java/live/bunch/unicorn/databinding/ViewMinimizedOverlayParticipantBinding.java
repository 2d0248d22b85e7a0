/*
 * Gives typed access to one participant tile of the minimized overlay, a BackgroundClipView root
 * holding a display name, a profile picture, a video container, a video-obscuring view and two
 * FrameLayouts for the speaking outline and the loading spinner. inflate creates the tile from
 * R.layout.view_minimized_overlay_participant, attaches it when asked and delegates to bind. bind
 * looks up the six children by ID in a fixed order and returns a binding only when each is found;
 * the first missing one stops the search and is reported by name. Since the overlay binding
 * exposes a LinearLayout of participants, tiles may be added there through the attachToParent
 * path.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.BackgroundClipView;
import live.bunch.app.view.MinimizedOverlayVideoObscuring;
import live.bunch.group.video.chat.party.games.R;

public final class ViewMinimizedOverlayParticipantBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipView rootView;

  @NonNull
  public final TextView displayNameTextView;

  /**
   * isSpeakingOutline, loadingSpinner and videoContainer share the FrameLayout type and differ
   * only by the IDs bind uses for them.
   */
  @NonNull
  public final FrameLayout isSpeakingOutline;

  @NonNull
  public final FrameLayout loadingSpinner;

  @NonNull
  public final ImageView profilePictureImageView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Found under the root with the other children and typed as MinimizedOverlayVideoObscuring, so
   * callers can use its own methods without a cast.
   */
  @NonNull
  public final MinimizedOverlayVideoObscuring videoObscuringView;

  private ViewMinimizedOverlayParticipantBinding(@NonNull BackgroundClipView rootView,
      @NonNull TextView displayNameTextView, @NonNull FrameLayout isSpeakingOutline,
      @NonNull FrameLayout loadingSpinner, @NonNull ImageView profilePictureImageView,
      @NonNull FrameLayout videoContainer,
      @NonNull MinimizedOverlayVideoObscuring videoObscuringView) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.isSpeakingOutline = isSpeakingOutline;
    this.loadingSpinner = loadingSpinner;
    this.profilePictureImageView = profilePictureImageView;
    this.videoContainer = videoContainer;
    this.videoObscuringView = videoObscuringView;
  }

  @Override
  @NonNull
  public BackgroundClipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinimizedOverlayParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies the layout params for the tile's root.
    View root = inflater.inflate(R.layout.view_minimized_overlay_participant, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMinimizedOverlayParticipantBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each null result jumps to the exception code after this block with id holding the failing
    // ID. If both the loading spinner and the video container are missing, only loading_spinner is
    // named, because it is checked first.
    missingId: {
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.is_speaking_outline;
      FrameLayout isSpeakingOutline = ViewBindings.findChildViewById(rootView, id);
      if (isSpeakingOutline == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      FrameLayout loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      ImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_obscuring_view;
      MinimizedOverlayVideoObscuring videoObscuringView = ViewBindings.findChildViewById(rootView, id);
      if (videoObscuringView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new ViewMinimizedOverlayParticipantBinding((BackgroundClipView) rootView,
          displayNameTextView, isSpeakingOutline, loadingSpinner, profilePictureImageView,
          videoContainer, videoObscuringView);
    }
    // Turns the failing int ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
