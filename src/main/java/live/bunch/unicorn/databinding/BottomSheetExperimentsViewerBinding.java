/*
 * Binds the experiments viewer bottom sheet: a BottomSheetLayout root holding a title and a
 * RecyclerView. inflate creates the tree from R.layout.bottom_sheet_experiments_viewer, optionally
 * with no parent. bind finds both children by ID before wrapping them, and a missing child ends in
 * a NullPointerException naming its resource.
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

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetExperimentsViewerBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetExperimentsViewerBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExperimentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExperimentsViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent set to true also requires it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_experiments_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExperimentsViewerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // itemsRecyclerView is looked up first, so if both views are absent the error names
    // items_recycler_view.
    missingId: {
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the root element is a BottomSheetLayout; anything else throws
      // ClassCastException.
      return new BottomSheetExperimentsViewerBinding((BottomSheetLayout) rootView,
          itemsRecyclerView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the input was non-null, so callers that catch
    // missing-view failures must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
