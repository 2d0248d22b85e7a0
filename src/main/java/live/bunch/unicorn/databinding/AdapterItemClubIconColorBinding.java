/*
 * Gives typed access to the views of the club icon color item layout: a FrameLayout root holding
 * two ImageViews. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each required child by ID and returns a binding that holds all of them, or
 * throws an exception naming the first ID it could not find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemClubIconColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clubColorImageView;

  @NonNull
  public final ImageView highlightedBorder;

  private AdapterItemClubIconColorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clubColorImageView, @NonNull ImageView highlightedBorder) {
    this.rootView = rootView;
    this.clubColorImageView = clubColorImageView;
    this.highlightedBorder = highlightedBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemClubIconColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // The view is added to parent only in the step below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.adapter_item_club_icon_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemClubIconColorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, so the code after the block can name it in the error.
    missingId: {
      id = R.id.club_color_image_view;
      ImageView clubColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (clubColorImageView == null) {
        break missingId;
      }

      id = R.id.highlighted_border;
      ImageView highlightedBorder = ViewBindings.findChildViewById(rootView, id);
      if (highlightedBorder == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; if it is some other view, this cast throws
      // ClassCastException instead of the missing-view error.
      return new AdapterItemClubIconColorBinding((FrameLayout) rootView, clubColorImageView,
          highlightedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
