/*
 * Gives typed access to the views of a one-to-one chat header whose root is a ThreeColumnLayout: a
 * display name, a presence view, a profile picture, a settings icon, a Lottie wave animation and
 * four LoadingButton actions (here, join, knock, wave). bind looks up all nine children by ID in a
 * fixed order and returns a binding only when each is found. A missing child stops the search and
 * raises an exception naming that ID, so no field of a built binding is left null. Unlike the
 * group and club headers, no field here is the root itself; every field but rootView is a separate
 * child.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PresenceView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class ViewChatTopSectionSingleUserBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  /**
   * The four buttons share the LoadingButton type and are told apart only by the IDs bind uses for
   * them.
   */
  @NonNull
  public final LoadingButton hereButton;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final PresenceView presenceView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Found under the root like the other children; it is a separate view from waveButton, which has
   * its own ID.
   */
  @NonNull
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final LoadingButton waveButton;

  private ViewChatTopSectionSingleUserBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton hereButton,
      @NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
      @NonNull PresenceView presenceView,
      @NonNull BackgroundClipImageView profilePictureImageView, @NonNull ImageView settingsButton,
      @NonNull LottieAnimationView waveAnimation, @NonNull LoadingButton waveButton) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.hereButton = hereButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.presenceView = presenceView;
    this.profilePictureImageView = profilePictureImageView;
    this.settingsButton = settingsButton;
    this.waveAnimation = waveAnimation;
    this.waveButton = waveButton;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTopSectionSingleUserBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order listed, and a null result breaks to the code after this block
    // with id left at that lookup's ID. If both knock_button and wave_button are absent, only
    // knock_button is named, because it is checked first.
    missingId: {
      id = R.id.display_name_text_view;
      TextView displayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (displayNameTextView == null) {
        break missingId;
      }

      id = R.id.here_button;
      LoadingButton hereButton = ViewBindings.findChildViewById(rootView, id);
      if (hereButton == null) {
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

      id = R.id.presence_view;
      PresenceView presenceView = ViewBindings.findChildViewById(rootView, id);
      if (presenceView == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.wave_animation;
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ThreeColumnLayout throws ClassCastException instead of the missing-view exception.
      return new ViewChatTopSectionSingleUserBinding((ThreeColumnLayout) rootView,
          displayNameTextView, hereButton, joinButton, knockButton, presenceView,
          profilePictureImageView, settingsButton, waveAnimation, waveButton);
    }
    // The int ID held in id is converted to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
