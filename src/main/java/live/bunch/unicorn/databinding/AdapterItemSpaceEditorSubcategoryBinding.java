/*
 * Binds a space editor subcategory layout with a LinearLayout of color sets, a plain View named
 * fadingGradient and a RecyclerView of items. inflate builds the tree and hands the root to bind.
 * bind fetches the three children in order and constructs the binding only when all exist;
 * otherwise it throws with the resource name of the first gap.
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

public final class AdapterItemSpaceEditorSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout colorSetsContainer;

  /**
   * This is typed as plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View fadingGradient;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private AdapterItemSpaceEditorSubcategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterItemSpaceEditorSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the view is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.adapter_item_space_editor_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSpaceEditorSubcategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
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

      // This is reached only with all three references non-null, matching the @NonNull fields. The
      // root must be a ConstraintLayout for the cast to succeed.
      return new AdapterItemSpaceEditorSubcategoryBinding((ConstraintLayout) rootView,
          colorSetsContainer, fadingGradient, itemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
