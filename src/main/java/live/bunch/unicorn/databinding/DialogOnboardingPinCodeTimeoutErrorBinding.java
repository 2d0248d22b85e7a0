/*
 * Binds the dialog_onboarding_pin_code_timeout_error layout and holds its ConstraintLayout root
 * and one resend-code button. inflate builds the view tree and hands it to bind. bind either finds
 * the button and returns an instance or throws a NullPointerException naming the missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_onboarding_pin_code_timeout_error: resendCodeButton.
 */
public final class DialogOnboardingPinCodeTimeoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resendCodeButton;

  /**
   * Reached only from bind once the button lookup has succeeded, so resendCodeButton is always
   * non-null.
   */
  private DialogOnboardingPinCodeTimeoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resendCodeButton) {
    this.rootView = rootView;
    this.resendCodeButton = resendCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingPinCodeTimeoutErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, so the root's XML layout_ attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingPinCodeTimeoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. When attachToParent is true, the branch below adds it and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_onboarding_pin_code_timeout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingPinCodeTimeoutErrorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Only resend_code_button is looked up, so it is the only id a failed bind can report.
    missingId: {
      id = R.id.resend_code_button;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new DialogOnboardingPinCodeTimeoutErrorBinding((ConstraintLayout) rootView,
          resendCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
