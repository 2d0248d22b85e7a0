/*
 * Holds typed references to the views of one shop editor item: an icon, a square item frame, a
 * loading spinner and a nested price block. inflate creates the view tree and delegates to bind.
 * bind looks up each child by id in a fixed order, wraps the price block in its own
 * ShopPriceComponentBinding, and throws on the first id it cannot find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.SquareFrameLayout;

public final class AdapterItemShopEditorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final SquareFrameLayout item;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * This is a nested binding rather than a raw view, so the price block's own children are reached
   * through this object.
   */
  @NonNull
  public final ShopPriceComponentBinding priceComponent;

  private AdapterItemShopEditorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundClipImageView iconImageView, @NonNull SquareFrameLayout item,
      @NonNull ProgressBar loadingSpinner, @NonNull ShopPriceComponentBinding priceComponent) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.item = item;
    this.loadingSpinner = loadingSpinner;
    this.priceComponent = priceComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemShopEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToParent true adds the item to parent
    // afterwards and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_shop_editor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemShopEditorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.item;
      SquareFrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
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
      // This runs only after the price view was found, so the nested bind never receives null.
      ShopPriceComponentBinding binding_priceComponent = ShopPriceComponentBinding.bind(priceComponent);

      return new AdapterItemShopEditorItemBinding((ConstraintLayout) rootView, iconImageView, item,
          loadingSpinner, binding_priceComponent);
    }
    // id still holds the last value assigned before the break, which is the resource that was
    // missing, e.g. R.id.loading_spinner when the spinner lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
