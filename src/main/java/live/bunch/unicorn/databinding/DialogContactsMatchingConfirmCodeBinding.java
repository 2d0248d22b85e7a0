/*
 * Binds the dialog_contacts_matching_confirm_code layout and keeps its root, a cancel button, a
 * BunchNumberCodeInput and a subtitle TextView. Both inflate methods create the view tree and hand
 * it to bind. bind resolves the three ids in a fixed order and returns an instance only once all
 * are present. A missing view ends in a NullPointerException that names its id, and nothing is
 * built.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BunchNumberCodeInput;

/**
 * The dialog of layout/dialog_contacts_matching_confirm_code: cancelButton, confirmCode,
     subtitleTextView.
 */
public final class DialogContactsMatchingConfirmCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * If the view found under confirm_code has another type, the assignment in bind throws
   * ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final BunchNumberCodeInput confirmCode;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Called only from bind after all three lookups succeed, so each final field is non-null for the
   * object's whole life.
   */
  private DialogContactsMatchingConfirmCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull BunchNumberCodeInput confirmCode,
      @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmCode = confirmCode;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsMatchingConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsMatchingConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-based layout parameters.
    // Adding it is then left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contacts_matching_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsMatchingConfirmCodeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Worked case: cancel_button and confirm_code are found but subtitle_text_view is not. id
    // still holds R.id.subtitle_text_view when the block is left, and that is the id the error
    // names.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_code;
      BunchNumberCodeInput confirmCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmCode == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogContactsMatchingConfirmCodeBinding((ConstraintLayout) rootView,
          cancelButton, confirmCode, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
