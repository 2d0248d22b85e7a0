/*
 * Binds the space theme preview bottom sheet, with the same five child ids as the editor component
 * preview except that the icon is a BackgroundClipImageView. inflate creates the layout and hands
 * its root to bind. bind resolves the action button, icon, item name, loading spinner and price
 * view in that order, wraps the price view in ShopPriceComponentBinding, and returns the binding
 * or throws naming the first absent view.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetShopSpaceThemePreviewBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LoadingButton actionButton;

  /**
   * bind fails with ClassCastException if icon_image_view in the layout is not a
   * BackgroundClipImageView.
   */
  @NonNull
  public final BackgroundClipImageView iconImageView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ShopPriceComponentBinding priceComponent;

  private BottomSheetShopSpaceThemePreviewBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LoadingButton actionButton, @NonNull BackgroundClipImageView iconImageView,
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
  public static BottomSheetShopSpaceThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopSpaceThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. The add below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_shop_space_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopSpaceThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure path. Each id is stored before its lookup, so
    // breaking out leaves id on the first view not found, for example item_name when only it is
    // absent.
    missingId: {
      id = R.id.action_button;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      BackgroundClipImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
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
      ShopPriceComponentBinding binding_priceComponent = ShopPriceComponentBinding.bind(priceComponent);

      // The root cast requires a BottomSheetLayout, the type getRoot returns.
      return new BottomSheetShopSpaceThemePreviewBinding((BottomSheetLayout) rootView, actionButton,
          iconImageView, itemName, loadingSpinner, binding_priceComponent);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
