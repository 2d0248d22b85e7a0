/*
 * Binds the dialog_onboarding_invalid_phone_error layout and holds its ConstraintLayout root and
 * its one okay button. inflate creates the view tree and calls bind. bind either finds the button
 * and returns an instance or throws a NullPointerException naming the missing id.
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
 * The dialog of layout/dialog_onboarding_invalid_phone_error: okayButton.
 */
public final class DialogOnboardingInvalidPhoneErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okayButton;

  /**
   * Private; bind calls it only with a non-null button, so okayButton is always set.
   */
  private DialogOnboardingInvalidPhoneErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okayButton) {
    this.rootView = rootView;
    this.okayButton = okayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingInvalidPhoneErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingInvalidPhoneErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent-based layout parameters but not attached. The branch below
    // attaches it and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_onboarding_invalid_phone_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingInvalidPhoneErrorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // With a single lookup, the only id the error can ever name is okay_button.
    missingId: {
      id = R.id.okay_button;
      Button okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogOnboardingInvalidPhoneErrorBinding((ConstraintLayout) rootView, okayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
