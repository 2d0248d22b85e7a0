/*
 * Wraps a carousel row whose root is a NestedScrollableHost around a single
 * PersistentScrollRecyclerView, bound to its own layout. inflate hands the new view to bind. bind
 * finds recycler_view among the root's children and returns the binding, or throws with the
 * missing id's name.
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

public final class AdapterItemActivityRobloxGameCarouselBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final PersistentScrollRecyclerView recyclerView;

  private AdapterItemActivityRobloxGameCarouselBinding(@NonNull NestedScrollableHost rootView,
      @NonNull PersistentScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityRobloxGameCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_activity_roblox_game_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityRobloxGameCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      PersistentScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This fails with a ClassCastException if the layout's root is not a NestedScrollableHost.
      return new AdapterItemActivityRobloxGameCarouselBinding((NestedScrollableHost) rootView, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
