/*
 * Holds typed references to the views of a bottom sheet rooted in a BottomSheetLayout: a title
 * row, a chat-list button with a badge, two add-friends buttons, a search field and a list. The
 * static bind method is the only way to build one. It looks up ten child ids under a given root in
 * a fixed order and passes them to the private constructor. A layout lacking any of the ten views
 * makes bind throw, so callers never receive a partly filled object.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetModuleMyPartyBinding implements ViewBinding {
  /**
   * Typed as the concrete BottomSheetLayout so getRoot can return that narrower type instead of
   * plain View.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final BackgroundClipButton addFriendsButton;

  @NonNull
  public final TextView chatListBadgeTextView;

  @NonNull
  public final ImageView chatListButton;

  /**
   * Required alongside addFriendsButton: bind fails if either id is absent, so the layout must
   * keep both.
   */
  @NonNull
  public final BackgroundClipButton highlightedAddFriendsButton;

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

  @NonNull
  public final ConstraintLayout topTitleSection;

  /**
   * Private, so instances come only from bind. It stores each reference without checking it,
   * relying on bind to have already rejected nulls.
   */
  private BottomSheetModuleMyPartyBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BackgroundClipButton addFriendsButton, @NonNull TextView chatListBadgeTextView,
      @NonNull ImageView chatListButton, @NonNull BackgroundClipButton highlightedAddFriendsButton,
      @NonNull RecyclerView itemsRecyclerView, @NonNull BunchSearchEditText searchEditText,
      @NonNull BunchSearchLayout searchLayout, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topSection, @NonNull ConstraintLayout topTitleSection) {
    this.rootView = rootView;
    this.addFriendsButton = addFriendsButton;
    this.chatListBadgeTextView = chatListBadgeTextView;
    this.chatListButton = chatListButton;
    this.highlightedAddFriendsButton = highlightedAddFriendsButton;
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
   * Looks up each required view beneath rootView, setting id before every lookup so the failure
   * path can name it. The checks stop at the first miss, so when several views are absent only the
   * earliest is reported. For example, with both chat_list_button and top_section missing, the
   * exception names chat_list_button and the later lookups never run.
   */
  @NonNull
  public static BottomSheetModuleMyPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The last statement in this block returns, so execution can never fall off its end; the code
    // after the block runs only when a lookup failed.
    missingId: {
      id = R.id.add_friends_button;
      BackgroundClipButton addFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsButton == null) {
        break missingId;
      }

      id = R.id.chat_list_badge_text_view;
      TextView chatListBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatListBadgeTextView == null) {
        break missingId;
      }

      id = R.id.chat_list_button;
      ImageView chatListButton = ViewBindings.findChildViewById(rootView, id);
      if (chatListButton == null) {
        break missingId;
      }

      id = R.id.highlighted_add_friends_button;
      BackgroundClipButton highlightedAddFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightedAddFriendsButton == null) {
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
      ConstraintLayout topTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSection == null) {
        break missingId;
      }

      // The cast comes only after all ten lookups succeed; a root that is not a BottomSheetLayout
      // throws ClassCastException rather than the missing-view error.
      return new BottomSheetModuleMyPartyBinding((BottomSheetLayout) rootView, addFriendsButton,
          chatListBadgeTextView, chatListButton, highlightedAddFriendsButton, itemsRecyclerView,
          searchEditText, searchLayout, titleTextView, topSection, topTitleSection);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/chat_list_button, so the message names the layout entry instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
