/*
 * Binds the bottom sheet for changing or ending an instant game: a LinearLayout root with a title
 * text and a nested LinearLayout, choicesContainer. inflate builds the tree, with a one-argument
 * form that uses no parent. bind then finds both children by ID before wrapping them with the
 * root.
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

import live.bunch.unicorn.R;

public final class BottomSheetChangeOrEndInstantGameBinding implements ViewBinding {
  /**
   * The root and choicesContainer share a type but are different views; choicesContainer is found
   * below the root by its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choicesContainer;

  @NonNull
  public final TextView titleTextView;

  private BottomSheetChangeOrEndInstantGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choicesContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.choicesContainer = choicesContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeOrEndInstantGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeOrEndInstantGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_or_end_instant_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeOrEndInstantGameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // choicesContainer is checked first, so if both views are absent the error names it rather
    // than the title.
    missingId: {
      id = R.id.choices_container;
      LinearLayout choicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (choicesContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new BottomSheetChangeOrEndInstantGameBinding((LinearLayout) rootView, choicesContainer,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
