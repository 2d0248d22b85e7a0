/*
 * Binds a carousel row by finding its clubsRecyclerView under the root and keeping both. inflate
 * creates the row, optionally adds it to a parent, then calls bind. bind either returns the
 * binding or throws with the resource name of the missing id. Nothing here sets an adapter or
 * layout manager on the RecyclerView; that is left to callers.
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
 * The list row of layout/adapter_item_default_club_carousel: clubsRecyclerView.
 */
public final class AdapterItemDefaultClubCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView clubsRecyclerView;

  private AdapterItemDefaultClubCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clubsRecyclerView) {
    this.rootView = rootView;
    this.clubsRecyclerView = clubsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDefaultClubCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDefaultClubCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the check below so both cases
    // share one path.
    View root = inflater.inflate(R.layout.adapter_item_default_club_carousel, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDefaultClubCarouselBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.clubs_recycler_view;
      // Searches below rootView; a view with this id that is not a RecyclerView fails the
      // assignment with ClassCastException.
      RecyclerView clubsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (clubsRecyclerView == null) {
        break missingId;
      }

      // Casting the root happens after the lookup succeeds, so a wrong root type throws
      // ClassCastException instead of the missing-id error.
      return new AdapterItemDefaultClubCarouselBinding((ConstraintLayout) rootView,
          clubsRecyclerView);
    }
    // Converts the id into a package:id/clubs_recycler_view style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
