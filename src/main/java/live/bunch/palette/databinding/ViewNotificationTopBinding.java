/*
 * Gives typed access to the top notification layout's action button, divider, icon and message
 * text. inflate places the layout's views inside the caller's parent and then runs bind on that
 * parent. bind requires all four IDs to be present with compatible types before it calls the
 * private constructor; any missing one raises a NullPointerException that names it.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewNotificationTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This must be an AppCompatButton or a subclass of it. A plain Button with this ID would cause a
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The divider is typed as plain View, so its lookup accepts any view type and can fail only when
   * the ID is absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView messageTextView;

  private ViewNotificationTopBinding(@NonNull View rootView,
      @NonNull AppCompatButton actionButton, @NonNull View divider,
      @NonNull ImageView iconImageView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit test gives a null parent a clear "parent" message, since the @NonNull
    // annotation does no checking at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification_top, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action_button, divider, icon_image_view, message_text_view. Only
    // the first missing ID is reported, because the block is left immediately.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      // Any ImageView subclass carrying this ID passes the assignment, because the field is typed
      // as ImageView.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ViewNotificationTopBinding(rootView, actionButton, divider, iconImageView,
          messageTextView);
    }
    // This runs only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
