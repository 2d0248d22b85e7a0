/*
 * Holds the root ThreeColumnLayout of the adapter_item_new_club_carousel_item layout and no child
 * views. inflate creates the tree, and bind only checks and casts the root.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemNewClubCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  private AdapterItemNewClubCarouselItemBinding(@NonNull ThreeColumnLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNewClubCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-based layout params. The
    // addView below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_new_club_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNewClubCarouselItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here by parameter name. A non-null view that is not a
    // ThreeColumnLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterItemNewClubCarouselItemBinding((ThreeColumnLayout) rootView);
  }
}
