/*
 * Binds the three text views of a price layout, owned, pending and price, under a FrameLayout
 * root. bind is the only way to build it and fails with a NullPointerException naming the first id
 * not found.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class ShopPriceComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView owned;

  @NonNull
  public final TextView pending;

  @NonNull
  public final AppCompatTextView price;

  private ShopPriceComponentBinding(@NonNull FrameLayout rootView, @NonNull TextView owned,
      @NonNull TextView pending, @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.owned = owned;
    this.pending = pending;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks owned, then pending, then price. If owned and price are both missing, only owned is
   * named in the message.
   */
  @NonNull
  public static ShopPriceComponentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.owned;
      TextView owned = ViewBindings.findChildViewById(rootView, id);
      if (owned == null) {
        break missingId;
      }

      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.price;
      // The variable is typed AppCompatTextView, so a plain TextView under this id fails the
      // assignment with ClassCastException.
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ShopPriceComponentBinding((FrameLayout) rootView, owned, pending, price);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
