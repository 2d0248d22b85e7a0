/*
 * Binds a toggle card: a ThreeColumnLayout root holding an icon, a subtitle, a title and a
 * material switch. bind finds the four children in a fixed order and passes them to the private
 * constructor. It throws a NullPointerException naming the first id not found, so a partial
 * binding is never returned.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class ViewCardToggleBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final SwitchMaterial toggle;

  private ViewCardToggleBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull BackgroundClipImageView iconImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is icon, subtitle, title, toggle. If subtitle_text_view and toggle are both
   * missing, the message names subtitle_text_view.
   */
  @NonNull
  public static ViewCardToggleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The icon id is shared with the chevron card layout, so both bindings can find the same
      // kind of child under one name.
      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggle;
      // The switch must be a SwitchMaterial; another view class under this id fails with
      // ClassCastException rather than breaking out.
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // subtitleTextView and titleTextView are both TextView, so swapping these two arguments
      // would compile and silently bind the wrong views.
      return new ViewCardToggleBinding((ThreeColumnLayout) rootView, iconImageView,
          subtitleTextView, titleTextView, toggle);
    }
    // Runs only after a break; the resource name replaces the bare int so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
