/*
 * Binds the rounded tab bar item's badge frame, badge text and icon under a root view. inflate
 * adds the layout's views to the caller's parent and then binds that parent, which getRoot returns
 * afterwards. bind searches the three IDs in order and throws, naming the first one it could not
 * find.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewRoundedTabBarItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The badge must be a FrameLayout or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout badge;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageView iconImageView;

  private ViewRoundedTabBarItemBinding(@NonNull View rootView, @NonNull FrameLayout badge,
      @NonNull TextView badgeTextView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeTextView = badgeTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rounded_tab_bar_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoundedTabBarItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is badge, badge_text_view, icon_image_view. If badge_text_view is missing, id
    // stays at R.id.badge_text_view and icon_image_view is not searched.
    missingId: {
      id = R.id.badge;
      FrameLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_text_view;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      return new ViewRoundedTabBarItemBinding(rootView, badge, badgeTextView, iconImageView);
    }
    // This is reached only through a break out of the block above, with id set to the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
