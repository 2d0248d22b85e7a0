/*
 * Binds the dialog_add_friend_by_username layout: a cancel button, an input layout, a loading
 * button and an edit text under a LinearLayout root. Callers either inflate a new copy or wrap an
 * existing view with bind, and both paths end in bind. bind runs four lookups in a fixed order and
 * builds the binding only when all four succeed. The fields are final and set once, so a binding
 * keeps pointing at the same views for its whole life.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class DialogAddFriendByUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final BunchInputLayout editUsernameLayout;

  @NonNull
  public final LoadingButton sendFriendRequestButton;

  @NonNull
  public final BunchEditText usernameEditText;

  private DialogAddFriendByUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull BunchInputLayout editUsernameLayout,
      @NonNull LoadingButton sendFriendRequestButton, @NonNull BunchEditText usernameEditText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.editUsernameLayout = editUsernameLayout;
    this.sendFriendRequestButton = sendFriendRequestButton;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static DialogAddFriendByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendByUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead
    // and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_add_friend_by_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendByUsernameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an ID
      // placed on the root would be reported as missing.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_username_layout;
      BunchInputLayout editUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editUsernameLayout == null) {
        break missingId;
      }

      id = R.id.send_friend_request_button;
      LoadingButton sendFriendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFriendRequestButton == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      BunchEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new DialogAddFriendByUsernameBinding((LinearLayout) rootView, cancelButton,
          editUsernameLayout, sendFriendRequestButton, usernameEditText);
    }
    // getResourceName turns the failed ID into its full package:type/name form; for example, a
    // missing username_edit_text yields a name ending in id/username_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
