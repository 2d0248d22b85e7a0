/*
 * Holds the search field layout's cancel action text and start guideline once they have been found
 * under a root view. inflate attaches the layout to the caller's parent and binds against that
 * parent. bind requires both IDs, in order, and throws naming whichever is missing first.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;

public final class ViewSearchTextBunchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cancelSearchActionText;

  /**
   * This must be a ConstraintLayout Guideline. Any other view type with this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final Guideline startGuideline;

  private ViewSearchTextBunchBinding(@NonNull View rootView,
      @NonNull TextView cancelSearchActionText, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.cancelSearchActionText = cancelSearchActionText;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTextBunchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws with the message
    // "parent" when the argument is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_search_text_bunch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchTextBunchBinding bind(@NonNull View rootView) {
    int id;
    // cancel_search_action_text is looked up first. If it is missing, start_guideline is never
    // checked and the message names the cancel text.
    missingId: {
      id = R.id.cancel_search_action_text;
      TextView cancelSearchActionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchActionText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      return new ViewSearchTextBunchBinding(rootView, cancelSearchActionText, startGuideline);
    }
    // id holds the ID of the lookup that returned null, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
