/*
 * Binds the blocked users bottom sheet, holding an empty-state layout and an items list under a
 * BottomSheetLayout root. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates and then calls bind, which finds both children or throws naming the
 * first absent id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private BottomSheetBlockedUsersBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false with a null parent keeps the attach branch from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. Attaching, when asked for, is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockedUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyState is checked first, so when both views are absent the message names
      // R.id.empty_state.
      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetBlockedUsersBinding((BottomSheetLayout) rootView, emptyState,
          itemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
