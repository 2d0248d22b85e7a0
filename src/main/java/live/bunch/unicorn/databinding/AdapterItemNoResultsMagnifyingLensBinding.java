/*
 * Wraps the inflated no-results layout and exposes its guideline, icon and text view as typed
 * fields. inflate builds the view tree and hands the root to bind, which finds the three children
 * by id in a fixed order and creates the instance only when all of them are present.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemNoResultsMagnifyingLensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline halfScreenGuideline;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView noResultsTextView;

  private AdapterItemNoResultsMagnifyingLensBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline halfScreenGuideline, @NonNull ImageView iconImageView,
      @NonNull TextView noResultsTextView) {
    this.rootView = rootView;
    this.halfScreenGuideline = halfScreenGuideline;
    this.iconImageView = iconImageView;
    this.noResultsTextView = noResultsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemNoResultsMagnifyingLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater takes layout params from the
    // parent without adding the view to it. The addView call below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_no_results_magnifying_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemNoResultsMagnifyingLensBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first child that was not
    // found.
    missingId: {
      id = R.id.half_screen_guideline;
      Guideline halfScreenGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfScreenGuideline == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.no_results_text_view;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdapterItemNoResultsMagnifyingLensBinding((ConstraintLayout) rootView,
          halfScreenGuideline, iconImageView, noResultsTextView);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing icon gives a
    // message that ends in id/icon_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
