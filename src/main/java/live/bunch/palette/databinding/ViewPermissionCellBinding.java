/*
 * Holds the permission cell layout's description, icon, title and checkbox image once they have
 * been found under a root view. inflate adds the layout to the caller's parent and then calls bind
 * with that parent, so getRoot returns the parent. bind checks the four IDs in order and returns a
 * binding only when all are present; otherwise it throws with the first missing ID's name.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewPermissionCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cellDescription;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView cellTitle;

  /**
   * The checkbox is typed as ImageView, so the view with this ID only has to be an ImageView or a
   * subclass of one.
   */
  @NonNull
  public final ImageView checkbox;

  private ViewPermissionCellBinding(@NonNull View rootView,
      @NonNull TextView cellDescription, @NonNull ImageView cellIcon,
      @NonNull TextView cellTitle, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.cellDescription = cellDescription;
    this.cellIcon = cellIcon;
    this.cellTitle = cellTitle;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runs before inflation, so a null parent fails with the message "parent" and no views
    // are added.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_permission_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPermissionCellBinding bind(@NonNull View rootView) {
    int id;
    // The order is cell_description, cell_icon, cell_title, checkbox, and each ID is written into
    // id before its lookup. If cell_icon and checkbox are both absent, the message names
    // cell_icon, because the block is left at the first failure.
    missingId: {
      id = R.id.cell_description;
      TextView cellDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellDescription == null) {
        break missingId;
      }

      id = R.id.cell_icon;
      ImageView cellIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellIcon == null) {
        break missingId;
      }

      id = R.id.cell_title;
      TextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new ViewPermissionCellBinding(rootView, cellDescription, cellIcon, cellTitle,
          checkbox);
    }
    // This is reached only by a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
