/*
 * Wraps the want-to-start-club carousel item, whose root is a ThreeColumnLayout and whose binding
 * keeps no child views. inflate loads it detached, attaches it if asked, and bind only null-checks
 * and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.palette.components.ThreeColumnLayout;
import live.bunch.unicorn.R;

public final class AdapterItemWantToStartClubCarouselBinding implements ViewBinding {
  /**
   * The only reference held; getRoot returns it.
   */
  @NonNull
  private final ThreeColumnLayout rootView;

  private AdapterItemWantToStartClubCarouselBinding(@NonNull ThreeColumnLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWantToStartClubCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this item's root.
    View root = inflater.inflate(R.layout.adapter_item_want_to_start_club_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWantToStartClubCarouselBinding bind(@NonNull View rootView) {
    // Explicit null check, because no id lookup runs here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ThreeColumnLayout.
    return new AdapterItemWantToStartClubCarouselBinding((ThreeColumnLayout) rootView);
  }
}
