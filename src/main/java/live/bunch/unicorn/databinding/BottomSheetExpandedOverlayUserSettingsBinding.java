/*
 * Binds a user-settings overlay sheet with a LinearLayout root containing a cancel button, a
 * container for choices and a title, all TextViews except the container. inflate expands
 * R.layout.bottom_sheet_expanded_overlay_user_settings and hands the root to bind. bind checks the
 * three views in order, then passes them to the private constructor. A missing view ends binding
 * with a NullPointerException that names it.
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

import live.bunch.group.video.chat.party.games.R;

public final class BottomSheetExpandedOverlayUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Exposed as a LinearLayout, so its children can be added or removed through the usual ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayout choicesContainer;

  @NonNull
  public final TextView title;

  private BottomSheetExpandedOverlayUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout choicesContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.choicesContainer = choicesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExpandedOverlayUserSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExpandedOverlayUserSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens separately below, and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_expanded_overlay_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExpandedOverlayUserSettingsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.choices_container;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from com.karumi.dexter.R rather than the app's own
      // R class. The lookup succeeds only if that value equals the ID of the title view in this
      // layout.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, because the cast fails otherwise.
      return new BottomSheetExpandedOverlayUserSettingsBinding((LinearLayout) rootView, cancelButton,
          choicesContainer, title);
    }
    // Reports the ID of whichever of the three lookups broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
