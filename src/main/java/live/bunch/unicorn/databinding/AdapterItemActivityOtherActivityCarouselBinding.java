/*
 * Wraps a carousel row whose root is a NestedScrollableHost holding one
 * PersistentScrollRecyclerView. inflate builds the layout and passes it to bind. bind finds the
 * recycler by id, casts the root and returns a binding, or throws naming the missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.integration.testapp.NestedScrollableHost;

import live.bunch.palette.components.PersistentScrollRecyclerView;
import live.bunch.unicorn.R;

public final class AdapterItemActivityOtherActivityCarouselBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final PersistentScrollRecyclerView recyclerView;

  private AdapterItemActivityOtherActivityCarouselBinding(
      @NonNull NestedScrollableHost rootView, @NonNull PersistentScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityOtherActivityCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the layout params suit it, but attaching is left to the next step.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_activity_other_activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityOtherActivityCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      PersistentScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollableHost; any other root type fails
      // here with a ClassCastException.
      return new AdapterItemActivityOtherActivityCarouselBinding((NestedScrollableHost) rootView, recyclerView);
    }
    // This is reached only after a break, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
