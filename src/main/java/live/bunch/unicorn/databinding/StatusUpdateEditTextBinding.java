/*
 * Binds a root expected to be a LinearLayoutCompat with one required child of the custom edit-text
 * type, found by id and kept in a final field. bind either returns a full binding or throws,
 * naming the id when the child is absent.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.StatusUpdateEditText;
import live.bunch.unicorn.R;

public final class StatusUpdateEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StatusUpdateEditText statusEditText;

  private StatusUpdateEditTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull StatusUpdateEditText statusEditText) {
    this.rootView = rootView;
    this.statusEditText = statusEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusUpdateEditTextBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      // With one lookup, a failure can only name status_edit_text.
      id = R.id.status_edit_text;
      StatusUpdateEditText statusEditText = (StatusUpdateEditText) ViewBindings.findChildViewById(rootView, id);
      if (statusEditText == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another class raises
      // ClassCastException here instead of the missing-id error.
      return new StatusUpdateEditTextBinding((LinearLayoutCompat) rootView, statusEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
