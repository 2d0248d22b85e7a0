/*
 * Binds the activity selection bottom sheet: a BottomSheetLayout root with a RecyclerView of
 * items, a search layout and its search text field. Unlike the other bindings shown, it offers
 * only bind, so the caller must already hold the inflated root view and pass it in.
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

public final class BottomSheetSelectActivityBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  private BottomSheetSelectActivityBinding(@NonNull BottomSheetLayout rootView,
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
   * Looks up the three children in order and returns a binding only when all are found. Otherwise
   * the first absent id is reported through the exception below.
   */
  @NonNull
  public static BottomSheetSelectActivityBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast requires the view passed in to be a BottomSheetLayout, the type getRoot returns.
      return new BottomSheetSelectActivityBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          searchEditText, searchLayout);
    }
    // getResourceName converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
