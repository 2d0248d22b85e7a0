/*
 * Holds the views of one onboarding landing carousel page: a ConstraintLayout root with an
 * illustration FrameLayout, two image views and a title text view. inflate loads the layout
 * without attaching it, adds it to the parent if asked, and passes it to bind. bind searches under
 * the root for the four ids in a fixed order and stops at the first one missing, throwing with its
 * name. When all four are present, it returns a binding whose final fields reference those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class AdapterItemOnboardingLandingCarouselBinding implements ViewBinding {
  /**
   * The view given to bind, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView illustrationImageView;

  @NonNull
  public final FrameLayout illustrationLayout;

  @NonNull
  public final ImageView referringAppImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemOnboardingLandingCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView illustrationImageView, @NonNull FrameLayout illustrationLayout,
      @NonNull ImageView referringAppImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.illustrationImageView = illustrationImageView;
    this.illustrationLayout = illustrationLayout;
    this.referringAppImageView = referringAppImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOnboardingLandingCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.adapter_item_onboarding_landing_carousel, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOnboardingLandingCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Checks run illustration image, illustration layout, referring-app image, then title; the
      // first null result ends the block.
      id = R.id.illustration_image_view;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.illustration_layout;
      FrameLayout illustrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayout == null) {
        break missingId;
      }

      id = R.id.referring_app_image_view;
      ImageView referringAppImageView = ViewBindings.findChildViewById(rootView, id);
      if (referringAppImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdapterItemOnboardingLandingCarouselBinding((ConstraintLayout) rootView,
          illustrationImageView, illustrationLayout, referringAppImageView, titleTextView);
    }
    // Example: if only title_text_view is absent, the first three checks pass and id is
    // R.id.title_text_view when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
