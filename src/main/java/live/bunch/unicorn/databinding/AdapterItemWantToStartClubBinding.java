/*
 * Binds the want-to-start-club item, a ConstraintLayout root holding one LoadingButton. inflate
 * produces a detached view, optionally adds it to parent, and passes it to bind. bind returns a
 * binding when learn_more_button is found under the root and otherwise throws naming that id.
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

import live.bunch.palette.components.LoadingButton;
import live.bunch.unicorn.R;

public final class AdapterItemWantToStartClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single required child; its type is LoadingButton, so the found view must be one.
   */
  @NonNull
  public final LoadingButton learnMoreButton;

  private AdapterItemWantToStartClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton learnMoreButton) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWantToStartClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters.
    View root = inflater.inflate(R.layout.adapter_item_want_to_start_club, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWantToStartClubBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.learn_more_button;
      // The found view is assigned to a LoadingButton variable, so a different view type under
      // this id fails with ClassCastException.
      LoadingButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      // Reached only if the button was found; the cast of the root raises ClassCastException
      // unless it is a ConstraintLayout.
      return new AdapterItemWantToStartClubBinding((ConstraintLayout) rootView, learnMoreButton);
    }
    // With one lookup, id is always R.id.learn_more_button when control gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
