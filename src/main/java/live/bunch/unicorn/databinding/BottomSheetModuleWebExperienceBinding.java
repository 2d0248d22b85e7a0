/*
 * Binds a web screen whose root is a ConstraintLayout holding a BottomSheetLayout, a WebView and
 * an included top bar. bind finds the three children by id in that order and turns the top-bar
 * view into a ViewTopBarControlsBinding. It throws, naming the first id it could not find, and has
 * no inflate counterpart.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetModuleWebExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheetLayout;

  @NonNull
  public final WebView instantWebView;

  @NonNull
  public final ViewTopBarControlsBinding topBar;

  private BottomSheetModuleWebExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetLayout bottomSheetLayout, @NonNull WebView instantWebView,
      @NonNull ViewTopBarControlsBinding topBar) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.instantWebView = instantWebView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModuleWebExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here, leaving id set to the absent view for the error message below.
    missingId: {
      id = R.id.bottom_sheet_layout;
      BottomSheetLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.instant_web_view;
      WebView instantWebView = ViewBindings.findChildViewById(rootView, id);
      if (instantWebView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ViewTopBarControlsBinding binding_topBar = ViewTopBarControlsBinding.bind(topBar);

      // Unlike the sheets whose root is the BottomSheetLayout, here the root is cast to
      // ConstraintLayout and the bottom sheet is one of its children.
      return new BottomSheetModuleWebExperienceBinding((ConstraintLayout) rootView,
          bottomSheetLayout, instantWebView, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
