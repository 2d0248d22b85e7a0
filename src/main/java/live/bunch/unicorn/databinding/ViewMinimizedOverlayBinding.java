/*
 * Gives typed access to a minimized overlay whose root is a BackgroundClipFrameLayout holding an
 * expand icon, a participants LinearLayout and a second BackgroundClipFrameLayout used as the
 * YouTube video container. Only bind is offered, so the caller inflates the layout and passes its
 * root. bind looks up the three children by ID in order and builds the binding only if all are
 * found; otherwise it throws, naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipFrameLayout;

public final class ViewMinimizedOverlayBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipFrameLayout rootView;

  @NonNull
  public final ImageView expandIconImageView;

  /**
   * The LinearLayout that holds the participant views; bind only finds it and does not fill it.
   */
  @NonNull
  public final LinearLayout minimizedOverlayParticipants;

  /**
   * Same class as the root but a distinct child, found under the root by its own ID, so it is not
   * the same object as getRoot().
   */
  @NonNull
  public final BackgroundClipFrameLayout youtubeVideoContainer;

  private ViewMinimizedOverlayBinding(@NonNull BackgroundClipFrameLayout rootView,
      @NonNull ImageView expandIconImageView,
      @NonNull LinearLayout minimizedOverlayParticipants,
      @NonNull BackgroundClipFrameLayout youtubeVideoContainer) {
    this.rootView = rootView;
    this.expandIconImageView = expandIconImageView;
    this.minimizedOverlayParticipants = minimizedOverlayParticipants;
    this.youtubeVideoContainer = youtubeVideoContainer;
  }

  @Override
  @NonNull
  public BackgroundClipFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMinimizedOverlayBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that ID, and the remaining lookups are skipped;
    // if the participants layout is missing, id stays R.id.minimized_overlay_participants and the
    // video container is never searched.
    missingId: {
      id = R.id.expand_icon_image_view;
      ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandIconImageView == null) {
        break missingId;
      }

      id = R.id.minimized_overlay_participants;
      LinearLayout minimizedOverlayParticipants = ViewBindings.findChildViewById(rootView, id);
      if (minimizedOverlayParticipants == null) {
        break missingId;
      }

      id = R.id.youtube_video_container;
      BackgroundClipFrameLayout youtubeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (youtubeVideoContainer == null) {
        break missingId;
      }

      // The root is cast after all three lookups pass, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new ViewMinimizedOverlayBinding((BackgroundClipFrameLayout) rootView,
          expandIconImageView, minimizedOverlayParticipants, youtubeVideoContainer);
    }
    // Converts the failing int ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
