/*
 * Binds the shop editor component preview bottom sheet: a BottomSheetLayout root with an action
 * LoadingButton, an icon ImageView, an item name, a loading ProgressBar and a nested price view.
 * inflate builds the layout and passes the root to bind. bind resolves the five children in order,
 * wraps the price view in ShopPriceComponentBinding, and returns a binding whose fields are fixed
 * from then on.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetShopEditorComponentPreviewBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Nested binding for the price layout; its inner views are read through this object, not through
   * this class.
   */
  @NonNull
  public final ShopPriceComponentBinding priceComponent;

  private BottomSheetShopEditorComponentPreviewBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton actionButton, @NonNull ImageView iconImageView,
      @NonNull TextView itemName, @NonNull ProgressBar loadingSpinner,
      @NonNull ShopPriceComponentBinding priceComponent) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImageView = iconImageView;
    this.itemName = itemName;
    this.loadingSpinner = loadingSpinner;
    this.priceComponent = priceComponent;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopEditorComponentPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopEditorComponentPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the inflater never attaches. When attachToParent is true, the next
    // step adds the root, which throws if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_shop_editor_component_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopEditorComponentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so a break leaves id on the missing view. For
    // example, if loading_spinner is absent, the first three lookups pass and the message names
    // loading_spinner.
    missingId: {
      id = R.id.action_button;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.price_component;
      View priceComponent = ViewBindings.findChildViewById(rootView, id);
      if (priceComponent == null) {
        break missingId;
      }
      // Runs only once price_component is found, delegating its children's lookups to the nested
      // binding's bind.
      ShopPriceComponentBinding binding_priceComponent = ShopPriceComponentBinding.bind(priceComponent);

      return new BottomSheetShopEditorComponentPreviewBinding((BottomSheetLayout) rootView,
          actionButton, iconImageView, itemName, loadingSpinner, binding_priceComponent);
    }
    // Converts the id to its resource name so the thrown NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
