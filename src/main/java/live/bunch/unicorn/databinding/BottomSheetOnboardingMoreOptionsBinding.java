/*
 * Binds the onboarding more-options bottom sheet, which has the facebook, google, phone-number and
 * tiktok buttons and terms text of the sign-in sheet but no snapchat button, plus a text view with
 * the id textView. inflate builds the view from bottom_sheet_more_options' layout resource
 * bottom_sheet_onboarding_more_options and hands it to bind. bind resolves the six children by id
 * in order and throws naming the first absent one.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetOnboardingMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button phoneNumberButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  /**
   * Bound to the resource id textView, which is camelCase unlike the other ids in this layout.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final Button tiktokButton;

  private BottomSheetOnboardingMoreOptionsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button facebookButton, @NonNull Button googleButton,
      @NonNull Button phoneNumberButton, @NonNull TextView termsAndConditionsTextView,
      @NonNull TextView textView, @NonNull Button tiktokButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.phoneNumberButton = phoneNumberButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.textView = textView;
    this.tiktokButton = tiktokButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnboardingMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so layout params from a container
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnboardingMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach; attaching is done explicitly below so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_onboarding_more_options, parent, false);
    // A null parent with attachToParent true makes the addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnboardingMoreOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that returns null breaks out, carrying its id to the error
    // message after the block.
    missingId: {
      id = R.id.facebook_button;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.phone_number_button;
      Button phoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text_view;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      // Order matters only for reporting: if both textView and tiktok_button are absent, the
      // message names textView because it is checked first.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tiktok_button;
      Button tiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (tiktokButton == null) {
        break missingId;
      }

      // Constructs the binding only after all six lookups returned views; the root cast requires
      // the layout's root to be a BottomSheetLayout.
      return new BottomSheetOnboardingMoreOptionsBinding((BottomSheetLayout) rootView,
          facebookButton, googleButton, phoneNumberButton, termsAndConditionsTextView, textView,
          tiktokButton);
    }
    // Reached only through a break; the int id is turned into its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
