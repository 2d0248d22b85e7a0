/*
 * Binds a game carousel item whose root is a LinearLayout holding a BackgroundClipImageView icon
 * and a title TextView. inflate loads the layout detached, adds it to the parent on request, and
 * hands it to bind. bind requires both children and returns a binding that references them, or
 * throws naming the first missing id.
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

public final class AdapterItemRobloxGameCarouselItemBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundClipImageView gameIconImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemRobloxGameCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundClipImageView gameIconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.gameIconImageView = gameIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRobloxGameCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.adapter_item_roblox_game_carousel_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRobloxGameCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The icon is checked before the title, so if both are absent the icon's id is the one
      // reported.
      id = R.id.game_icon_image_view;
      BackgroundClipImageView gameIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast raises ClassCastException unless the layout's root is a LinearLayout.
      return new AdapterItemRobloxGameCarouselItemBinding((LinearLayout) rootView,
          gameIconImageView, titleTextView);
    }
    // id holds whichever lookup failed; its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
