/*
 * Wraps an already inflated weather bottom sheet, finding its single RecyclerView by ID and
 * pairing it with the BottomSheetLayout root. There is no inflate, so callers pass in a view built
 * elsewhere.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetChangeWeatherBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private BottomSheetChangeWeatherBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeWeatherBinding bind(@NonNull View rootView) {
    // With one child the labelled block is not needed: the missing case throws inline, using the
    // resource name of this ID.
    int id = R.id.items_recycler_view;
    RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (itemsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws if the root is of another type.
    return new BottomSheetChangeWeatherBinding((BottomSheetLayout) rootView, itemsRecyclerView);
  }
}
