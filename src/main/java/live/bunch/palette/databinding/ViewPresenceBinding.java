/*
 * Finds the presence layout's game icon, label, location text, lock icon and online dot under a
 * root view and keeps them in final fields. inflate attaches the layout to the caller's parent and
 * runs bind on that parent. bind checks all five IDs in a fixed order. It returns a binding only
 * when every lookup succeeds with a matching type, and otherwise throws a NullPointerException
 * naming the first ID it could not find.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;
import live.bunch.palette.components.BackgroundClipImageView;

public final class ViewPresenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This must be a BackgroundClipImageView or a subclass of it. A plain ImageView with this ID
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BackgroundClipImageView gameIconImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView onlineDot;

  private ViewPresenceBinding(@NonNull View rootView,
      @NonNull BackgroundClipImageView gameIconImageView, @NonNull TextView labelTextView,
      @NonNull TextView locationTextView, @NonNull ImageView lockIcon,
      @NonNull ImageView onlineDot) {
    this.rootView = rootView;
    this.gameIconImageView = gameIconImageView;
    this.labelTextView = labelTextView;
    this.locationTextView = locationTextView;
    this.lockIcon = lockIcon;
    this.onlineDot = onlineDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPresenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null test gives a clear "parent" message, since the annotation is not enforced
    // when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_presence, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPresenceBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order game_icon_image_view, label_text_view, location_text_view,
    // lock_icon, online_dot. For example, if the first three are found but lock_icon is not, id
    // equals R.id.lock_icon at the break and online_dot is never searched.
    missingId: {
      id = R.id.game_icon_image_view;
      BackgroundClipImageView gameIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.online_dot;
      // online_dot is the last required view. Only when it is found does control reach the
      // constructor call below.
      ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      return new ViewPresenceBinding(rootView, gameIconImageView, labelTextView, locationTextView,
          lockIcon, onlineDot);
    }
    // id holds the ID that failed, so the message names that single view even if others are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
