/*
 * Wraps the game carousel layout, whose only view is a PersistentScrollRecyclerView serving as
 * both root and recyclerView. inflate creates it without attaching, adds it to the parent on
 * request, and binds it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.PersistentScrollRecyclerView;

public final class AdapterItemActivityGameCarouselBinding implements ViewBinding {
  @NonNull
  private final PersistentScrollRecyclerView rootView;

  @NonNull
  public final PersistentScrollRecyclerView recyclerView;

  private AdapterItemActivityGameCarouselBinding(@NonNull PersistentScrollRecyclerView rootView,
      @NonNull PersistentScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public PersistentScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityGameCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_activity_game_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityGameCarouselBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what rejects a null root, with the
    // argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is any other view type.
    PersistentScrollRecyclerView recyclerView = (PersistentScrollRecyclerView) rootView;

    return new AdapterItemActivityGameCarouselBinding((PersistentScrollRecyclerView) rootView,
        recyclerView);
  }
}
