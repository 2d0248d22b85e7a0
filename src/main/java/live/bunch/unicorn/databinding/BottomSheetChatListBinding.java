/*
 * Holds typed references to the views of the chat-list bottom sheet: a search layout and field, a
 * list of items, a title, a create-chat image button and two top sections, all under a
 * BottomSheetLayout root. Instances come only from bind, which looks up seven ids in a fixed
 * order. If any id is absent, bind throws a NullPointerException naming the first one; otherwise
 * it passes every view to the private constructor. getRoot returns the root so callers can place
 * the sheet after binding.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetChatListBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ImageView createNewChatButton;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topSection;

  /**
   * topTitleSection is a ConstraintLayout Group, which ties the visibility of the sibling ids it
   * lists but has no children of its own.
   */
  @NonNull
  public final Group topTitleSection;

  private BottomSheetChatListBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ImageView createNewChatButton, @NonNull RecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull TextView titleTextView, @NonNull ConstraintLayout topSection,
      @NonNull Group topTitleSection) {
    this.rootView = rootView;
    this.createNewChatButton = createNewChatButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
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
   * rootView must be the sheet's root and really a BottomSheetLayout. The cast on return throws
   * ClassCastException otherwise, and it is attempted only after all seven lookups have succeeded.
   */
  @NonNull
  public static BottomSheetChatListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break carries the failing id out of the block.
    // For example, if items_recycler_view is absent, search_edit_text is never looked up and the
    // message names items_recycler_view.
    missingId: {
      id = R.id.create_new_chat_button;
      ImageView createNewChatButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewChatButton == null) {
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

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.top_title_section;
      Group topTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSection == null) {
        break missingId;
      }

      return new BottomSheetChatListBinding((BottomSheetLayout) rootView, createNewChatButton,
          itemsRecyclerView, searchEditText, searchLayout, titleTextView, topSection,
          topTitleSection);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
