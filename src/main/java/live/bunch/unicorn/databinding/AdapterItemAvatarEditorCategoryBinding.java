/*
 * Holds typed references to the views of the avatar editor category item: a RecyclerView of
 * subcategory tabs and a ViewPager2 of subcategory pages under a ConstraintLayout root. inflate
 * builds the layout and hands the result to bind. bind looks up each required child by id and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id it could not find. Instances are made only through bind, so every field is non-null once a
 * binding exists.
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

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemAvatarEditorCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView subcategoryTabsRecyclerView;

  @NonNull
  public final ViewPager2 subcategoryViewPager;

  private AdapterItemAvatarEditorCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subcategoryTabsRecyclerView,
      @NonNull ViewPager2 subcategoryViewPager) {
    this.rootView = rootView;
    this.subcategoryTabsRecyclerView = subcategoryTabsRecyclerView;
    this.subcategoryViewPager = subcategoryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters here. Attachment is done explicitly below when requested.
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorCategoryBinding bind(@NonNull View rootView) {
    int id;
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

      return new AdapterItemAvatarEditorCategoryBinding((ConstraintLayout) rootView,
          subcategoryTabsRecyclerView, subcategoryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
