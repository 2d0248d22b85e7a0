/*
 * Holds typed references to the parts of a selectable space tile under a SquareFrameLayout root:
 * two border views, an icon, a progress spinner, a lock image and a tint overlay. inflate creates
 * the tile and passes it to bind, which resolves the six children by id in a fixed order. The
 * instance is created only when each child is found. Only bind can reach the private constructor,
 * so every field of a returned instance is non-null.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.SquareFrameLayout;

public final class AdapterItemSelectableSpaceBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * This field, selectedThemeBorder and tintOverlay are typed as plain View, so the binding offers
   * only View methods for these three.
   */
  @NonNull
  public final View highlightedThemeBorder;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final View selectedThemeBorder;

  @NonNull
  public final View tintOverlay;

  private AdapterItemSelectableSpaceBinding(@NonNull SquareFrameLayout rootView,
      @NonNull View highlightedThemeBorder, @NonNull BackgroundClipImageView iconImageView,
      @NonNull ProgressBar loadingSpinner, @NonNull ImageView lockImageView,
      @NonNull View selectedThemeBorder, @NonNull View tintOverlay) {
    this.rootView = rootView;
    this.highlightedThemeBorder = highlightedThemeBorder;
    this.iconImageView = iconImageView;
    this.loadingSpinner = loadingSpinner;
    this.lockImageView = lockImageView;
    this.selectedThemeBorder = selectedThemeBorder;
    this.tintOverlay = tintOverlay;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectableSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true,
    // addView performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_selectable_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectableSpaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the error path names the
    // first missing child.
    missingId: {
      id = R.id.highlighted_theme_border;
      View highlightedThemeBorder = ViewBindings.findChildViewById(rootView, id);
      if (highlightedThemeBorder == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // The generic lookup result is assigned as ProgressBar, so a view of another type under this
      // id fails with ClassCastException rather than the missing-view error.
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.lock_image_view;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.selected_theme_border;
      View selectedThemeBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemeBorder == null) {
        break missingId;
      }

      id = R.id.tint_overlay;
      View tintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tintOverlay == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout. Any other root type throws ClassCastException here.
      return new AdapterItemSelectableSpaceBinding((SquareFrameLayout) rootView,
          highlightedThemeBorder, iconImageView, loadingSpinner, lockImageView,
          selectedThemeBorder, tintOverlay);
    }
    // For example, if only tint_overlay is absent, the five earlier lookups succeed and the
    // message ends with tint_overlay's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
