/*
 * Binds a layout with three required text views, found by id in a fixed order and kept as final
 * fields next to the root. bind either returns a full binding or throws a NullPointerException
 * naming the first id it could not find. The root is stored as a plain View, so its class is never
 * checked.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class ViewCarouselParticipantsBinding implements ViewBinding {
  /**
   * Typed View rather than a layout class, so bind stores the root without a cast and any root
   * class is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private ViewCarouselParticipantsBinding(@NonNull View rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselParticipantsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A missing lookup breaks out of this block to the throw below; id is left at whichever of
    // first_text_view, second_text_view or third_text_view failed first, checked in that order.
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Passes the root through unchanged; no cast means no ClassCastException path, unlike the
      // other bindings that expect a ConstraintLayout.
      return new ViewCarouselParticipantsBinding(rootView, firstTextView, secondTextView,
          thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
