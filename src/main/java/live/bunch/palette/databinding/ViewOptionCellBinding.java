/*
 * Binds the option cell layout's icon, title and SwitchCompat toggle under a root view. inflate
 * attaches the layout to the caller's parent and then binds that parent, so the cell's views
 * become children of the parent. bind looks up the three IDs in order and throws, naming the first
 * missing one, if any is absent.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewOptionCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cellIcon;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final SwitchCompat toggle;

  /**
   * Only bind calls this, and only after all three lookups return non-null views, so the fields
   * never hold null.
   */
  private ViewOptionCellBinding(@NonNull View rootView, @NonNull ImageView cellIcon,
      @NonNull TextView cellTitle, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.cellIcon = cellIcon;
    this.cellTitle = cellTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_option_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOptionCellBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order cell_icon, cell_title, toggle. If cell_title is missing,
    // id is left at R.id.cell_title and the toggle is never searched.
    missingId: {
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

      id = R.id.toggle;
      // The view with this ID must be a SwitchCompat. Otherwise the assignment throws
      // ClassCastException instead of the missing-view error.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewOptionCellBinding(rootView, cellIcon, cellTitle, toggle);
    }
    // Builds the message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
