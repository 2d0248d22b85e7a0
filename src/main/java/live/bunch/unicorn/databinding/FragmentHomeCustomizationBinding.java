/*
 * Gives typed access to the home customization layout's views, such as the done, reset, shuffle
 * and undo buttons, a category ViewPager2 with its tab strip, and loading and error containers.
 * inflate builds R.layout.fragment_home_customization and passes its root to bind. bind resolves
 * each view by id in a fixed order and stops with a NullPointerException at the first one missing.
 * The edit mode context pill is an included layout, so it is wrapped in its own
 * ViewPartyRoomEditModeContextPillBinding before the rest are looked up.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipButton;
import live.bunch.palette.components.LoadingButton;

/**
 * Instances come only from bind, after every required view has been found, so none of the public
 * fields is ever null.
 */
public final class FragmentHomeCustomizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding rather than its view, so the pill's child views are
   * reached through this field.
   */
  @NonNull
  public final ViewPartyRoomEditModeContextPillBinding contextPillEditMode;

  @NonNull
  public final LoadingButton doneButton;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FrameLayout loadingSpinnerContainer;

  /**
   * The pager and the buttons container inside the scroll view are separate fields; whatever keeps
   * the selected tab and page in step lives outside this binding.
   */
  @NonNull
  public final ViewPager2 mainCategoryViewPager;

  @NonNull
  public final LinearLayout mainTabButtonsContainer;

  @NonNull
  public final HorizontalScrollView mainTabsScrollview;

  @NonNull
  public final BackgroundClipButton resetButton;

  @NonNull
  public final BackgroundClipButton shuffleButton;

  @NonNull
  public final Guideline tabContainerGuideline;

  @NonNull
  public final BackgroundClipButton undoButton;

  private FragmentHomeCustomizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPartyRoomEditModeContextPillBinding contextPillEditMode,
      @NonNull LoadingButton doneButton, @NonNull FrameLayout errorContainer,
      @NonNull FrameLayout loadingSpinnerContainer, @NonNull ViewPager2 mainCategoryViewPager,
      @NonNull LinearLayout mainTabButtonsContainer,
      @NonNull HorizontalScrollView mainTabsScrollview, @NonNull BackgroundClipButton resetButton,
      @NonNull BackgroundClipButton shuffleButton, @NonNull Guideline tabContainerGuideline,
      @NonNull BackgroundClipButton undoButton) {
    this.rootView = rootView;
    this.contextPillEditMode = contextPillEditMode;
    this.doneButton = doneButton;
    this.errorContainer = errorContainer;
    this.loadingSpinnerContainer = loadingSpinnerContainer;
    this.mainCategoryViewPager = mainCategoryViewPager;
    this.mainTabButtonsContainer = mainTabButtonsContainer;
    this.mainTabsScrollview = mainTabsScrollview;
    this.resetButton = resetButton;
    this.shuffleButton = shuffleButton;
    this.tabContainerGuideline = tabContainerGuideline;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated root is what reaches bind; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_customization, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCustomizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block leaves id at the failing lookup and skips the constructor,
    // falling through to the throw.
    missingId: {
      id = R.id.context_pill_edit_mode;
      // Fetched as a plain View because it is an included layout; its typed children come from the
      // binding made on the next step.
      View contextPillEditMode = ViewBindings.findChildViewById(rootView, id);
      if (contextPillEditMode == null) {
        break missingId;
      }
      // The nested binding is built right after the pill is found, before the later lookups. So
      // the pill's children are resolved even if a later view in this layout turns out to be
      // missing.
      ViewPartyRoomEditModeContextPillBinding binding_contextPillEditMode = ViewPartyRoomEditModeContextPillBinding.bind(contextPillEditMode);

      id = R.id.done_button;
      LoadingButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner_container;
      FrameLayout loadingSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.main_category_view_pager;
      ViewPager2 mainCategoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoryViewPager == null) {
        break missingId;
      }

      id = R.id.main_tab_buttons_container;
      LinearLayout mainTabButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabButtonsContainer == null) {
        break missingId;
      }

      id = R.id.main_tabs_scrollview;
      HorizontalScrollView mainTabsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsScrollview == null) {
        break missingId;
      }

      id = R.id.reset_button;
      BackgroundClipButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.shuffle_button;
      BackgroundClipButton shuffleButton = ViewBindings.findChildViewById(rootView, id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.tab_container_guideline;
      Guideline tabContainerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerGuideline == null) {
        break missingId;
      }

      id = R.id.undo_button;
      BackgroundClipButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root must also be a ConstraintLayout, or this cast
      // throws.
      return new FragmentHomeCustomizationBinding((ConstraintLayout) rootView,
          binding_contextPillEditMode, doneButton, errorContainer, loadingSpinnerContainer,
          mainCategoryViewPager, mainTabButtonsContainer, mainTabsScrollview, resetButton,
          shuffleButton, tabContainerGuideline, undoButton);
    }
    // For example, if reset_button is absent, the pill and the five views after it are found, id
    // holds R.id.reset_button, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
