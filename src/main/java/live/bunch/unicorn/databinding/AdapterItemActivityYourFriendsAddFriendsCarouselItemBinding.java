/*
 * Wraps an add-friends carousel item: a ConstraintLayout holding a text label, a plus image and a
 * FrameLayout with id plus. inflate builds the layout and calls bind. bind looks up the three
 * children in field order and stops at the first missing one, throwing with its name; otherwise it
 * casts the root and returns the binding. Each field then gives direct access to its view without
 * further lookups.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.unicorn.R;

public final class AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFriendsTextView;

  @NonNull
  public final ImageView imageviewPlus;

  @NonNull
  public final FrameLayout plus;

  /**
   * The constructor is private and instances come only from bind, so all four references are
   * checked non-null before they are stored.
   */
  private AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView addFriendsTextView,
      @NonNull ImageView imageviewPlus, @NonNull FrameLayout plus) {
    this.rootView = rootView;
    this.addFriendsTextView = addFriendsTextView;
    this.imageviewPlus = imageviewPlus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The attachToParent branch adds it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_item_activity_your_friends_add_friends_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_friends_text_view;
      TextView addFriendsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsTextView == null) {
        break missingId;
      }

      // For example, if the text view is present but imageview_plus is missing, the break leaves
      // id at imageview_plus and the exception names it, so plus is never looked up.
      id = R.id.imageview_plus;
      ImageView imageviewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlus == null) {
        break missingId;
      }

      id = R.id.plus;
      FrameLayout plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      return new AdapterItemActivityYourFriendsAddFriendsCarouselItemBinding((ConstraintLayout) rootView,
          addFriendsTextView, imageviewPlus, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
