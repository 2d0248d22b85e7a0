/*
 * Binds a space editor category layout: a RecyclerView held as subcategoryTabsRecyclerView, a
 * ViewPager2 held as subcategoryViewPager and a BackgroundClipView held as zeroStateView. inflate
 * produces the tree and bind resolves the three children once. They then stay fixed for the
 * binding's life, since every field is final.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import live.bunch.app.view.BackgroundClipView;
import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemSpaceEditorCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subcategoryTabsRecyclerView;

  @NonNull
  public final ViewPager2 subcategoryViewPager;

  @NonNull
  public final BackgroundClipView zeroStateView;

  private AdapterItemSpaceEditorCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subcategoryTabsRecyclerView,
      @NonNull ViewPager2 subcategoryViewPager, @NonNull BackgroundClipView zeroStateView) {
    this.rootView = rootView;
    this.subcategoryTabsRecyclerView = subcategoryTabsRecyclerView;
    this.subcategoryViewPager = subcategoryViewPager;
    this.zeroStateView = zeroStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSpaceEditorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. With false the returned root is detached
    // from parent and the caller adds it later.
    View root = inflater.inflate(R.layout.adapter_item_space_editor_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSpaceEditorCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the view that was
    // not found; only views below rootView are searched.
    missingId: {
      id = R.id.subcategory_tabs_recycler_view;
      RecyclerView subcategoryTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryTabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subcategory_view_pager;
      ViewPager2 subcategoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryViewPager == null) {
        break missingId;
      }

      id = R.id.zero_state_view;
      BackgroundClipView zeroStateView = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateView == null) {
        break missingId;
      }

      return new AdapterItemSpaceEditorCategoryBinding((ConstraintLayout) rootView,
          subcategoryTabsRecyclerView, subcategoryViewPager, zeroStateView);
    }
    // getResourceName turns the int id into its package:type/name form, so the message reads as
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
