/*
 * Binds the fragment_onboarding_age layout, whose FrameLayout root contains an age edit text, an
 * input layout, a continue button, a logo and a main LinearLayout. inflate builds the tree, and
 * bind checks the five IDs in order. bind returns a binding only when all five are present;
 * otherwise it throws NullPointerException with the first missing resource name.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.unicorn.R;

public final class FragmentOnboardingAgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BunchEditText ageEditText;

  @NonNull
  public final BunchInputLayout ageFieldLayout;

  @NonNull
  public final BackgroundClipButton continueButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  /**
   * Only stores references; all checking happens in bind, which is the only caller.
   */
  private FragmentOnboardingAgeBinding(@NonNull FrameLayout rootView,
      @NonNull BunchEditText ageEditText, @NonNull BunchInputLayout ageFieldLayout,
      @NonNull BackgroundClipButton continueButton, @NonNull ImageView logoImageView,
      @NonNull LinearLayout mainLinearLayout) {
    this.rootView = rootView;
    this.ageEditText = ageEditText;
    this.ageFieldLayout = ageFieldLayout;
    this.continueButton = continueButton;
    this.logoImageView = logoImageView;
    this.mainLinearLayout = mainLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means bind always gets the inflated
    // FrameLayout; inflating with attach set to true would return the parent instead and break the
    // cast in bind.
    View root = inflater.inflate(R.layout.fragment_onboarding_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, so if both age_edit_text and continue_button are missing, the
      // error names age_edit_text and continue_button is never checked.
      id = R.id.age_edit_text;
      BunchEditText ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.age_field_layout;
      BunchInputLayout ageFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageFieldLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      BackgroundClipButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // main_linear_layout is looked up like any other child, not as the root; the root itself is
      // a FrameLayout held only in rootView.
      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      return new FragmentOnboardingAgeBinding((FrameLayout) rootView, ageEditText, ageFieldLayout,
          continueButton, logoImageView, mainLinearLayout);
    }
    // The failed ID is turned into its full resource name only here, after the block, so the name
    // lookup runs only when binding fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
