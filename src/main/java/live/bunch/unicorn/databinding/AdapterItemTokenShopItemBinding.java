/*
 * Binds the token shop item layout to typed fields for its icon, square item frame, label, loading
 * spinner and price. inflate builds the view tree and passes its root to bind. bind looks each
 * child up by id in a fixed order and returns a filled instance, or throws naming the first id it
 * could not find. The fields are final, so a caller reads them instead of searching the tree
 * again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.SquareFrameLayout;

public final class AdapterItemTokenShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final SquareFrameLayout item;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView price;

  private AdapterItemTokenShopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull SquareFrameLayout item, @NonNull TextView label,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView price) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.item = item;
    this.label = label;
    this.loadingSpinner = loadingSpinner;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTokenShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout parameters for the root from the parent,
    // while false keeps the root detached. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_token_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTokenShopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed; if the label
    // is absent, id is R.id.label and the message names that resource.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.item;
      SquareFrameLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new AdapterItemTokenShopItemBinding((ConstraintLayout) rootView, iconImageView, item,
          label, loadingSpinner, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
