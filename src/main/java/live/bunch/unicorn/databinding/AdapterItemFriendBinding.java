/*
 * Binds the friend row layout: a ThreeColumnLayout with a name label, presence indicator, profile
 * picture, a Lottie wave animation and four LoadingButtons for here, join, knock and wave. inflate
 * produces the view tree and bind resolves all eight children by id in field order, throwing on
 * the first absent one. All eight are required, so a layout that omits any of the buttons cannot
 * be bound with this class.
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

public final class AdapterItemFriendBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView displayNameTextView;

  /**
   * The four LoadingButton fields are separate views with distinct ids; this class only holds them
   * and sets no state on any.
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
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final LoadingButton waveButton;

  /**
   * Private constructor, reached only from bind with all eight views non-null.
   */
  private AdapterItemFriendBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView displayNameTextView, @NonNull LoadingButton hereButton,
      @NonNull LoadingButton joinButton, @NonNull LoadingButton knockButton,
      @NonNull PresenceView presenceView, @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull LottieAnimationView waveAnimation, @NonNull LoadingButton waveButton) {
    this.rootView = rootView;
    this.displayNameTextView = displayNameTextView;
    this.hereButton = hereButton;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.presenceView = presenceView;
    this.profilePictureImageView = profilePictureImageView;
    this.waveAnimation = waveAnimation;
    this.waveButton = waveButton;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_friend, parent, false);
    // Requires a non-null parent when true; addView appends the row as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemFriendBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so a row missing both join_button and wave_button reports
    // join_button, the earlier of the two.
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

      id = R.id.wave_animation;
      // The generic lookup is cast to LottieAnimationView on assignment, so a different view class
      // under wave_animation throws ClassCastException instead of reaching the null check.
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      // Only reached after all eight checks pass; the root must be a ThreeColumnLayout or this
      // cast throws.
      return new AdapterItemFriendBinding((ThreeColumnLayout) rootView, displayNameTextView,
          hereButton, joinButton, knockButton, presenceView, profilePictureImageView, waveAnimation,
          waveButton);
    }
    // Resolves the stored id to its resource name so the NullPointerException message identifies
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
