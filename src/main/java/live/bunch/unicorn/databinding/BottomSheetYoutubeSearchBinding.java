/*
 * Binds the bottom_sheet_youtube_search layout to typed references for its five required child
 * views: a search field and its layout, a list, a title and an info image. The inflate methods
 * create the view and pass it to bind, which looks up each child in order and either builds an
 * instance holding all five or throws naming the first id it could not find.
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
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.BunchSearchEditText;
import live.bunch.palette.components.BunchSearchLayout;

/**
 * A view binding class for the layout 'bottom_sheet_youtube_search.xml'.
 */
public final class BottomSheetYoutubeSearchBinding implements ViewBinding {
  /**
   * The root is the bound view itself cast to BottomSheetLayout, and it can be reached only
   * through getRoot.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * The '@+id/info_button' view.
   */
  @NonNull
  public final BackgroundClipImageView infoButton;

  /**
   * The '@+id/items_recycler_view' view.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * The '@+id/search_edit_text' view.
   */
  @NonNull
  public final BunchSearchEditText searchEditText;

  /**
   * The '@+id/search_layout' view.
   */
  @NonNull
  public final BunchSearchLayout searchLayout;

  /**
   * The '@+id/title_text_view' view.
   */
  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this private constructor, and only after every child has been found, so all
   * five public fields are non-null for the life of the binding.
   */
  private BottomSheetYoutubeSearchBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BackgroundClipImageView infoButton, @NonNull RecyclerView itemsRecyclerView,
      @NonNull BunchSearchEditText searchEditText, @NonNull BunchSearchLayout searchLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.itemsRecyclerView = itemsRecyclerView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@link BottomSheetYoutubeSearchBinding} instance without a parent.
   */
  @NonNull
  public static BottomSheetYoutubeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, and optionally attach a {@link ViewGroup} parent, a new
   * {@link BottomSheetYoutubeSearchBinding} instance.
   */
  @NonNull
  public static BottomSheetYoutubeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new view, but false stops the inflater from attaching
    // it; if attachToRoot is true, root must not be null, because addView is called on it.
    View view = inflater.inflate(R.layout.bottom_sheet_youtube_search, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind a {@link View} to a new instance of {@link BottomSheetYoutubeSearchBinding}.
   */
  @NonNull
  public static BottomSheetYoutubeSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the missing view; if
      // info_button and title_text_view are both absent, info_button is reported because it is
      // checked first.
      id = R.id.info_button;
      BackgroundClipImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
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

      // Reached only when all five lookups succeed; a root that is not a BottomSheetLayout throws
      // ClassCastException here.
      return new BottomSheetYoutubeSearchBinding((BottomSheetLayout) rootView, infoButton,
          itemsRecyclerView, searchEditText, searchLayout, titleTextView);
    }
    // The numeric id is turned into its resource name so that the thrown message identifies the
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
