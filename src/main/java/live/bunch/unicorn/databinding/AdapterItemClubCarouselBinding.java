/*
 * Binds the club carousel layout, whose root is itself a PersistentScrollRecyclerView with no
 * child views to look up. bind only checks for null and casts the root, so the root and
 * recyclerView fields hold the same object.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.PersistentScrollRecyclerView;

public final class AdapterItemClubCarouselBinding implements ViewBinding {
  @NonNull
  private final PersistentScrollRecyclerView rootView;

  @NonNull
  public final PersistentScrollRecyclerView recyclerView;

  private AdapterItemClubCarouselBinding(@NonNull PersistentScrollRecyclerView rootView,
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
  public static AdapterItemClubCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_club_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubCarouselBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored, since casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself serves as the recycler view. A root of any other type throws
    // ClassCastException here.
    PersistentScrollRecyclerView recyclerView = (PersistentScrollRecyclerView) rootView;

    return new AdapterItemClubCarouselBinding((PersistentScrollRecyclerView) rootView, recyclerView
        );
  }
}
