/*
 * Binds the dialog_enable_contacts_matching layout and exposes its root and two buttons,
 * connect-contacts and later. inflate creates the view tree and passes it to bind. bind looks up
 * both ids and either returns a complete instance or throws a NullPointerException naming the
 * first absent view.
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
 * The dialog of layout/dialog_enable_contacts_matching: connectContactsButton, laterButton.
 */
public final class DialogEnableContactsMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectContactsButton;

  @NonNull
  public final Button laterButton;

  /**
   * Reached only through bind, which checks each view for null first, so both button fields are
   * always set.
   */
  private DialogEnableContactsMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectContactsButton, @NonNull Button laterButton) {
    this.rootView = rootView;
    this.connectContactsButton = connectContactsButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableContactsMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableContactsMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_enable_contacts_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableContactsMatchingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Example: connect_contacts_button is present and later_button is not. The second check breaks
    // out with id set to R.id.later_button, and the message names that id.
    missingId: {
      id = R.id.connect_contacts_button;
      Button connectContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (connectContactsButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogEnableContactsMatchingBinding((ConstraintLayout) rootView,
          connectContactsButton, laterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
