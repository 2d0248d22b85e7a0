/*
 * Wraps the dialog_prompt_enable_permissions layout so its single required button is reachable
 * through a field. inflate builds the layout and passes the root to bind, which looks up that
 * button and either constructs the binding or throws a NullPointerException naming the missing id.
 * Only bind calls the private constructor, so goToSettingsButton is never null on a returned
 * instance.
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
 * The dialog of layout/dialog_prompt_enable_permissions: goToSettingsButton.
 */
public final class DialogPromptEnablePermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button goToSettingsButton;

  private DialogPromptEnablePermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button goToSettingsButton) {
    this.rootView = rootView;
    this.goToSettingsButton = goToSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptEnablePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptEnablePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root passed to bind is the layout root itself; parent only
    // affects layout parameters.
    View root = inflater.inflate(R.layout.dialog_prompt_enable_permissions, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptEnablePermissionsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.go_to_settings_button;
      Button goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new DialogPromptEnablePermissionsBinding((ConstraintLayout) rootView,
          goToSettingsButton);
    }
    // With only one lookup, the message always names go_to_settings_button when it is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
