/*
 * Binds the six required children of the fragment_onboarding_change_phone_number layout to typed
 * fields under a FrameLayout root. inflate builds the tree and passes its root to bind, which can
 * also take a tree inflated elsewhere. bind succeeds only if every child is found, and otherwise
 * throws naming the first one absent. Once built, the fields always point into that single tree.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class FragmentOnboardingChangePhoneNumberBinding implements ViewBinding {
  /**
   * Same object bind received, cast to FrameLayout; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout avatarPreviewContainer;

  @NonNull
  public final BackgroundClipImageView avatarPreviewImageView;

  @NonNull
  public final BackgroundClipImageView backButton;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final BackgroundClipButton countryCodeButton;

  @NonNull
  public final BunchEditText phoneNumberEditText;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private FragmentOnboardingChangePhoneNumberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarPreviewContainer,
      @NonNull BackgroundClipImageView avatarPreviewImageView,
      @NonNull BackgroundClipImageView backButton, @NonNull LoadingButton continueButton,
      @NonNull BackgroundClipButton countryCodeButton, @NonNull BunchEditText phoneNumberEditText) {
    this.rootView = rootView;
    this.avatarPreviewContainer = avatarPreviewContainer;
    this.avatarPreviewImageView = avatarPreviewImageView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.countryCodeButton = countryCodeButton;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the parent only supplies layout params, then adds the root itself when
   * attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentOnboardingChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return FragmentOnboardingChangePhoneNumberBinding.bind(root);
  }

  @NonNull
  public static FragmentOnboardingChangePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_preview_container;
      FrameLayout avatarPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreviewContainer == null) {
        break missingId;
      }

      id = R.id.avatar_preview_image_view;
      BackgroundClipImageView avatarPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPreviewImageView == null) {
        break missingId;
      }

      id = R.id.back_button;
      BackgroundClipImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.country_code_button;
      BackgroundClipButton countryCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeButton == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      BunchEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type fails here with ClassCastException.
      return new FragmentOnboardingChangePhoneNumberBinding((FrameLayout) rootView,
          avatarPreviewContainer, avatarPreviewImageView, backButton, continueButton,
          countryCodeButton, phoneNumberEditText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
