/*
 * Binds the YouTube video row layout, giving callers its description text, thumbnail image and
 * title text as final fields. inflate creates the tree and defers to bind. bind resolves the three
 * children in order and returns a binding, or throws NullPointerException for the first one
 * absent.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class AdapterItemYoutubeVideoBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionViewView;

  @NonNull
  public final BackgroundClipImageView thumbnailImageView;

  @NonNull
  public final TextView titleViewView;

  private AdapterItemYoutubeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionViewView,
      @NonNull BackgroundClipImageView thumbnailImageView, @NonNull TextView titleViewView) {
    this.rootView = rootView;
    this.descriptionViewView = descriptionViewView;
    this.thumbnailImageView = thumbnailImageView;
    this.titleViewView = titleViewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching still gives the root layout parameters from
    // the parent. The optional addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemYoutubeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out of this labelled block to the shared error path with id left
    // at the failing value, e.g. R.id.thumbnail_image_view if only the thumbnail is absent.
    missingId: {
      id = R.id.description_view_view;
      TextView descriptionViewView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewView == null) {
        break missingId;
      }

      id = R.id.thumbnail_image_view;
      BackgroundClipImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.title_view_view;
      TextView titleViewView = ViewBindings.findChildViewById(rootView, id);
      if (titleViewView == null) {
        break missingId;
      }

      return new AdapterItemYoutubeVideoBinding((ConstraintLayout) rootView, descriptionViewView,
          thumbnailImageView, titleViewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
