/*
 * Binds a list layout whose ConstraintLayout root holds a recycler view, a search edit text and a
 * top section LinearLayout. It uses the same id names as the explore binding for the first two
 * children but a different third child, so each class still needs its own layout to match. bind
 * checks the three ids in order and throws on the first one absent, so a returned binding always
 * has every field set.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.FlingSafeRecyclerView;
import live.bunch.unicorn.R;

public final class ViewFriendsAndChatListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlingSafeRecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final LinearLayout topSection;

  private ViewFriendsAndChatListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlingSafeRecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull LinearLayout topSection) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendsAndChatListContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ids are resolved under this rootView only, so the same id names in other layouts do not
      // clash.
      id = R.id.items_recycler_view;
      FlingSafeRecyclerView itemsRecyclerView = (FlingSafeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = (BunchSearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed, so a root of the wrong class gives
      // ClassCastException and not the missing-id message.
      return new ViewFriendsAndChatListContentBinding((ConstraintLayout) rootView,
          itemsRecyclerView, searchEditText, topSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
