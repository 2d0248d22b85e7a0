/*
 * Binds the selectable tile used in the avatar editor: a SquareFrameLayout root containing a
 * highlight border view, a BackgroundClipImageView icon and a loading ProgressBar. bind looks up
 * the three children in that order and stops at the first that is absent, throwing a
 * NullPointerException with its resource name. Otherwise it returns a binding whose fields are all
 * non-null. The shop item binding calls this class's bind on one of its own children, so the same
 * three ids must exist under that child.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.SquareFrameLayout;

public final class AdapterItemAvatarEditorSelectableItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies the lookup for
   * highlighted_border.
   */
  @NonNull
  public final View highlightedBorder;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final ProgressBar loadingSpinner;

  private AdapterItemAvatarEditorSelectableItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull View highlightedBorder, @NonNull BackgroundClipImageView iconImageView,
      @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.highlightedBorder = highlightedBorder;
    this.iconImageView = iconImageView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorSelectableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_selectable_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlighted_border;
      View highlightedBorder = ViewBindings.findChildViewById(rootView, id);
      if (highlightedBorder == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      return new AdapterItemAvatarEditorSelectableItemBinding((SquareFrameLayout) rootView,
          highlightedBorder, iconImageView, loadingSpinner);
    }
    // Reached only through a break, so id is the single id whose lookup returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
