/*
 * Binds a content layout whose ConstraintLayout root holds a recycler view, a search edit text and
 * a search layout, each a custom palette type. bind looks up all three children by id in a fixed
 * order and builds the binding only when every one is found. If one is missing, a
 * NullPointerException names the first absent id, so callers never see a partly filled binding.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;
import live.bunch.palette.components.FlingSafeRecyclerView;
import live.bunch.unicorn.R;

public final class ViewExploreContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlingSafeRecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  private ViewExploreContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlingSafeRecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order is items_recycler_view, then search_edit_text, then search_layout, and
      // the error reports only the first one missing in that order.
      id = R.id.items_recycler_view;
      FlingSafeRecyclerView itemsRecyclerView = (FlingSafeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = (BunchSearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BunchSearchLayout searchLayout = (BunchSearchLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found; a root
      // of another class throws ClassCastException instead.
      return new ViewExploreContentBinding((ConstraintLayout) rootView, itemsRecyclerView,
          searchEditText, searchLayout);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
