/*
 * Binds a change-username row by locating its dismiss Button under the root and keeping both.
 * inflate builds the row from its layout and passes it to bind. bind returns a binding once the
 * button is found and otherwise throws with the button id's resource name.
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
 * The list row of layout/adapter_item_change_username: dismissButton.
 */
public final class AdapterItemChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed present by bind before the constructor runs; callers can attach listeners to it.
   */
  @NonNull
  public final Button dismissButton;

  private AdapterItemChangeUsernameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dismissButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; the view is added below when
    // requested.
    View root = inflater.inflate(R.layout.adapter_item_change_username, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChangeUsernameBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.dismiss_button;
      // A view under dismiss_button that is not a Button fails the typed assignment with
      // ClassCastException.
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, and a non-ConstraintLayout root throws
      // ClassCastException.
      return new AdapterItemChangeUsernameBinding((ConstraintLayout) rootView, dismissButton);
    }
    // Produces the package:id/dismiss_button style name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
