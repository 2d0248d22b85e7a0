/*
 * Wraps the change-username notification item: a ThreeColumnLayout holding a dismiss image, a
 * BackgroundClipImageView icon and a title text view. inflate creates the views from the layout
 * and always ends in bind. bind checks the three ids in order. It either returns a binding with
 * all three fields set or throws, naming the first id it could not find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;
import live.bunch.unicorn.R;

public final class AdapterItemNotificationModuleChangeUsernameBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the three public fields are its descendants.
   */
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemNotificationModuleChangeUsernameBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView dismissButton, @NonNull BackgroundClipImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNotificationModuleChangeUsernameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached, so bind receives the item's own root; attaching
    // happens in the next step only if requested.
    View root = inflater.inflate(R.layout.adapter_item_notification_module_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNotificationModuleChangeUsernameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The checks run in the order dismiss, icon, title, and that order decides which id is
      // reported when several are missing.
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a ThreeColumnLayout.
      return new AdapterItemNotificationModuleChangeUsernameBinding((ThreeColumnLayout) rootView,
          dismissButton, iconImageView, titleTextView);
    }
    // Example: with dismiss_button present and icon_image_view missing, the block exits at the
    // second check, so the message names icon_image_view and title_text_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
