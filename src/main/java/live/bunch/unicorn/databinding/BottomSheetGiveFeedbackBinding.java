/*
 * Binds the give-feedback sheet, a LinearLayout root holding a LinearLayout of choices and a title
 * TextView. inflate expands R.layout.bottom_sheet_give_feedback and passes the root to bind. bind
 * checks the choices container first and the title second, and throws a NullPointerException
 * naming the first one missing.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class BottomSheetGiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choicesContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private BottomSheetGiveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choicesContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.choicesContainer = choicesContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches, and fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_give_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGiveFeedbackBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.choices_container;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
        break missingId;
      }

      // As in the user-settings sheet, the title ID comes from com.karumi.dexter.R instead of the
      // app's R class.
      id = com.karumi.dexter.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BottomSheetGiveFeedbackBinding((LinearLayout) rootView, choicesContainer, title);
    }
    // If both views are missing, only choices_container is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
