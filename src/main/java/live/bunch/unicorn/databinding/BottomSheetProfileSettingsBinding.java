/*
 * Binds the profile settings bottom sheet, whose BottomSheetLayout root holds two card views and a
 * title. Rather than exposing the cards as raw views, bind wraps each found card in its own
 * binding: ViewCardChevronRightBinding for parental controls and ViewCardToggleBinding for sound
 * effects. Callers then reach each card's inner views through those objects.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Wraps the card's root view; its own children are resolved by ViewCardChevronRightBinding.bind
   * when this binding is built.
   */
  @NonNull
  public final ViewCardChevronRightBinding parentalControlsCard;

  @NonNull
  public final ViewCardToggleBinding soundEffectsCard;

  @NonNull
  public final TextView titleText;

  private BottomSheetProfileSettingsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull ViewCardChevronRightBinding parentalControlsCard,
      @NonNull ViewCardToggleBinding soundEffectsCard, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.parentalControlsCard = parentalControlsCard;
    this.soundEffectsCard = soundEffectsCard;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the root is added at most once. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parental_controls_card;
      View parentalControlsCard = ViewBindings.findChildViewById(rootView, id);
      if (parentalControlsCard == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, the sound effects card and
      // title are never looked up.
      ViewCardChevronRightBinding bindingParentalControlsCard = ViewCardChevronRightBinding.bind(parentalControlsCard);

      id = R.id.sound_effects_card;
      View soundEffectsCard = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectsCard == null) {
        break missingId;
      }
      ViewCardToggleBinding bindingSoundEffectsCard = ViewCardToggleBinding.bind(soundEffectsCard);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetProfileSettingsBinding((BottomSheetLayout) rootView,
          bindingParentalControlsCard, bindingSoundEffectsCard, titleText);
    }
    // id holds the id last assigned in the block, which is the first missing view's.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
