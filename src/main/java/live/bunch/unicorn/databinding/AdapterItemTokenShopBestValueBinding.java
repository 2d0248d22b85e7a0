/*
 * Binds a token shop entry whose LinearLayout root holds a BackgroundClipConstraintLayout
 * background, an icon, a label with its own label container, a loading spinner and a price text.
 * inflate builds the entry and hands it to bind, which resolves all six children in field order
 * and throws naming the first absent id. Every field is final and set once, so the binding is a
 * fixed map from this entry's ids to typed views.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipConstraintLayout;

public final class AdapterItemTokenShopBestValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundClipConstraintLayout background;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView label;

  /**
   * labelContainer and label are looked up separately from rootView, so both must be descendants
   * of it; bind does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView price;

  private AdapterItemTokenShopBestValueBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundClipConstraintLayout background, @NonNull ImageView iconImageView,
      @NonNull TextView label, @NonNull LinearLayout labelContainer,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView price) {
    this.rootView = rootView;
    this.background = background;
    this.iconImageView = iconImageView;
    this.label = label;
    this.labelContainer = labelContainer;
    this.loadingSpinner = loadingSpinner;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemTokenShopBestValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning this entry's root. attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_token_shop_best_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemTokenShopBestValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There are six lookups in order; with price as the only missing view, all five earlier ones
    // succeed and the message names price.
    missingId: {
      id = R.id.background;
      BackgroundClipConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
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

      // The LinearLayout cast is applied only after all six children are found.
      return new AdapterItemTokenShopBestValueBinding((LinearLayout) rootView, background,
          iconImageView, label, labelContainer, loadingSpinner, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
