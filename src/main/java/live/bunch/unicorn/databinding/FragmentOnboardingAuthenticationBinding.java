/*
 * Binds the views of the fragment_onboarding_authentication layout to typed fields, so callers
 * reach each child without their own findViewById calls. A caller can inflate the layout through
 * inflate, which hands the new root to bind, or it can pass an already inflated root straight to
 * bind. bind looks up all twelve required children in a fixed order. It builds the object only
 * when every one is present, and otherwise throws naming the first absent ID. The fields are
 * final, so one binding always points at the views of a single inflated tree.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class FragmentOnboardingAuthenticationBinding implements ViewBinding {
  /**
   * Root of the bound tree and the same object bind received, cast to FrameLayout; getRoot returns
   * it so a fragment can hand it back as its view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alternateAuthTypeTextView;

  @NonNull
  public final FrameLayout avatarPreviewContainer;

  @NonNull
  public final BackgroundClipImageView avatarPreviewImageView;

  @NonNull
  public final BackgroundClipButton countryCodeButton;

  @NonNull
  public final LoadingButton facebookButton;

  @NonNull
  public final LoadingButton googleButton;

  @NonNull
  public final FrameLayout mainAuthButtonContainer;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final BunchEditText phoneNumberEditText;

  @NonNull
  public final LoadingButton snapchatButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final LoadingButton tiktokButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentOnboardingAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView alternateAuthTypeTextView, @NonNull FrameLayout avatarPreviewContainer,
      @NonNull BackgroundClipImageView avatarPreviewImageView,
      @NonNull BackgroundClipButton countryCodeButton, @NonNull LoadingButton facebookButton,
      @NonNull LoadingButton googleButton, @NonNull FrameLayout mainAuthButtonContainer,
      @NonNull LinearLayout mainLinearLayout, @NonNull BunchEditText phoneNumberEditText,
      @NonNull LoadingButton snapchatButton, @NonNull TextView termsAndConditionsTextView,
      @NonNull LoadingButton tiktokButton) {
    this.rootView = rootView;
    this.alternateAuthTypeTextView = alternateAuthTypeTextView;
    this.avatarPreviewContainer = avatarPreviewContainer;
    this.avatarPreviewImageView = avatarPreviewImageView;
    this.countryCodeButton = countryCodeButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.mainAuthButtonContainer = mainAuthButtonContainer;
    this.mainLinearLayout = mainLinearLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.snapchatButton = snapchatButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.tiktokButton = tiktokButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment fixed to false so the parent only supplies layout params, then adds
   * the root to the parent itself when asked. attachToParent true therefore needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static FragmentOnboardingAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return FragmentOnboardingAuthenticationBinding.bind(root);
  }

  /**
   * Walks the required IDs in a fixed order inside the labeled block missingId. Each step stores
   * the ID in id before the lookup, so a break leaves id holding exactly the first view that was
   * not found; reaching the return means all twelve exist. ViewBindings.findChildViewById searches
   * below rootView rather than matching rootView itself.
   */
  @NonNull
  public static FragmentOnboardingAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alternate_auth_type_text_view;
      TextView alternateAuthTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (alternateAuthTypeTextView == null) {
        break missingId;
      }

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

      id = R.id.country_code_button;
      BackgroundClipButton countryCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeButton == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      LoadingButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      LoadingButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.main_auth_button_container;
      FrameLayout mainAuthButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAuthButtonContainer == null) {
        break missingId;
      }

      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      BunchEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.snapchat_button;
      LoadingButton snapchatButton = ViewBindings.findChildViewById(rootView, id);
      if (snapchatButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text_view;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.tiktok_button;
      LoadingButton tiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (tiktokButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentOnboardingAuthenticationBinding((FrameLayout) rootView,
          alternateAuthTypeTextView, avatarPreviewContainer, avatarPreviewImageView,
          countryCodeButton, facebookButton, googleButton, mainAuthButtonContainer, mainLinearLayout,
          phoneNumberEditText, snapchatButton, termsAndConditionsTextView, tiktokButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form. For example, a layout that has the five views checked first but
    // lacks google_button yields a message ending in id/google_button, and no partial binding is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
