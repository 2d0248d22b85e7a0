/*
 * Binds the avatar editor's subcategory page: a ConstraintLayout root containing a LinearLayout
 * container for color sets, a plain View used as a fading gradient, and a RecyclerView of items.
 * bind checks the three ids in declaration order (color_sets_container, fading_gradient,
 * items_recycler_view) and throws at the first missing one. Otherwise it returns a binding with
 * every field set.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemAvatarEditorSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout colorSetsContainer;

  /**
   * Declared as View, so the lookup succeeds for whatever view type carries fading_gradient in the
   * layout.
   */
  @NonNull
  public final View fadingGradient;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private AdapterItemAvatarEditorSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout colorSetsContainer, @NonNull View fadingGradient,
      @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.colorSetsContainer = colorSetsContainer;
    this.fadingGradient = fadingGradient;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorSubcategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent. bind needs
    // that view, because it casts the returned view to ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_sets_container;
      LinearLayout colorSetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorSetsContainer == null) {
        break missingId;
      }

      id = R.id.fading_gradient;
      View fadingGradient = ViewBindings.findChildViewById(rootView, id);
      if (fadingGradient == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, so the @NonNull annotations on the fields
      // hold for every instance.
      return new AdapterItemAvatarEditorSubcategoryBinding((ConstraintLayout) rootView,
          colorSetsContainer, fadingGradient, itemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
