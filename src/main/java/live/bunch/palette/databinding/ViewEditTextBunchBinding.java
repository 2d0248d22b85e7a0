/*
 * Holds the edit-text layout's container, error icon, hint text and middle guideline once they
 * have been found under a root view. inflate puts the layout into the given parent and then binds
 * that parent. bind checks the four IDs in order and builds the binding only when every one is
 * present, so each public field is non-null afterwards.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewEditTextBunchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The field is typed as plain View, so any kind of view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageButton errorIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Guideline middleGuideline;

  private ViewEditTextBunchBinding(@NonNull View rootView, @NonNull View container,
      @NonNull ImageButton errorIcon, @NonNull TextView hintText,
      @NonNull Guideline middleGuideline) {
    this.rootView = rootView;
    this.container = container;
    this.errorIcon = errorIcon;
    this.hintText = hintText;
    this.middleGuideline = middleGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextBunchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check throws with the message
    // "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_edit_text_bunch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditTextBunchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: container, error_icon, hint_text, middle_guideline. The first
    // one that returns null ends the search, and later IDs are not checked. If hint_text is
    // missing, the message names hint_text even when middle_guideline is missing too.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageButton errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      // A view with this ID that is not a Guideline causes a ClassCastException at this assignment
      // rather than the missing-view error.
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      return new ViewEditTextBunchBinding(rootView, container, errorIcon, hintText,
          middleGuideline);
    }
    // id still holds the ID that was being searched when the break happened, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
