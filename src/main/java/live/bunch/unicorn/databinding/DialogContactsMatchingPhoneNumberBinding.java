/*
 * Binds dialog_contacts_matching_phone_number: a cancel Button, a country-code view typed as
 * TextView, a LoadingButton and a phone-number EditText under a ConstraintLayout root. A caller
 * gets an instance from inflate, which inflates the layout and then delegates, or straight from
 * bind on an existing view. bind checks the four ids one after another and throws on the first
 * that is absent. Any instance it returns therefore has every field set.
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
import live.bunch.palette.components.LoadingButton;

/**
 * The dialog of layout/dialog_contacts_matching_phone_number: cancelButton, countryCodeButton,
     nextButton, phoneNumberEditText.
 */
public final class DialogContactsMatchingPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Declared as TextView, so only TextView members are reachable on it without a cast.
   */
  @NonNull
  public final TextView countryCodeButton;

  @NonNull
  public final LoadingButton nextButton;

  @NonNull
  public final EditText phoneNumberEditText;

  private DialogContactsMatchingPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView countryCodeButton,
      @NonNull LoadingButton nextButton, @NonNull EditText phoneNumberEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countryCodeButton = countryCodeButton;
    this.nextButton = nextButton;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsMatchingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's XML layout_ attributes are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsMatchingPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent branch then adds the view itself,
    // which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.dialog_contacts_matching_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsMatchingPhoneNumberBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // The order is cancel_button, country_code_button, next_button, phone_number_edit_text. If
    // next_button and phone_number_edit_text are both missing, only next_button is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.country_code_button;
      TextView countryCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      LoadingButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException for any root type other than
      // ConstraintLayout.
      return new DialogContactsMatchingPhoneNumberBinding((ConstraintLayout) rootView,
          cancelButton, countryCodeButton, nextButton, phoneNumberEditText);
    }
    // The resource name has the form "package:id/entry", for example ending in
    // ":id/phone_number_edit_text" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
