/*
 * Binds the four required child views of the dialog_report_reason_text_entry layout to final
 * fields, found once at bind time. inflate creates the view tree, attaches it if asked, and calls
 * bind with the root; bind looks up each child in a fixed order. If any lookup returns null, bind
 * stops and throws a NullPointerException naming that id, so a returned instance always has every
 * field set. The private constructor is reachable only through bind.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_report_reason_text_entry: cancelButton, reasonInputText,
     submitButton, titleTextView.
 */
public final class DialogReportReasonTextEntryBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it must be a ConstraintLayout for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText reasonInputText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTextView;

  private DialogReportReasonTextEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull EditText reasonInputText,
      @NonNull Button submitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reasonInputText = reasonInputText;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportReasonTextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportReasonTextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; the parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.dialog_report_reason_text_entry, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportReasonTextEntryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // If this lookup fails, cancel_button has already been found but submit_button and
      // title_text_view are never searched; the error names reason_input_text only.
      id = R.id.reason_input_text;
      EditText reasonInputText = ViewBindings.findChildViewById(rootView, id);
      if (reasonInputText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogReportReasonTextEntryBinding((ConstraintLayout) rootView, cancelButton,
          reasonInputText, submitButton, titleTextView);
    }
    // Resolves the failing id to its resource name, for example one ending in id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
