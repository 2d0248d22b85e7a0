/*
 * Binds the dialog_onboarding_invalid_pin_code_error layout and exposes its root and a single
 * try-again button. inflate builds the view tree and delegates to bind. bind looks up the one id
 * and either returns a complete instance or throws a NullPointerException carrying that id's
 * resource name.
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
 * The dialog of layout/dialog_onboarding_invalid_pin_code_error: tryAgainButton.
 */
public final class DialogOnboardingInvalidPinCodeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Called only from bind after the button has been found, so tryAgainButton is never null.
   */
  private DialogOnboardingInvalidPinCodeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingInvalidPinCodeErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes in the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingInvalidPinCodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_onboarding_invalid_pin_code_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingInvalidPinCodeErrorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Only try_again_button is checked, so a failed bind always reports that id.
    missingId: {
      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogOnboardingInvalidPinCodeErrorBinding((ConstraintLayout) rootView,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
