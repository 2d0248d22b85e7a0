/*
 * Holds typed references to the group-chat creation sheet under a BottomSheetLayout root. It binds
 * a search layout and field, a list of candidate users, a separate list of selected users, a
 * title, a save button and two LinearLayout sections. Instances come from bind, which resolves
 * eight ids in order and throws a NullPointerException with the first missing id's resource name.
 * getRoot returns that root for callers to place.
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

public final class BottomSheetCreateGroupChatBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  /**
   * selectedUsersContainer is a RecyclerView distinct from itemsRecyclerView, so each list is
   * driven by its own adapter.
   */
  @NonNull
  public final RecyclerView selectedUsersContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Here top_section and top_title_section bind as LinearLayouts, whereas the chat list binding
   * types the same ids as a ConstraintLayout and a Group. Each binding follows its own layout.
   */
  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final LinearLayout topTitleSection;

  private BottomSheetCreateGroupChatBinding(@NonNull BottomSheetLayout rootView,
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

  /**
   * rootView must be a BottomSheetLayout whose descendants carry all eight ids. A missing id
   * throws before the cast is ever attempted.
   */
  @NonNull
  public static BottomSheetCreateGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that break exits with the culprit. For example, if
    // save_button is absent, itemsRecyclerView is found first and the message then names
    // save_button.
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

      return new BottomSheetCreateGroupChatBinding((BottomSheetLayout) rootView, itemsRecyclerView,
          saveButton, searchEditText, searchLayout, selectedUsersContainer, titleTextView,
          topSection, topTitleSection);
    }
    // This is reached only by a break from the block above, so id always refers to a view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
