/*
 * Binds the avatar editor's shop item layout, whose LinearLayoutCompat root includes two
 * sub-layouts: a selectable tile and a price component. Instead of holding those child views
 * directly, bind wraps each found child in its own binding by calling that class's bind. This
 * binding therefore exposes nested bindings, and any failure inside them surfaces from the nested
 * bind. inflate follows the same sequence as the other bindings: create, attach only if asked,
 * then bind.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemAvatarEditorShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AdapterItemAvatarEditorSelectableItemBinding selectableItem;

  @NonNull
  public final ShopPriceComponentBinding shopPriceComponent;

  private AdapterItemAvatarEditorShopItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdapterItemAvatarEditorSelectableItemBinding selectableItem,
      @NonNull ShopPriceComponentBinding shopPriceComponent) {
    this.rootView = rootView;
    this.selectableItem = selectableItem;
    this.shopPriceComponent = shopPriceComponent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAvatarEditorShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_avatar_editor_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAvatarEditorShopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectable_item;
      View selectableItem = ViewBindings.findChildViewById(rootView, id);
      if (selectableItem == null) {
        break missingId;
      }
      // Runs before the price component is looked up, so a missing view inside the selectable tile
      // throws from the nested bind and names that inner id, even if shop_price_component is also
      // absent.
      AdapterItemAvatarEditorSelectableItemBinding binding_selectableItem = AdapterItemAvatarEditorSelectableItemBinding.bind(selectableItem);

      id = R.id.shop_price_component;
      View shopPriceComponent = ViewBindings.findChildViewById(rootView, id);
      if (shopPriceComponent == null) {
        break missingId;
      }
      // The price component's own child views are resolved by ShopPriceComponentBinding.bind, not
      // here.
      ShopPriceComponentBinding binding_shopPriceComponent = ShopPriceComponentBinding.bind(shopPriceComponent);

      return new AdapterItemAvatarEditorShopItemBinding((LinearLayoutCompat) rootView,
          binding_selectableItem, binding_shopPriceComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
