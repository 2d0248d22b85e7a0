/*
 * Gives typed access to the views of an expandable module layout whose root is a MotionLayout: a
 * bottom sheet, a draggable top strip, two guidelines and two content frames. inflate creates the
 * view tree and may attach it, then hands the root to bind. bind looks up each child by id and
 * builds the binding only when every one is found. The motionLayout field and getRoot both return
 * the root view itself, not a child.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

/**
 * A view binding class for the {@link R.layout.view_expandable_module_layout} layout file.
 *
 * <p>Provides direct access to all the views in the layout file and can be used to create instances
 * of the binding.
 */
public final class ViewExpandableModuleLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind guarantees it is a MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final View draggableTop;

  @NonNull
  public final Guideline draggableTopStartGuideline;

  @NonNull
  public final Guideline halfScreenGuideline;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout resizableMainContent;

  private ViewExpandableModuleLayoutBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull View draggableTop,
      @NonNull Guideline draggableTopStartGuideline, @NonNull Guideline halfScreenGuideline,
      @NonNull FrameLayout mainContent, @NonNull MotionLayout motionLayout,
      @NonNull FrameLayout resizableMainContent) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.draggableTop = draggableTop;
    this.draggableTopStartGuideline = draggableTopStartGuideline;
    this.halfScreenGuideline = halfScreenGuideline;
    this.mainContent = mainContent;
    this.motionLayout = motionLayout;
    this.resizableMainContent = resizableMainContent;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableModuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters but leaves attaching to
    // the step below, so parent may be null when nothing is attached.
    View root = inflater.inflate(R.layout.view_expandable_module_layout, parent, false);
    // Attaching calls parent.addView, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableModuleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first, so after a break the id names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.draggable_top;
      View draggableTop = ViewBindings.findChildViewById(rootView, id);
      if (draggableTop == null) {
        break missingId;
      }

      id = R.id.draggable_top_start_guideline;
      Guideline draggableTopStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (draggableTopStartGuideline == null) {
        break missingId;
      }

      id = R.id.half_screen_guideline;
      Guideline halfScreenGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfScreenGuideline == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root must itself be a MotionLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.resizable_main_content;
      FrameLayout resizableMainContent = ViewBindings.findChildViewById(rootView, id);
      if (resizableMainContent == null) {
        break missingId;
      }

      return new ViewExpandableModuleLayoutBinding((MotionLayout) rootView, bottomSheet,
          draggableTop, draggableTopStartGuideline, halfScreenGuideline, mainContent, motionLayout,
          resizableMainContent);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // layout's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
