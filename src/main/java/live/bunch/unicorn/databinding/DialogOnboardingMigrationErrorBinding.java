/*
 * Binds the dialog_onboarding_migration_error layout and keeps its ConstraintLayout root, a
 * create-new-account button and a try-again button. inflate creates the view tree and passes it to
 * bind. bind resolves the two ids in order and returns an instance only when both exist; otherwise
 * it throws a NullPointerException naming the first absent view.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The dialog of layout/dialog_onboarding_migration_error: createNewAccountButton, tryAgainButton.
 */
public final class DialogOnboardingMigrationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createNewAccountButton;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private, so every instance comes from bind with both buttons already checked for null.
   */
  private DialogOnboardingMigrationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createNewAccountButton, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.createNewAccountButton = createNewAccountButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingMigrationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no layout parameters come from the root's XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingMigrationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters during inflation. Adding the root
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_onboarding_migration_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingMigrationErrorBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // create_new_account_button is checked first. If it and try_again_button are both missing, the
    // error names only create_new_account_button.
    missingId: {
      id = R.id.create_new_account_button;
      Button createNewAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccountButton == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new DialogOnboardingMigrationErrorBinding((ConstraintLayout) rootView,
          createNewAccountButton, tryAgainButton);
    }
    // The message ends in a resource name of the form "package:id/entry", for example
    // ":id/try_again_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
