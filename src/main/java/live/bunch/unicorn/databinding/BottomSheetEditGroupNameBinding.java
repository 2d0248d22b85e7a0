/*
 * Binds the edit-group-name bottom sheet. inflate expands R.layout.bottom_sheet_edit_group_name
 * and passes the root to bind. bind looks up, in a fixed order, an input layout, an edit text and
 * a save button, and stores them with the root in final fields. The first view that is missing
 * stops binding with a NullPointerException that names its resource.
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

public final class BottomSheetEditGroupNameBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BunchInputLayout editGroupNameLayout;

  @NonNull
  public final BunchEditText groupNameEditText;

  @NonNull
  public final LoadingButton saveChangesButton;

  /**
   * Private; instances come only from bind, which has already confirmed that all three views
   * exist.
   */
  private BottomSheetEditGroupNameBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BunchInputLayout editGroupNameLayout, @NonNull BunchEditText groupNameEditText,
      @NonNull LoadingButton saveChangesButton) {
    this.rootView = rootView;
    this.editGroupNameLayout = editGroupNameLayout;
    this.groupNameEditText = groupNameEditText;
    this.saveChangesButton = saveChangesButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attachment happens separately
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_group_name, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditGroupNameBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_group_name_layout;
      BunchInputLayout editGroupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editGroupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_name_edit_text;
      BunchEditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditText == null) {
        break missingId;
      }

      id = R.id.save_changes_button;
      LoadingButton saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BottomSheetLayout; any other root type fails
      // here with a ClassCastException.
      return new BottomSheetEditGroupNameBinding((BottomSheetLayout) rootView, editGroupNameLayout,
          groupNameEditText, saveChangesButton);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only the
    // edit text is absent, the message names group_name_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
