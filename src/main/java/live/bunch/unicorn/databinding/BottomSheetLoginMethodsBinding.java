/*
 * Binds the bottom_sheet_login_methods layout, exposing its options container and terms text view
 * alongside the BottomSheetLayout root. The single inflate overload builds the tree and hands it
 * to bind, which checks the two ids in order and throws, naming the first one that is absent.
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

import live.bunch.palette.components.BottomSheetLayout;
import live.bunch.unicorn.R;

public final class BottomSheetLoginMethodsBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView termsAndConditionsTextView;

  private BottomSheetLoginMethodsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull LinearLayout optionsContainer,
      @NonNull TextView termsAndConditionsTextView) {
    this.rootView = rootView;
    this.optionsContainer = optionsContainer;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so a caller wanting a detached view passes null and
   * false; attaching requires a non-null parent.
   */
  @NonNull
  public static BottomSheetLoginMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_login_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginMethodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With two lookups, a missing options_container is reported even if
    // terms_and_conditions_text_view is also missing, since the search stops at the first gap.
    missingId: {
      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text_view;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a BottomSheetLayout.
      return new BottomSheetLoginMethodsBinding((BottomSheetLayout) rootView, optionsContainer,
          termsAndConditionsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
