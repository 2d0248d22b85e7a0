/*
 * Holds the views of the dialog_parental_controls_verify_passcode layout after a single lookup, so
 * callers reach them through fields. Either inflate overload builds the layout and hands its root
 * to bind, and bind can also be called directly on an existing tree. bind returns an instance only
 * when every required child is found, and otherwise throws a NullPointerException naming the first
 * missing id. Fields are final and set once by the private constructor.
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
import live.bunch.palette.components.BunchNumberCodeInput;

/**
 * The dialog of layout/dialog_parental_controls_verify_passcode: cancelButton, nextButton,
     passcodeInput.
 */
public final class DialogParentalControlsVerifyPasscodeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot; a root other than a ConstraintLayout fails the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final BunchNumberCodeInput passcodeInput;

  private DialogParentalControlsVerifyPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button nextButton,
      @NonNull BunchNumberCodeInput passcodeInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.passcodeInput = passcodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentalControlsVerifyPasscodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentalControlsVerifyPasscodeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent,
    // when present, only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_parental_controls_verify_passcode, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentalControlsVerifyPasscodeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Checked first, so a missing cancel_button is the one named in the error even if
      // next_button or passcode_input are also gone.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passcode_input;
      BunchNumberCodeInput passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      // Only reached when each of the three lookups returned a view.
      return new DialogParentalControlsVerifyPasscodeBinding((ConstraintLayout) rootView,
          cancelButton, nextButton, passcodeInput);
    }
    // id is the last one assigned before the break, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
