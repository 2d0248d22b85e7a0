/*
 * Wraps a carousel item laid out as a LinearLayout containing an icon image and a title text.
 * inflate builds the layout and defers to bind. bind looks up both children by id in a fixed
 * order, casts the root and returns the binding; a missing child ends in a NullPointerException
 * naming it.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.unicorn.R;

public final class AdapterItemActivityOtherActivityCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after each child view has been found, so the public fields are never
   * null.
   */
  private AdapterItemActivityOtherActivityCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundClipImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityOtherActivityCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for its layout params but not attached here. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_item_activity_other_activity_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityOtherActivityCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // This is checked after the icon, so if both views are missing the exception names
      // icon_image_view.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AdapterItemActivityOtherActivityCarouselItemBinding((LinearLayout) rootView,
          iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
