/*
 * Wraps the dialog_tos_warning layout so its one required LoadingButton is reachable through a
 * field. inflate creates the layout and passes the root to bind, which finds that button and
 * builds the binding or throws a NullPointerException naming the missing id. Only bind calls the
 * private constructor, so acknowledgementButton is never null on a returned instance.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.LoadingButton;

/**
 * The dialog of layout/dialog_tos_warning: acknowledgementButton.
 */
public final class DialogTosWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's acknowledgement_button, looked up as a LoadingButton rather than a platform
   * Button.
   */
  @NonNull
  public final LoadingButton acknowledgementButton;

  private DialogTosWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton acknowledgementButton) {
    this.rootView = rootView;
    this.acknowledgementButton = acknowledgementButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTosWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTosWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the layout root; parent only affects layout parameters.
    View root = inflater.inflate(R.layout.dialog_tos_warning, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTosWarningBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.acknowledgement_button;
      LoadingButton acknowledgementButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgementButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new DialogTosWarningBinding((ConstraintLayout) rootView, acknowledgementButton);
    }
    // With a single lookup, this message can only name acknowledgement_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
