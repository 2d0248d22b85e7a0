/*
 * Binds one inflated item_club_member row: the name text, profile picture, wave animation, three
 * loading buttons for join, knock and wave, and a three-dot button. Inflating always goes through
 * bind. bind looks up all seven children once, in a fixed order, and hands them to the private
 * constructor, so every public field is set and non-null in any returned binding. Each found view
 * is assigned to its declared type, so a layout view whose class does not match its field fails
 * with ClassCastException at that assignment.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.LoadingButton;

/**
 * The list row of layout/item_club_member: picture, name, the wave animation, the join, knock and
 * wave buttons and the three-dot button.
 */
public final class ItemClubMemberBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it is given to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final BackgroundClipImageView profilePictureImageView;

  @NonNull
  public final LottieAnimationView waveAnimation;

  @NonNull
  public final LoadingButton joinButton;

  @NonNull
  public final LoadingButton knockButton;

  @NonNull
  public final LoadingButton waveButton;

  @NonNull
  public final BackgroundClipImageView threeDotButton;

  /**
   * Private; only bind calls it, once each of the seven lookups has returned a non-null view.
   */
  private ItemClubMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull BackgroundClipImageView profilePictureImageView,
      @NonNull LottieAnimationView waveAnimation, @NonNull LoadingButton joinButton,
      @NonNull LoadingButton knockButton, @NonNull LoadingButton waveButton,
      @NonNull BackgroundClipImageView threeDotButton) {
    this.rootView = rootView;
    this.name = name;
    this.profilePictureImageView = profilePictureImageView;
    this.waveAnimation = waveAnimation;
    this.joinButton = joinButton;
    this.knockButton = knockButton;
    this.waveButton = waveButton;
    this.threeDotButton = threeDotButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the row comes back detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout params. The addView below
    // does the attaching, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_club_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubMemberBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Lookup order is name, profile_picture_image_view, wave_animation, join_button, knock_button,
    // wave_button, three_dot_button. If only knock_button and three_dot_button are missing, id
    // holds knock_button when the block exits, the remaining lookups are skipped, and only
    // knock_button appears in the error.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_picture_image_view;
      BackgroundClipImageView profilePictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureImageView == null) {
        break missingId;
      }

      id = R.id.wave_animation;
      LottieAnimationView waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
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

      id = R.id.wave_button;
      LoadingButton waveButton = ViewBindings.findChildViewById(rootView, id);
      if (waveButton == null) {
        break missingId;
      }

      id = R.id.three_dot_button;
      BackgroundClipImageView threeDotButton = ViewBindings.findChildViewById(rootView, id);
      if (threeDotButton == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root cast is the last check that can
      // fail.
      return new ItemClubMemberBinding((ConstraintLayout) rootView, name, profilePictureImageView,
          waveAnimation, joinButton, knockButton, waveButton, threeDotButton);
    }
    // getResourceName maps the id of the first missing child to its package:id/entry name, so the
    // exception text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
