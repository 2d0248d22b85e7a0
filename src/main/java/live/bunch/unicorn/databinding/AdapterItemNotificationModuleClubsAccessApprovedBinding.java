/*
 * Wraps the clubs-access-approved notification item, whose root is a ThreeColumnLayout with a
 * dismiss image, a BackgroundClipImageView icon and a title text view. Its ids and field types
 * match the change-username notification binding, but inflate loads a different layout resource.
 * bind finds each child by id under the root. It returns a binding holding all of them or throws
 * with the name of the first one absent.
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

public final class AdapterItemNotificationModuleClubsAccessApprovedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ThreeColumnLayout.
   */
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemNotificationModuleClubsAccessApprovedBinding(
      @NonNull ThreeColumnLayout rootView, @NonNull ImageView dismissButton,
      @NonNull BackgroundClipImageView iconImageView, @NonNull TextView titleTextView) {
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
  public static AdapterItemNotificationModuleClubsAccessApprovedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never adds the view to parent; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_item_notification_module_clubs_access_approved, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNotificationModuleClubsAccessApprovedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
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

      // Reached only after all three checks found a view; a root of any other type than
      // ThreeColumnLayout raises ClassCastException.
      return new AdapterItemNotificationModuleClubsAccessApprovedBinding(
          (ThreeColumnLayout) rootView, dismissButton, iconImageView, titleTextView);
    }
    // getResourceName turns the numeric id left by the failed check into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
