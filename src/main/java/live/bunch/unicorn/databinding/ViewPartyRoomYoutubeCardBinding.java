/*
 * Binds a bottom sheet card with a thumbnail, title, details and terms text, and buttons to change
 * the video or stop watching. inflate builds the layout and passes its root to bind. bind may also
 * be called directly on a view that already holds the layout. bind looks up the six children in a
 * fixed order and builds the binding only if all exist; otherwise the first absent ID is reported
 * by resource name in a NullPointerException.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;

public final class ViewPartyRoomYoutubeCardBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button changeVideoButton;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final Button stopWatchingButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final BackgroundClipImageView thumbnailImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; bind is its only caller. Two Button parameters and three TextView parameters share
   * types, so bind's argument order must match this list exactly or the wrong views would end up
   * in the fields.
   */
  private ViewPartyRoomYoutubeCardBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button changeVideoButton, @NonNull TextView detailsTextView,
      @NonNull Button stopWatchingButton, @NonNull TextView termsAndConditionsTextView,
      @NonNull BackgroundClipImageView thumbnailImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.changeVideoButton = changeVideoButton;
    this.detailsTextView = detailsTextView;
    this.stopWatchingButton = stopWatchingButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, a null parent is allowed and the root stays detached.
   */
  @NonNull
  public static ViewPartyRoomYoutubeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, so bind receives the view
    // it expects.
    View root = inflater.inflate(R.layout.view_party_room_youtube_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartyRoomYoutubeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup leaves id set to that view's ID and skips to the error path.
    // For example, with terms_and_conditions_text_view absent, the three views before it are
    // found, the search stops there, and the message names that ID.
    missingId: {
      id = R.id.change_video_button;
      Button changeVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVideoButton == null) {
        break missingId;
      }

      id = R.id.details_text_view;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.stop_watching_button;
      Button stopWatchingButton = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchingButton == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text_view;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      BackgroundClipImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BottomSheetLayout, even after all
      // six children are found.
      return new ViewPartyRoomYoutubeCardBinding((BottomSheetLayout) rootView, changeVideoButton,
          detailsTextView, stopWatchingButton, termsAndConditionsTextView, thumbnailImageView,
          titleTextView);
    }
    // The numeric ID is turned into its resource name so the failure message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
