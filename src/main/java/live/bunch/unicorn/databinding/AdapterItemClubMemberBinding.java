/*
 * Binds the club member row, a ThreeColumnLayout root, to nine typed child views. These are a
 * display name, four LoadingButtons (here, join, knock, wave), a presence indicator, two
 * BackgroundClipImageViews for the profile picture and the three-dot button, and a Lottie wave
 * animation. inflate creates the tree from the layout and passes its root to bind. bind resolves
 * every child by ID in declaration order and returns a binding only if all nine exist. The first
 * missing one ends the lookup with a NullPointerException that names its resource.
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

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;
import live.bunch.palette.components.PresenceView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemClubMemberBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  @NonNull
  public final LoadingButton hereButton;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  /**
   * Every field is required: bind never constructs this object with any of these views absent.
   */
  @NonNull
  public final PresenceView presenceView;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  /**
   * The three-dot button is a BackgroundClipImageView, not a Button, so click handling is attached
   * to an image view.
   */
  @NonNull
  public final BackgroundClipImageView threeDotButton;

  @NonNull
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final LoadingButton waveButton;

  private AdapterItemClubMemberBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton hereButton,
      @NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
      @NonNull PresenceView presenceView,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull BackgroundClipImageView threeDotButton,
      @NonNull LottieAnimationView waveAnimation, @NonNull LoadingButton waveButton) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.hereButton = hereButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.presenceView = presenceView;
    this.profilePictureImageView = profilePictureImageView;
    this.threeDotButton = threeDotButton;
    this.waveAnimation = waveAnimation;
    this.waveButton = waveButton;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so its parent can decide when to add it. Supplying parent still
    // gives it the right layout params type.
    View root = inflater.inflate(R.layout.adapter_item_club_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubMemberBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked one by one; a layout lacking both wave_animation and wave_button reports
    // wave_animation, since it is checked first.
    missingId: {
      id = R.id.display_name_text_view;
      // findChildViewById searches the root's children rather than matching the root itself.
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

      id = R.id.three_dot_button;
      BackgroundClipImageView threeDotButton = ViewBindings.findChildViewById(rootView, id);
      if (threeDotButton == null) {
        break missingId;
      }

      id = R.id.wave_animation;
      // The animation view is looked up like the buttons, so a layout without it fails binding
      // even though only the wave button may trigger it.
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // The cast requires a ThreeColumnLayout root; any other root type throws ClassCastException
      // after all lookups succeed.
      return new AdapterItemClubMemberBinding((ThreeColumnLayout) rootView, displayNameTextView,
          hereButton, joinButton, knockButton, presenceView, profilePictureImageView, threeDotButton,
          waveAnimation, waveButton);
    }
    // id still holds the ID whose lookup failed, which is turned into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
