/*
 * Binds a selectable item cell whose root is a SquareFrameLayout holding an icon and a loading
 * spinner. inflate creates the views and passes the root to bind. bind resolves both children by
 * id, icon first, and either returns a binding with both set or throws naming the first missing
 * id.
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

public final class AdapterItemSpaceEditorSelectableItemBinding implements ViewBinding {
  /**
   * The root is typed SquareFrameLayout, so getRoot returns that type directly and callers need no
   * cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final ProgressBar loadingSpinner;

  private AdapterItemSpaceEditorSelectableItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull BackgroundClipImageView iconImageView, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSpaceEditorSelectableItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the cell view itself, with layout params
    // fitted to parent.
    View root = inflater.inflate(R.layout.adapter_item_space_editor_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSpaceEditorSelectableItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      return new AdapterItemSpaceEditorSelectableItemBinding((SquareFrameLayout) rootView,
          iconImageView, loadingSpinner);
    }
    // This is reached only through a break; e.g. if the icon is present but loading_spinner is
    // not, id is R.id.loading_spinner here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
