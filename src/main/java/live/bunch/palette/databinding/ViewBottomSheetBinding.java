/*
 * Gives typed access to the bottom sheet layout's content frame and handle. inflate adds the
 * layout's views to the caller's parent and then passes that same parent to bind, so the parent
 * becomes this binding's root. bind can also be used alone on any view that already contains
 * children with both IDs.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bottomSheetContent;

  @NonNull
  public final View handle;

  private ViewBottomSheetBinding(@NonNull View rootView,
      @NonNull FrameLayout bottomSheetContent, @NonNull View handle) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
    this.handle = handle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test makes a null parent fail at once
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, if the content frame is found but the handle is not, id equals
    // R.id.handle and the message names the handle.
    missingId: {
      id = R.id.bottom_sheet_content;
      FrameLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      return new ViewBottomSheetBinding(rootView, bottomSheetContent, handle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
