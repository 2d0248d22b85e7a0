/*
 * Binds an already-inflated notifications content view: a ConstraintLayout holding a LinearLayout,
 * a NestedScrollableHost and a FlingSafeRecyclerView. There is no inflate method, so the layout
 * must be created elsewhere and passed to bind. bind finds all three children or throws, and the
 * returned fields are then fixed references to those views.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.integration.testapp.NestedScrollableHost;

import live.bunch.palette.components.FlingSafeRecyclerView;
import live.bunch.unicorn.R;

public final class ViewNotificationsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final NestedScrollableHost itemsContainer;

  @NonNull
  public final FlingSafeRecyclerView itemsRecyclerView;

  private ViewNotificationsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull NestedScrollableHost itemsContainer,
      @NonNull FlingSafeRecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.itemsContainer = itemsContainer;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.empty_state;
      // findChildViewById searches the descendants of rootView, so a matching id on the root
      // itself is not found.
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
      FlingSafeRecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      return new ViewNotificationsContentBinding((ConstraintLayout) rootView, emptyState,
          itemsContainer, itemsRecyclerView);
    }
    // id still holds the last id tried, which is the one that failed. If empty_state is found but
    // items_container is not, the message reads like "Missing required view with ID:
    // live.bunch.unicorn:id/items_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
