/*
 * Binds the explore bottom sheet: a BottomSheetLayout root holding a search layout, its edit text
 * and a RecyclerView of items. It has no inflate helpers, so callers inflate the layout themselves
 * and pass the root view to bind. bind resolves the three children by id and either builds the
 * binding or throws, naming the first one absent.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetModuleExploreBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  private BottomSheetModuleExploreBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull BunchSearchEditText searchEditText,
      @NonNull BunchSearchLayout searchLayout) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be the inflated layout root; bind looks only beneath it and casts it to
   * BottomSheetLayout.
   */
  @NonNull
  public static BottomSheetModuleExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view and
    // skips the remaining ones.
    missingId: {
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BunchSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new BottomSheetModuleExploreBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          searchEditText, searchLayout);
    }
    // The message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
