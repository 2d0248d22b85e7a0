/*
 * Binds the invite-friends bottom sheet: a BottomSheetLayout root with a game icon, a title inside
 * a FlexboxLayout section, a search layout and edit text, and a RecyclerView for items. Both
 * inflate overloads produce the root view and pass it to bind, the single place where children are
 * resolved. bind either fills all six final fields or throws naming the first id not found, so a
 * binding never exists half-populated.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

public final class BottomSheetInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ImageView gameIconImageView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BunchSearchEditText searchEditText;

  @NonNull
  public final BunchSearchLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexboxLayout topTitleSection;

  private BottomSheetInviteFriendsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ImageView gameIconImageView, @NonNull RecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull TextView title, @NonNull FlexboxLayout topTitleSection) {
    this.rootView = rootView;
    this.gameIconImageView = gameIconImageView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.title = title;
    this.topTitleSection = topTitleSection;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root view and the cast in bind
    // can hold; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order and stop at the first null, so only the first missing id
    // is ever reported.
    missingId: {
      id = R.id.game_icon_image_view;
      ImageView gameIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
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

      // Unlike the other ids here, title is read from the com.karumi.dexter R class; the lookup
      // still searches rootView for whatever int that resolves to, and if no child has that id,
      // bind throws.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_title_section;
      FlexboxLayout topTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (topTitleSection == null) {
        break missingId;
      }

      // Reached only once all six views were found.
      return new BottomSheetInviteFriendsBinding((BottomSheetLayout) rootView, gameIconImageView,
          itemsRecyclerView, searchEditText, searchLayout, title, topTitleSection);
    }
    // The message carries the full resource name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
