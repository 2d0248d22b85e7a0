/*
 * Binds the single profile image view of a rounded tab bar profile item whose views are inflated
 * straight into a caller-supplied parent. inflate checks parent, attaches the layout's views to it
 * and passes parent to bind, which makes parent the binding root.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;
import live.bunch.palette.components.BackgroundClipImageView;

/**
 * A view binding class for the {@link R.layout.view_rounded_tab_bar_profile_item} layout file.
 *
 * <p>Provides direct access to all the views in the layout file and can be used to create instances
 * of the binding.
 */
public final class ViewRoundedTabBarProfileItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BackgroundClipImageView profileImageView;

  private ViewRoundedTabBarProfileItemBinding(@NonNull View rootView,
      @NonNull BackgroundClipImageView profileImageView) {
    this.rootView = rootView;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedTabBarProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at runtime, so this check fails early with the name of the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rounded_tab_bar_profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRoundedTabBarProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, a break here always means profile_image_view was not found, and the
    // code below turns its id into a resource name for the message.
    missingId: {
      id = R.id.profile_image_view;
      BackgroundClipImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      return new ViewRoundedTabBarProfileItemBinding(rootView, profileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
