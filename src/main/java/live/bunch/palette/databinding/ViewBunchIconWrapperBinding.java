/*
 * Binds the icon wrapper layout's three children, an AppCompatImageView, a ShapeableImageView and
 * a Space, to public final fields. inflate attaches the layout to the caller's parent and reuses
 * that parent as the root for bind. bind looks up each child by ID in a fixed order and throws as
 * soon as one is absent.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import live.bunch.palette.R;

public final class ViewBunchIconWrapperBinding implements ViewBinding {
  /**
   * This is the view the children were found under. After inflate it is the caller's parent, not a
   * separate view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bunchIcon;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final Space spacer;

  private ViewBunchIconWrapperBinding(@NonNull View rootView,
      @NonNull AppCompatImageView bunchIcon, @NonNull ShapeableImageView iconImageView,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.bunchIcon = bunchIcon;
    this.iconImageView = iconImageView;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are attached to parent, so calling this twice on the same parent adds them
   * twice.
   */
  @NonNull
  public static ViewBunchIconWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bunch_icon_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBunchIconWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bunch_icon;
      // findChildViewById takes its result type from this local variable. A view with this ID that
      // is not an AppCompatImageView throws ClassCastException here rather than returning null.
      AppCompatImageView bunchIcon = ViewBindings.findChildViewById(rootView, id);
      if (bunchIcon == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ViewBunchIconWrapperBinding(rootView, bunchIcon, iconImageView, spacer);
    }
    // This is reached only through a break, when id holds the first ID that was not found.
    // getResourceName turns that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
