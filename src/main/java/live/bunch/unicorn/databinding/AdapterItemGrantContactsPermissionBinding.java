/*
 * Binds a contacts-permission row by locating its enable Button under the root and keeping both
 * views. inflate creates the row and optionally attaches it, then defers to bind. bind returns the
 * binding when the button exists and otherwise throws with the resource name of its id.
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
 * The list row of layout/adapter_item_grant_contacts_permission: enableButton.
 */
public final class AdapterItemGrantContactsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Present once constructed; callers can attach a click listener to it.
   */
  @NonNull
  public final Button enableButton;

  private AdapterItemGrantContactsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button enableButton) {
    this.rootView = rootView;
    this.enableButton = enableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGrantContactsPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGrantContactsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the check below handles attaching.
    View root = inflater.inflate(R.layout.adapter_item_grant_contacts_permission, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGrantContactsPermissionBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.enable_button;
      // A view under enable_button that is not a Button fails this typed assignment with
      // ClassCastException.
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      // Casting the root after the lookup means a wrong root type throws ClassCastException once
      // the button is found.
      return new AdapterItemGrantContactsPermissionBinding((ConstraintLayout) rootView,
          enableButton);
    }
    // Converts the id to a package:id/enable_button style name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
