/*
 * Gives typed, non-null handles to the views of a settings bottom sheet whose root is a
 * BottomSheetLayout. The static bind looks up each required child by resource id in a fixed order.
 * It wraps the sound-effects card in its own ViewCardToggleBinding and passes everything to the
 * private constructor, so an instance exists only when every view was found. If any lookup returns
 * null, bind stops at that id and throws a NullPointerException naming the resource. The class has
 * no inflate, so callers must inflate the layout themselves and hand its root to bind.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.OptionCell;
import live.bunch.palette.components.BottomSheetLayout;

public final class BottomSheetModuleSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * BottomSheetLayout.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final OptionCell blockedUsersButton;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final OptionCell editNameButton;

  @NonNull
  public final OptionCell faqButton;

  @NonNull
  public final OptionCell featureRequestButton;

  @NonNull
  public final OptionCell logoutButton;

  @NonNull
  public final OptionCell managePermissionsButton;

  @NonNull
  public final OptionCell parentalControlsButton;

  @NonNull
  public final OptionCell reportProblemButton;

  /**
   * Holds the binding built from the view found under sound_effects_card, not that view itself.
   */
  @NonNull
  public final ViewCardToggleBinding soundEffectsCard;

  private BottomSheetModuleSettingsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull OptionCell blockedUsersButton, @NonNull Button deleteAccountButton,
      @NonNull OptionCell editNameButton, @NonNull OptionCell faqButton,
      @NonNull OptionCell featureRequestButton, @NonNull OptionCell logoutButton,
      @NonNull OptionCell managePermissionsButton, @NonNull OptionCell parentalControlsButton,
      @NonNull OptionCell reportProblemButton, @NonNull ViewCardToggleBinding soundEffectsCard) {
    this.rootView = rootView;
    this.blockedUsersButton = blockedUsersButton;
    this.deleteAccountButton = deleteAccountButton;
    this.editNameButton = editNameButton;
    this.faqButton = faqButton;
    this.featureRequestButton = featureRequestButton;
    this.logoutButton = logoutButton;
    this.managePermissionsButton = managePermissionsButton;
    this.parentalControlsButton = parentalControlsButton;
    this.reportProblemButton = reportProblemButton;
    this.soundEffectsCard = soundEffectsCard;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModuleSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was absent,
    // so the code after the block knows which one to report.
    missingId: {
      // Lookups run in field order and only the first absent id is reported; if both faq_button
      // and logout_button are missing, the message names faq_button.
      id = R.id.blocked_users_button;
      OptionCell blockedUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.edit_name_button;
      OptionCell editNameButton = ViewBindings.findChildViewById(rootView, id);
      if (editNameButton == null) {
        break missingId;
      }

      id = R.id.faq_button;
      OptionCell faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.feature_request_button;
      OptionCell featureRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (featureRequestButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      OptionCell logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.manage_permissions_button;
      OptionCell managePermissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (managePermissionsButton == null) {
        break missingId;
      }

      id = R.id.parental_controls_button;
      OptionCell parentalControlsButton = ViewBindings.findChildViewById(rootView, id);
      if (parentalControlsButton == null) {
        break missingId;
      }

      id = R.id.report_problem_button;
      OptionCell reportProblemButton = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemButton == null) {
        break missingId;
      }

      id = R.id.sound_effects_card;
      // Fetched as a plain View because the class stores a nested binding for it, which is built
      // on the next step only once the view is known to exist.
      View soundEffectsCard = ViewBindings.findChildViewById(rootView, id);
      if (soundEffectsCard == null) {
        break missingId;
      }
      ViewCardToggleBinding binding_soundEffectsCard = ViewCardToggleBinding.bind(soundEffectsCard);

      // The cast assumes the root view is a BottomSheetLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new BottomSheetModuleSettingsBinding((BottomSheetLayout) rootView, blockedUsersButton,
          deleteAccountButton, editNameButton, faqButton, featureRequestButton, logoutButton,
          managePermissionsButton, parentalControlsButton, reportProblemButton,
          binding_soundEffectsCard);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
