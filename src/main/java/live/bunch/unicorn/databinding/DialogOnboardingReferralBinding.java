/*
 * Wraps the dialog_onboarding_referral layout, exposing its two buttons and its LinearLayout root.
 * Either inflate method creates the views and hands the root to bind, which finds
 * house_party_button and then other_button and builds the binding only when both exist.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class DialogOnboardingReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button housePartyButton;

  @NonNull
  public final Button otherButton;

  /**
   * Private, so every instance passes through the checks in bind and neither button field can be
   * null.
   */
  private DialogOnboardingReferralBinding(@NonNull LinearLayout rootView,
      @NonNull Button housePartyButton, @NonNull Button otherButton) {
    this.rootView = rootView;
    this.housePartyButton = housePartyButton;
    this.otherButton = otherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_onboarding_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingReferralBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If house_party_button is missing, the break comes before other_button is looked up, so only
    // the first absent view is reported even when both are gone.
    missingId: {
      id = R.id.house_party_button;
      Button housePartyButton = ViewBindings.findChildViewById(rootView, id);
      if (housePartyButton == null) {
        break missingId;
      }

      id = R.id.other_button;
      Button otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      return new DialogOnboardingReferralBinding((LinearLayout) rootView, housePartyButton,
          otherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
