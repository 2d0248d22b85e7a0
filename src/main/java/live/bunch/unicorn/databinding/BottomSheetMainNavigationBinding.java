/*
 * Binds a navigation layout whose root is a LinearLayout, pairing a pager and an expandable module
 * layout with two nested bindings for sub-layouts. Only bind is offered, so the caller supplies a
 * view tree already inflated elsewhere. The two nested children are found as plain views by id and
 * then handed to the bind methods of their own binding classes.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import live.bunch.palette.components.expandablemodule.ExpandableLayout;
import live.bunch.unicorn.R;

public final class BottomSheetMainNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view, so the bottom navigation's own children are reached
   * through it.
   */
  @NonNull
  public final ViewBottomSheetBottomNavigationBinding bottomNavigation;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final ExpandableLayout expandableModuleLayout;

  @NonNull
  public final ViewTopBarControlsBinding topBar;

  private BottomSheetMainNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetBottomNavigationBinding bottomNavigation,
      @NonNull ViewPager2 contentViewPager,
      @NonNull ExpandableLayout expandableModuleLayout,
      @NonNull ViewTopBarControlsBinding topBar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentViewPager = contentViewPager;
    this.expandableModuleLayout = expandableModuleLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainNavigationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // Runs before the pager lookup, so any exception this nested bind raises propagates ahead of
      // the remaining checks.
      ViewBottomSheetBottomNavigationBinding bindingBottomNavigation = ViewBottomSheetBottomNavigationBinding.bind(bottomNavigation);

      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.expandable_module_layout;
      ExpandableLayout expandableModuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableModuleLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is bound last, after the pager and expandable layout have been found.
      ViewTopBarControlsBinding bindingTopBar = ViewTopBarControlsBinding.bind(topBar);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new BottomSheetMainNavigationBinding((LinearLayout) rootView, bindingBottomNavigation,
          contentViewPager, expandableModuleLayout, bindingTopBar);
    }
    // The reported id is that of the outer view, such as top_bar, not of any child inside a nested
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
