/*
 * Binds an instant-game carousel item: a LinearLayout root holding a game icon and a title.
 * inflate builds it unattached, adds it to parent only if asked, and binds it. bind checks the
 * icon first and then the title, and throws naming the first one that is missing.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class AdapterItemActivityInstantGameCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundClipImageView gameIconImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemActivityInstantGameCarouselItemBinding(@NonNull LinearLayout rootView,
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
  public static AdapterItemActivityInstantGameCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row; addView below is the only path that attaches it, and it
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_activity_instant_game_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityInstantGameCarouselItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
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

      return new AdapterItemActivityInstantGameCarouselItemBinding((LinearLayout) rootView,
          gameIconImageView, titleTextView);
    }
    // Only reached after a break. With the icon present but the title absent, id is
    // title_text_view, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
