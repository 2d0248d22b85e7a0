/*
 * Binds the add friends bottom sheet, exposing a results list, a search edit text, a search layout
 * and a title. Besides the three-argument inflate there is a one-argument form that inflates with
 * no parent and no attaching. Both forms end in bind, which checks the four children in order and
 * throws on the first absent.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetAddFriendsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final TextView title;

  private BottomSheetAddFriendsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull BunchSearchEditText searchEditText,
      @NonNull BunchSearchLayout searchLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters for the root from a container. The
    // flag is false, so the null parent is never passed to addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent. Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      BunchSearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BunchSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from com.karumi.dexter.R instead of the app's R.
      // The view tree must still contain a view with that id, or the error names it.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomSheetAddFriendsBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          searchEditText, searchLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
