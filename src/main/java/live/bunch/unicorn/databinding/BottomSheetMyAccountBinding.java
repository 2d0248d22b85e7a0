/*
 * Binds a my-account bottom sheet exposing blocked-users, logout and delete-account controls under
 * a BottomSheetLayout root. inflate builds the view from bottom_sheet_my_account and delegates to
 * bind. bind looks the three children up by id in order, builds the binding only when all exist,
 * and otherwise throws naming the first absent one.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.OptionCell;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetMyAccountBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final OptionCell blockedUsersButton;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final OptionCell logoutButton;

  private BottomSheetMyAccountBinding(@NonNull BottomSheetLayout rootView,
      @NonNull OptionCell blockedUsersButton, @NonNull Button deleteAccountButton,
      @NonNull OptionCell logoutButton) {
    this.rootView = rootView;
    this.blockedUsersButton = blockedUsersButton;
    this.deleteAccountButton = deleteAccountButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; the parent is passed
    // only so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_my_account, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the view that was not found.
    missingId: {
      id = R.id.blocked_users_button;
      OptionCell blockedUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      OptionCell logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      return new BottomSheetMyAccountBinding((BottomSheetLayout) rootView, blockedUsersButton,
          deleteAccountButton, logoutButton);
    }
    // Example: a layout lacking delete_account_button leaves id at R.id.delete_account_button, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
