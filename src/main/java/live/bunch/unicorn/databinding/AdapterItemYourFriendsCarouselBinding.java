/*
 * Binds the friends carousel list item, whose root is a NestedScrollableHost holding a
 * PersistentScrollRecyclerView. inflate creates the tree and passes it to bind, which finds the
 * recycler by ID and wraps both views.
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

public final class AdapterItemYourFriendsCarouselBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final PersistentScrollRecyclerView recyclerView;

  private AdapterItemYourFriendsCarouselBinding(@NonNull NestedScrollableHost rootView,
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
  public static AdapterItemYourFriendsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_item_your_friends_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemYourFriendsCarouselBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // There is only one lookup, but the same labelled block is used, so a missing recycler falls
    // through to the shared error with its ID.
    missingId: {
      id = R.id.recycler_view;
      PersistentScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws if the passed view is not a NestedScrollableHost.
      return new AdapterItemYourFriendsCarouselBinding((NestedScrollableHost) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
