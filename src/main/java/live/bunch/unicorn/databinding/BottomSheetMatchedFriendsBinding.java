/*
 * Binds a matched-friends bottom sheet with a BottomSheetLayout root, giving typed access to an
 * add-friend button, a recycler view, a search field and its layout, and title and subtitle texts.
 * Only bind is present, so the tree must be inflated by the caller before binding. Views are
 * located one at a time in a fixed order, and the constructor runs only after all eight are found,
 * which is why every public field can be marked non-null.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;
import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class BottomSheetMatchedFriendsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton addFriendButton;

  /**
   * Only the RecyclerView widget is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * The search field and the layout around it are looked up independently by their own ids, so
   * both must be present in the tree.
   */
  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final LinearLayout subtitleLayout;

  /**
   * The two subtitle text views are bound separately from subtitleLayout; bind does not check that
   * they are nested inside it.
   */
  @NonNull
  public final TextView subtitleTextView1;

  @NonNull
  public final TextView subtitleTextView2;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetMatchedFriendsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton addFriendButton, @NonNull RecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull LinearLayout subtitleLayout, @NonNull TextView subtitleTextView1,
      @NonNull TextView subtitleTextView2, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.subtitleLayout = subtitleLayout;
    this.subtitleTextView1 = subtitleTextView1;
    this.subtitleTextView2 = subtitleTextView2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMatchedFriendsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: if both search_edit_text and title_text_view are missing, the
    // exception names search_edit_text, because lookups run top to bottom and stop at the first
    // null.
    missingId: {
      id = R.id.add_friend_button;
      LoadingButton addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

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

      id = R.id.subtitle_layout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view_1;
      TextView subtitleTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView1 == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view_2;
      TextView subtitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView2 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a BottomSheetLayout.
      return new BottomSheetMatchedFriendsBinding((BottomSheetLayout) rootView, addFriendButton,
          itemsRecyclerView, searchEditText, searchLayout, subtitleLayout, subtitleTextView1,
          subtitleTextView2, titleTextView);
    }
    // getResourceName turns the saved integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
