/*
 * Binds a close icon and an animated icon that are inflated directly into a caller-supplied parent
 * for a rounded tab bar hero item. inflate rejects a null parent, adds the layout's views to it
 * and binds against that same parent, so getRoot returns the caller's view. bind looks up both
 * children by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;
import live.bunch.palette.components.AnimatedImageView;

/**
 * A view binding class for the {@link R.layout.view_rounded_tab_bar_hero_item} layout file.
 *
 * <p>Provides direct access to all the views in the layout file and can be used to create instances
 * of the binding.
 */
public final class ViewRoundedTabBarHeroItemBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; the binding never
   * creates its own root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIconImageView;

  @NonNull
  public final AnimatedImageView iconImageView;

  private ViewRoundedTabBarHeroItemBinding(@NonNull View rootView,
      @NonNull ImageView closeIconImageView, @NonNull AnimatedImageView iconImageView) {
    this.rootView = rootView;
    this.closeIconImageView = closeIconImageView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedTabBarHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rounded_tab_bar_hero_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoundedTabBarHeroItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // close_icon_image_view is looked up first, so if both views are absent only this id appears
      // in the error.
      id = R.id.close_icon_image_view;
      ImageView closeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeIconImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AnimatedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      return new ViewRoundedTabBarHeroItemBinding(rootView, closeIconImageView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
