/*
 * Binds the edit-profile bottom sheet, which holds display-name and username inputs, each with an
 * input layout and an edit text, plus a save button. inflate expands
 * R.layout.bottom_sheet_edit_profile and hands the root to bind. bind checks five views in a fixed
 * order and passes them to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming the first one not found, and no binding is created.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchEditText;
import live.bunch.palette.components.BunchInputLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetEditProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Typed as BottomSheetLayout, so callers can use that class's API
   * on the root without a cast.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BunchEditText displayNameEditText;

  @NonNull
  public final BunchInputLayout editDisplayNameLayout;

  @NonNull
  public final BunchInputLayout editUsernameLayout;

  @NonNull
  public final LoadingButton saveChangesButton;

  @NonNull
  public final BunchEditText usernameEditText;

  /**
   * Private, so only bind builds instances, and only after all five lookups have succeeded.
   */
  private BottomSheetEditProfileBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BunchEditText displayNameEditText,
      @NonNull BunchInputLayout editDisplayNameLayout,
      @NonNull BunchInputLayout editUsernameLayout, @NonNull LoadingButton saveChangesButton,
      @NonNull BunchEditText usernameEditText) {
    this.rootView = rootView;
    this.displayNameEditText = displayNameEditText;
    this.editDisplayNameLayout = editDisplayNameLayout;
    this.editUsernameLayout = editUsernameLayout;
    this.saveChangesButton = saveChangesButton;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so parent only supplies layout params; the
    // addView below does the actual attach.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because nothing guards the call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditProfileBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, skipping the
    // constructor call. id is left set to the view that was missing.
    missingId: {
      id = R.id.display_name_edit_text;
      BunchEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.edit_display_name_layout;
      BunchInputLayout editDisplayNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDisplayNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_username_layout;
      BunchInputLayout editUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editUsernameLayout == null) {
        break missingId;
      }

      id = R.id.save_changes_button;
      LoadingButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      // Looked up last. A layout lacking both username views therefore reports
      // edit_username_layout, the earlier of the two in this order.
      id = R.id.username_edit_text;
      BunchEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new BottomSheetEditProfileBinding((BottomSheetLayout) rootView, displayNameEditText,
          editDisplayNameLayout, editUsernameLayout, saveChangesButton, usernameEditText);
    }
    // The resource name replaces the raw integer ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
