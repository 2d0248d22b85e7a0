/*
 * Binds a carousel row by locating its itemsRecyclerView under the root and keeping both views.
 * inflate builds the row from its layout, optionally attaches it, and hands it to bind. bind
 * returns the binding when the list is present and otherwise throws naming its id. Configuring the
 * RecyclerView with an adapter or layout manager is left to whoever holds the binding.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_default_clubs_carousel: itemsRecyclerView.
 */
public final class AdapterItemDefaultClubsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed present once constructed; this binding does not configure the list.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  private AdapterItemDefaultClubsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDefaultClubsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDefaultClubsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater, while the parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.adapter_item_default_clubs_carousel, parent, false);
    // parent must be non-null when this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDefaultClubsCarouselBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.items_recycler_view;
      // The typed lookup also enforces the class, so a non-RecyclerView under items_recycler_view
      // throws ClassCastException here.
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new AdapterItemDefaultClubsCarouselBinding((ConstraintLayout) rootView,
          itemsRecyclerView);
    }
    // The resource name comes back in package:id/items_recycler_view form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
