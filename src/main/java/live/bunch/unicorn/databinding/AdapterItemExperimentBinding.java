/*
 * Binds an experiment row by finding two text views under its root, one for the name and one for
 * the value. inflate creates the row and passes it to bind. bind checks the ids in a fixed order,
 * name first, and stops at the first one it cannot find, reporting that id.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

/**
 * The list row of layout/adapter_item_experiment: nameTextView, valueTextView.
 */
public final class AdapterItemExperimentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found first in bind, so its absence is reported even when the value view is missing too.
   */
  @NonNull
  public final TextView nameTextView;

  /**
   * Reported only when the name view exists and this one is absent.
   */
  @NonNull
  public final TextView valueTextView;

  private AdapterItemExperimentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; adding it is handled below.
    View root = inflater.inflate(R.layout.adapter_item_experiment, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemExperimentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reassigning id before each lookup lets the shared error path report whichever id failed;
      // for example, with only the value view missing, id holds value_text_view at the break.
      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a wrong root type throws ClassCastException only
      // once both children exist.
      return new AdapterItemExperimentBinding((ConstraintLayout) rootView, nameTextView,
          valueTextView);
    }
    // Turns the failing id into its package:id/name string, e.g. ending in id/name_text_view when
    // both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
