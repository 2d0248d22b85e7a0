/*
 * Binds the bottom_sheet_onboarding_phone_verification_issue layout, whose root is a LinearLayout
 * holding a report-issue control and a skip control. inflate builds the tree and delegates to
 * bind, which checks both ids and throws if either is absent.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class BottomSheetOnboardingPhoneVerificationIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup casts the found view to TextView, so a layout declaring an unrelated widget
   * type under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView reportIssueButton;

  @NonNull
  public final TextView skipButton;

  private BottomSheetOnboardingPhoneVerificationIssueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportIssueButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.reportIssueButton = reportIssueButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnboardingPhoneVerificationIssueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // attachToParent then decides whether to add it.
    View root = inflater.inflate(R.layout.bottom_sheet_onboarding_phone_verification_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnboardingPhoneVerificationIssueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.report_issue_button;
      TextView reportIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Succeeds only if both views exist and the root is a LinearLayout.
      return new BottomSheetOnboardingPhoneVerificationIssueBinding((LinearLayout) rootView,
          reportIssueButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
