/*
 * Binds the top-bar context layout: a ConstraintLayout root holding a chevron image, a guideline,
 * a progress bar, and name and description text. Only bind is offered, so the view must already
 * hold this layout. bind finds the five children in order and builds the binding only if all
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class ViewTopBarContextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView spaceDescriptionTextView;

  @NonNull
  public final TextView spaceNameTextView;

  private ViewTopBarContextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull TextView spaceDescriptionTextView,
      @NonNull TextView spaceNameTextView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.spaceDescriptionTextView = spaceDescriptionTextView;
    this.spaceNameTextView = spaceNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The guideline is looked up like any other child, so a layout without it fails here even though
   * it only positions other views.
   */
  @NonNull
  public static ViewTopBarContextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to its ID. If progress_bar is missing, for
    // instance, chevron and guideline have already been found, the text views are never searched,
    // and the message names progress_bar.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space_description_text_view;
      TextView spaceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.space_name_text_view;
      TextView spaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // five children are found.
      return new ViewTopBarContextBinding((ConstraintLayout) rootView, chevron, guideline,
          progressBar, spaceDescriptionTextView, spaceNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
