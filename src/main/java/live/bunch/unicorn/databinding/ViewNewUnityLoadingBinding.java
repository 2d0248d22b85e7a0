/*
 * Binds an already inflated tree, which callers pass in because there is no inflate method here,
 * to five required children under a ConstraintLayout root: an image view, two text views, a plain
 * background view and a StarsAnimationView. bind looks them up in a fixed order. It either returns
 * a fully populated immutable instance or throws an exception naming the first id it could not
 * find.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.StarsAnimationView;
import live.bunch.group.video.chat.party.games.R;

public final class ViewNewUnityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cubeImageView;

  @NonNull
  public final TextView detailedStatusTextView;

  @NonNull
  public final View gradientBackground;

  @NonNull
  public final StarsAnimationView starsAnimationView;

  @NonNull
  public final TextView statusTextView;

  private ViewNewUnityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cubeImageView, @NonNull TextView detailedStatusTextView,
      @NonNull View gradientBackground, @NonNull StarsAnimationView starsAnimationView,
      @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.cubeImageView = cubeImageView;
    this.detailedStatusTextView = detailedStatusTextView;
    this.gradientBackground = gradientBackground;
    this.starsAnimationView = starsAnimationView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewUnityLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out of the labeled block, skipping
    // later lookups and the constructor. For example, if cube_image_view is found but
    // detailed_status_text_view is not, id still holds that second id when control reaches the
    // throw.
    missingId: {
      id = R.id.cube_image_view;
      ImageView cubeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cubeImageView == null) {
        break missingId;
      }

      id = R.id.detailed_status_text_view;
      TextView detailedStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailedStatusTextView == null) {
        break missingId;
      }

      id = R.id.gradient_background;
      View gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.stars_animation_view;
      StarsAnimationView starsAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (starsAnimationView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the passed view is not a ConstraintLayout,
      // even though every child was found.
      return new ViewNewUnityLoadingBinding((ConstraintLayout) rootView, cubeImageView,
          detailedStatusTextView, gradientBackground, starsAnimationView, statusTextView);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
