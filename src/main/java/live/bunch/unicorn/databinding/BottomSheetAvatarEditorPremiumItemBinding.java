/*
 * Binds the premium avatar item bottom sheet, giving typed access to a color sets container, an
 * owned button, a purchase LoadingButton and a title. inflate creates the tree and passes its root
 * to bind. bind resolves the four children by id in order and returns a filled binding, or throws
 * naming the first absent id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.palette.components.LoadingButton;

public final class BottomSheetAvatarEditorPremiumItemBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LinearLayout colorSetsContainer;

  @NonNull
  public final Button ownedButton;

  @NonNull
  public final LoadingButton purchaseButton;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetAvatarEditorPremiumItemBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LinearLayout colorSetsContainer, @NonNull Button ownedButton,
      @NonNull LoadingButton purchaseButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.colorSetsContainer = colorSetsContainer;
    this.ownedButton = ownedButton;
    this.purchaseButton = purchaseButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAvatarEditorPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters here. The root is attached separately
    // below when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_avatar_editor_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAvatarEditorPremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is color sets, owned, purchase, title; with several views absent, only the
    // first in that order is reported.
    missingId: {
      id = R.id.color_sets_container;
      LinearLayout colorSetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorSetsContainer == null) {
        break missingId;
      }

      id = R.id.owned_button;
      Button ownedButton = ViewBindings.findChildViewById(rootView, id);
      if (ownedButton == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      LoadingButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a BottomSheetLayout
      // or the cast throws.
      return new BottomSheetAvatarEditorPremiumItemBinding((BottomSheetLayout) rootView,
          colorSetsContainer, ownedButton, purchaseButton, titleTextView);
    }
    // id reflects the failing lookup, e.g. R.id.owned_button when the owned button is absent but
    // the color sets container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
