/*
 * Binds the onboarding sign-in bottom sheet: five sign-in buttons, a terms text and a title under
 * a BottomSheetLayout root. Callers either inflate bottom_sheet_onboarding_auth through inflate,
 * which then calls bind, or call bind on a view they already hold. bind checks the seven children
 * in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class BottomSheetOnboardingAuthBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final Button phoneNumberButton;

  @NonNull
  public final Button snapchatButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final Button tiktokButton;

  @NonNull
  public final TextView titleView;

  private BottomSheetOnboardingAuthBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button facebookButton, @NonNull Button googleButton,
      @NonNull Button phoneNumberButton, @NonNull Button snapchatButton,
      @NonNull TextView termsAndConditionsTextView, @NonNull Button tiktokButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.phoneNumberButton = phoneNumberButton;
    this.snapchatButton = snapchatButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.tiktokButton = tiktokButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnboardingAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates detached with no parent, so the returned root still has to be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnboardingAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional parent only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_onboarding_auth, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnboardingAuthBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break from any check skips construction and leaves id on the view that was
    // not found.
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

      id = R.id.snapchat_button;
      Button snapchatButton = ViewBindings.findChildViewById(rootView, id);
      if (snapchatButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text_view;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.tiktok_button;
      Button tiktokButton = ViewBindings.findChildViewById(rootView, id);
      if (tiktokButton == null) {
        break missingId;
      }

      // This id is spelled titleView in the resources, unlike the snake_case ids above; renaming
      // it in the layout means changing this lookup too.
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast holds only if the layout's root element is a BottomSheetLayout; otherwise a
      // ClassCastException is thrown after all lookups succeed.
      return new BottomSheetOnboardingAuthBinding((BottomSheetLayout) rootView, facebookButton,
          googleButton, phoneNumberButton, snapchatButton, termsAndConditionsTextView, tiktokButton,
          titleView);
    }
    // getResourceName turns the int id into a readable name; for example, a missing tiktok_button
    // yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
