/*
 * Binds the dialog_internal_options layout and holds its ConstraintLayout root and three buttons:
 * disable dev mode, export logs and force crash. Instances come only from bind, either directly or
 * through inflate, which inflates the layout and then delegates. bind resolves the ids in order
 * and stops at the first missing one, throwing a NullPointerException that carries that view's
 * resource name.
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
 * The dialog of layout/dialog_internal_options: disableDevModeButton, exportLogsButton,
     forceCrashButton.
 */
public final class DialogInternalOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button disableDevModeButton;

  @NonNull
  public final Button exportLogsButton;

  @NonNull
  public final Button forceCrashButton;

  /**
   * Private and called only once all three lookups have returned non-null views, so the final
   * fields never hold null.
   */
  private DialogInternalOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button disableDevModeButton, @NonNull Button exportLogsButton,
      @NonNull Button forceCrashButton) {
    this.rootView = rootView;
    this.disableDevModeButton = disableDevModeButton;
    this.exportLogsButton = exportLogsButton;
    this.forceCrashButton = forceCrashButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent-derived layout parameters are made for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Adding the root to it
    // happens in the branch below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_internal_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternalOptionsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    // Checks go disable_dev_mode_button, export_logs_button, force_crash_button. If the last two
    // are missing, only export_logs_button is named.
    missingId: {
      id = R.id.disable_dev_mode_button;
      Button disableDevModeButton = ViewBindings.findChildViewById(rootView, id);
      if (disableDevModeButton == null) {
        break missingId;
      }

      id = R.id.export_logs_button;
      Button exportLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (exportLogsButton == null) {
        break missingId;
      }

      id = R.id.force_crash_button;
      Button forceCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (forceCrashButton == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new DialogInternalOptionsBinding((ConstraintLayout) rootView, disableDevModeButton,
          exportLogsButton, forceCrashButton);
    }
    // getResourceName gives "package:id/entry", so the message ends in, for example,
    // ":id/force_crash_button". An id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
