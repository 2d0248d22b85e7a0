/*
 * Holds typed references to the five required views of a bottom sheet rooted in a
 * BottomSheetLayout: a title, a top section, an empty-state container, a NestedScrollableHost and
 * a list. bind checks each id beneath the given root in order. It either builds the object or
 * throws an exception naming the first missing view.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.integration.testapp.NestedScrollableHost;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetModuleNotificationsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final NestedScrollableHost itemsContainer;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView moduleTitleTextView;

  @NonNull
  public final ConstraintLayout topSection;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private BottomSheetModuleNotificationsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull NestedScrollableHost itemsContainer,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView moduleTitleTextView,
      @NonNull ConstraintLayout topSection) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.itemsContainer = itemsContainer;
    this.itemsRecyclerView = itemsRecyclerView;
    this.moduleTitleTextView = moduleTitleTextView;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Uses the same lookup pattern as the other bottom-sheet bindings, over five ids from
   * empty_state to top_section. Ids such as items_recycler_view and top_section are also used by
   * BottomSheetModuleMyPartyBinding. Each lookup, however, searches only beneath this rootView, so
   * a view with that id in another sheet does not count.
   */
  @NonNull
  public static BottomSheetModuleNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.items_container;
      NestedScrollableHost itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.module_title_text_view;
      TextView moduleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast still throws
      // ClassCastException if rootView is not a BottomSheetLayout.
      return new BottomSheetModuleNotificationsBinding((BottomSheetLayout) rootView, emptyState,
          itemsContainer, itemsRecyclerView, moduleTitleTextView, topSection);
    }
    // If emptyState and topSection were both missing, id still holds R.id.empty_state here,
    // because the first failed check ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
