/*
 * Binds the group-chat feature-discovery sheet, a BottomSheetLayout root with an icon, a later
 * button and a start-group-chat button. inflate expands
 * R.layout.bottom_sheet_group_chat_feature_discovery and passes the root to bind. bind finds the
 * three views in order and hands them to the private constructor. If one is absent, bind throws a
 * NullPointerException naming it, and no binding is returned.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetGroupChatFeatureDiscoveryBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final Button startGroupChatButton;

  /**
   * Private; only bind creates instances, after all three lookups have succeeded.
   */
  private BottomSheetGroupChatFeatureDiscoveryBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ImageView iconImageView, @NonNull Button laterButton,
      @NonNull Button startGroupChatButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.laterButton = laterButton;
    this.startGroupChatButton = startGroupChatButton;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGroupChatFeatureDiscoveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGroupChatFeatureDiscoveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes layout params, and the addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.bottom_sheet_group_chat_feature_discovery, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since there is no guard.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGroupChatFeatureDiscoveryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.later_button;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.start_group_chat_button;
      Button startGroupChatButton = ViewBindings.findChildViewById(rootView, id);
      if (startGroupChatButton == null) {
        break missingId;
      }

      // The layout's root must be a BottomSheetLayout for this cast to succeed.
      return new BottomSheetGroupChatFeatureDiscoveryBinding((BottomSheetLayout) rootView,
          iconImageView, laterButton, startGroupChatButton);
    }
    // id names whichever lookup failed first, e.g. later_button if the icon was found but the
    // later button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
