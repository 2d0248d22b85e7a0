/*
 * Binds an already-inflated profile status view: a ConstraintLayout with an
 * OverlapProfilePicturesGroupLayout, a ProfilePictureHaloFrame and an AccurateWidthTextView. With
 * no inflate method, callers inflate the layout themselves and pass its root to bind. bind
 * resolves the three children in a fixed order and fails with the first missing id.
 */
package live.bunch.unicorn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.AccurateWidthTextView;
import live.bunch.palette.components.OverlapProfilePicturesGroupLayout;
import live.bunch.palette.components.ProfilePictureHaloFrame;
import live.bunch.unicorn.R;

public final class ViewProfileStatusContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlapProfilePicturesGroupLayout profilePicturesContainer;

  @NonNull
  public final ProfilePictureHaloFrame profilePicturesStatusHalo;

  @NonNull
  public final AccurateWidthTextView statusTextView;

  private ViewProfileStatusContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlapProfilePicturesGroupLayout profilePicturesContainer,
      @NonNull ProfilePictureHaloFrame profilePicturesStatusHalo,
      @NonNull AccurateWidthTextView statusTextView) {
    this.rootView = rootView;
    this.profilePicturesContainer = profilePicturesContainer;
    this.profilePicturesStatusHalo = profilePicturesStatusHalo;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileStatusContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.profile_pictures_container;
      // The found view is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than with the missing-view message.
      OverlapProfilePicturesGroupLayout profilePicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesContainer == null) {
        break missingId;
      }

      id = R.id.profile_pictures_status_halo;
      ProfilePictureHaloFrame profilePicturesStatusHalo = ViewBindings.findChildViewById(rootView, id);
      if (profilePicturesStatusHalo == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      AccurateWidthTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast to ConstraintLayout throws if the
      // given root is some other view type.
      return new ViewProfileStatusContainerBinding((ConstraintLayout) rootView,
          profilePicturesContainer, profilePicturesStatusHalo, statusTextView);
    }
    // getResourceName turns the numeric id back into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
