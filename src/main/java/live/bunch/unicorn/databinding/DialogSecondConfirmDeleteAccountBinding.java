/*
 * Provides field access to the close button, confirm button and text input of the
 * dialog_second_confirm_delete_account layout. Both inflate overloads create the layout and pass
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind verifies each required
 * child and throws a NullPointerException with the resource name of the first absent one, so any
 * returned instance has all fields non-null. Fields are final and set only by the private
 * constructor.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_second_confirm_delete_account: closeButton, confirmButton,
     usernameInputText.
 */
public final class DialogSecondConfirmDeleteAccountBinding implements ViewBinding {
  /**
   * Layout root given out by getRoot; bind casts to ConstraintLayout, so the layout must use one
   * at its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText usernameInputText;

  private DialogSecondConfirmDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull Button confirmButton,
      @NonNull EditText usernameInputText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.usernameInputText = usernameInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root that bind needs; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_second_confirm_delete_account, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondConfirmDeleteAccountBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // close_button is checked first, then confirm_button, then username_input_text; only the
      // first missing one is reported.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.username_input_text;
      EditText usernameInputText = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputText == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast fails with ClassCastException if rootView is another
      // view type.
      return new DialogSecondConfirmDeleteAccountBinding((ConstraintLayout) rootView, closeButton,
          confirmButton, usernameInputText);
    }
    // Example: a missing username_input_text gives a message ending in id/username_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
