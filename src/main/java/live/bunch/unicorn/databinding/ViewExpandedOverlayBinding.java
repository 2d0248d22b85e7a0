/*
 * Binds an overlay layout whose ConstraintLayout root holds a clipping frame container, a
 * participant video grid and a chevron view, each found by id. bind looks them up in that order
 * and, only when all three exist, builds the binding through the private constructor. A missing
 * child stops the lookups and raises a NullPointerException with that child's resource name.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipFrameLayout;
import live.bunch.palette.components.PartyVideoGridLayout;
import live.bunch.unicorn.R;

public final class ViewExpandedOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipFrameLayout expandedYoutubeVideoContainer;

  @NonNull
  public final PartyVideoGridLayout participantsLayout;

  @NonNull
  public final View topChevron;

  private ViewExpandedOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipFrameLayout expandedYoutubeVideoContainer,
      @NonNull PartyVideoGridLayout participantsLayout, @NonNull View topChevron) {
    this.rootView = rootView;
    this.expandedYoutubeVideoContainer = expandedYoutubeVideoContainer;
    this.participantsLayout = participantsLayout;
    this.topChevron = topChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandedOverlayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.expanded_youtube_video_container;
      BackgroundClipFrameLayout expandedYoutubeVideoContainer = (BackgroundClipFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandedYoutubeVideoContainer == null) {
        break missingId;
      }

      id = R.id.participants_layout;
      PartyVideoGridLayout participantsLayout = (PartyVideoGridLayout) ViewBindings.findChildViewById(rootView, id);
      if (participantsLayout == null) {
        break missingId;
      }

      id = R.id.top_chevron;
      // Looked up without a cast, so any View class with this id is accepted and only its presence
      // is checked.
      View topChevron = ViewBindings.findChildViewById(rootView, id);
      if (topChevron == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found; a root of another class throws
      // ClassCastException instead of the missing-id error.
      return new ViewExpandedOverlayBinding((ConstraintLayout) rootView,
          expandedYoutubeVideoContainer, participantsLayout, topChevron);
    }
    // id still holds the failed lookup, so if expanded_youtube_video_container is found but
    // participants_layout is not, the message names participants_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
