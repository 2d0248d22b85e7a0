/*
 * Binds a card row whose root is a ThreeColumnLayout holding an icon and a title. bind finds both
 * children by id, then casts the root and builds the binding. A missing child ends in a
 * NullPointerException naming its id.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class ViewCardChevronRightBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private ViewCardChevronRightBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull BackgroundClipImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view whose tree carries these ids, wherever that tree came from; no inflate
   * method exists in this class, so the caller must supply an inflated root.
   */
  @NonNull
  public static ViewCardChevronRightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      // Looked up first, so with both children missing the message names icon_image_view.
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ThreeColumnLayout throws
      // ClassCastException even when both children were found.
      return new ViewCardChevronRightBinding((ThreeColumnLayout) rootView, iconImageView,
          titleTextView);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
