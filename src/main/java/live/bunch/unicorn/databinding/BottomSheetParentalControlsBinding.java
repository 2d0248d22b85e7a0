/*
 * Binds the parental-controls bottom sheet: change-passcode and disable buttons, an icon, a title
 * and a toggle card for public spaces, under a BottomSheetLayout root. inflate builds
 * bottom_sheet_parental_controls and passes it to bind. bind resolves the children by id in order,
 * wrapping the card view in a ViewCardToggleNoIconBinding as soon as it is found, and throws
 * naming the first absent id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetParentalControlsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final Button changePasscodeButton;

  @NonNull
  public final Button disableParentalControlsButton;

  /**
   * Holds a nested binding built from the disable_public_spaces_card view rather than the view
   * itself.
   */
  @NonNull
  public final ViewCardToggleNoIconBinding disablePublicSpacesCard;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleText;

  private BottomSheetParentalControlsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull Button changePasscodeButton, @NonNull Button disableParentalControlsButton,
      @NonNull ViewCardToggleNoIconBinding disablePublicSpacesCard,
      @NonNull ImageView iconImageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.changePasscodeButton = changePasscodeButton;
    this.disableParentalControlsButton = disableParentalControlsButton;
    this.disablePublicSpacesCard = disablePublicSpacesCard;
    this.iconImageView = iconImageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetParentalControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetParentalControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when requested it happens below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_parental_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetParentalControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks here with id left on the view that was not
    // found.
    missingId: {
      id = R.id.change_passcode_button;
      Button changePasscodeButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasscodeButton == null) {
        break missingId;
      }

      id = R.id.disable_parental_controls_button;
      Button disableParentalControlsButton = ViewBindings.findChildViewById(rootView, id);
      if (disableParentalControlsButton == null) {
        break missingId;
      }

      // Looked up as a plain View so it can be handed to the nested binding on the next step.
      id = R.id.disable_public_spaces_card;
      View disablePublicSpacesCard = ViewBindings.findChildViewById(rootView, id);
      if (disablePublicSpacesCard == null) {
        break missingId;
      }
      // Built immediately after the card is found and before the icon and title checks, so a
      // missing icon still fails after this nested bind has run.
      ViewCardToggleNoIconBinding binding_disablePublicSpacesCard = ViewCardToggleNoIconBinding
          .bind(disablePublicSpacesCard);

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // BottomSheetLayout.
      return new BottomSheetParentalControlsBinding((BottomSheetLayout) rootView,
          changePasscodeButton, disableParentalControlsButton, binding_disablePublicSpacesCard,
          iconImageView, titleText);
    }
    // For example, a layout without title_text leaves id at R.id.title_text, and the exception
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
