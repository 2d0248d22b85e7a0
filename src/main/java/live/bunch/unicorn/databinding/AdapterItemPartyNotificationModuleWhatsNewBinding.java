/*
 * Binds the what's-new notification item, a ThreeColumnLayout holding a dismiss image, an icon and
 * a title. inflate produces the root and passes it to bind, which looks up the three children in
 * order and creates the instance only when all of them are present.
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

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemPartyNotificationModuleWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private AdapterItemPartyNotificationModuleWhatsNewBinding(@NonNull ThreeColumnLayout rootView,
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
  public static AdapterItemPartyNotificationModuleWhatsNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, addView below
    // attaches the root, so a null parent fails at that point.
    View root = inflater.inflate(R.layout.adapter_item_party_notification_module_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPartyNotificationModuleWhatsNewBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the resource looked up last, which is the one that was not
    // found.
    missingId: {
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      // The lookup's generic result is assigned as BackgroundClipImageView. A view of another type
      // under this id therefore fails with ClassCastException rather than the missing-view error.
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ThreeColumnLayout fails this cast.
      return new AdapterItemPartyNotificationModuleWhatsNewBinding((ThreeColumnLayout) rootView,
          dismissButton, iconImageView, titleTextView);
    }
    // For example, a missing title gives a message ending with the full resource name of
    // title_text_view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
