/*
 * Wraps an update-status carousel item: a ConstraintLayout with pencil and plus images, a status
 * text and an included profile status container. inflate builds the layout and calls bind. bind
 * finds the children by id in field order and turns the container into a
 * ViewProfileStatusContainerBinding. It then returns the binding, or throws a NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewPencil;

  @NonNull
  public final ImageView imageviewPlus;

  /**
   * Held as a nested binding so callers reach the container's inner views through its fields.
   */
  @NonNull
  public final ViewProfileStatusContainerBinding profileStatusContainer;

  @NonNull
  public final TextView updateStatusTextView;

  /**
   * Only bind invokes this, after all four children were located.
   */
  private AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imageviewPencil,
      @NonNull ImageView imageviewPlus,
      @NonNull ViewProfileStatusContainerBinding profileStatusContainer,
      @NonNull TextView updateStatusTextView) {
    this.rootView = rootView;
    this.imageviewPencil = imageviewPencil;
    this.imageviewPlus = imageviewPlus;
    this.profileStatusContainer = profileStatusContainer;
    this.updateStatusTextView = updateStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached during inflation. The branch
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_activity_your_friends_update_status_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_pencil;
      ImageView imageviewPencil = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPencil == null) {
        break missingId;
      }

      id = R.id.imageview_plus;
      ImageView imageviewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlus == null) {
        break missingId;
      }

      id = R.id.profile_status_container;
      // Looked up as a plain View, then bound by the nested binding's bind. Any exception that
      // call raises leaves this method before update_status_text_view is checked.
      View profileStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusContainer == null) {
        break missingId;
      }
      ViewProfileStatusContainerBinding binding_profileStatusContainer = ViewProfileStatusContainerBinding.bind(profileStatusContainer);

      // This is the last lookup: if only this view is missing, the three earlier views were
      // already resolved but are dropped when the exception is thrown.
      id = R.id.update_status_text_view;
      TextView updateStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateStatusTextView == null) {
        break missingId;
      }

      return new AdapterItemActivityYourFriendsUpdateStatusCarouselItemBinding((ConstraintLayout) rootView,
          imageviewPencil, imageviewPlus, binding_profileStatusContainer, updateStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
