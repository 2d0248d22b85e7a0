/*
 * Binds the expanded overlay layout, whose root is a ConstraintLayout. It holds a participant
 * video grid, a top bar included from another layout, a chevron view and a clipping container for
 * video. inflate expands R.layout.bottom_sheet_expanded_overlay and passes the root to bind. bind
 * looks up four views in order, and wraps the top bar view in a ViewTopBarControlsBinding so that
 * its controls are reached through the topBar field. The first missing ID stops binding with a
 * NullPointerException naming it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipFrameLayout;
import live.bunch.palette.components.PartyVideoGridLayout;

public final class BottomSheetExpandedOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PartyVideoGridLayout participantsLayout;

  /**
   * Holds a nested binding rather than a bare View, so callers reach the top bar's own child views
   * through it.
   */
  @NonNull
  public final ViewTopBarControlsBinding topBar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topChevron;

  @NonNull
  public final BackgroundClipFrameLayout youtubeVideoContainer;

  private BottomSheetExpandedOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartyVideoGridLayout participantsLayout, @NonNull ViewTopBarControlsBinding topBar,
      @NonNull View topChevron, @NonNull BackgroundClipFrameLayout youtubeVideoContainer) {
    this.rootView = rootView;
    this.participantsLayout = participantsLayout;
    this.topBar = topBar;
    this.topChevron = topChevron;
    this.youtubeVideoContainer = youtubeVideoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExpandedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExpandedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_expanded_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExpandedOverlayBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.participants_layout;
      PartyVideoGridLayout participantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantsLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View because only its presence is checked here; the nested bind on the
      // next step handles its contents.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by this nested bind surfaces
      // before top_chevron and youtube_video_container are checked.
      ViewTopBarControlsBinding binding_topBar = ViewTopBarControlsBinding.bind(topBar);

      id = R.id.top_chevron;
      View topChevron = ViewBindings.findChildViewById(rootView, id);
      if (topChevron == null) {
        break missingId;
      }

      id = R.id.youtube_video_container;
      BackgroundClipFrameLayout youtubeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the nested binding, not the raw top bar view, is
      // passed to the constructor.
      return new BottomSheetExpandedOverlayBinding((ConstraintLayout) rootView, participantsLayout,
          binding_topBar, topChevron, youtubeVideoContainer);
    }
    // id holds the ID of the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
