/*
 * Binds the add group members bottom sheet, holding eight views: a results list, a save button, a
 * search edit text and layout, a list of selected users, a title, and two linear-layout sections
 * at the top. Only bind is offered, so the caller inflates the layout itself and passes the root,
 * which must be a BottomSheetLayout. bind resolves all eight children in a fixed order and returns
 * an instance holding them, or throws for the first absent one.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetAddGroupMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot as a BottomSheetLayout; the other fields are children found beneath it.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Two RecyclerView fields are kept, this one and selectedUsersContainer, each found by its own
   * id.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final RecyclerView selectedUsersContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final LinearLayout topTitleSection;

  private BottomSheetAddGroupMembersBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull Button saveButton,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull RecyclerView selectedUsersContainer, @NonNull TextView titleTextView,
      @NonNull LinearLayout topSection, @NonNull LinearLayout topTitleSection) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.saveButton = saveButton;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.selectedUsersContainer = selectedUsersContainer;
    this.titleTextView = titleTextView;
    this.topSection = topSection;
    this.topTitleSection = topTitleSection;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddGroupMembersBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one exit: each null result breaks here with id still set. If the top
    // section is absent, the message names R.id.top_section even though the six lookups before it
    // succeeded.
    missingId: {
      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      id = R.id.selected_users_container;
      RecyclerView selectedUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedUsersContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_section;
      LinearLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.top_title_section;
      LinearLayout topTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSection == null) {
        break missingId;
      }

      // The cast assumes the root is a BottomSheetLayout; any other view type throws
      // ClassCastException here, after every lookup has succeeded.
      return new BottomSheetAddGroupMembersBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          saveButton, searchEditText, searchLayout, selectedUsersContainer, titleTextView, topSection,
          topTitleSection);
    }
    // getResourceName gives the package, type and entry of the id, which reads better in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
