/*
 * Wraps the explore-module space row in typed references to eight child views, among them the
 * spaceExperienceDetails container and the capacity and playtype icon-and-label pairs. inflate
 * creates the tree from the layout resource and delegates to bind; bind resolves every id, stops
 * at the first one not found and builds the binding around a ThreeColumnLayout root. Callers may
 * also call bind directly on a view tree they already hold, provided its root type and ids match
 * the layout.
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

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipImageView;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemExploreModuleSpaceBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final ImageView experienceCapacityImageView;

  @NonNull
  public final TextView experienceCapacityTextView;

  @NonNull
  public final ImageView experiencePlaytypeImageView;

  @NonNull
  public final TextView experiencePlaytypeTextView;

  @NonNull
  public final TextView spaceDescriptionTextView;

  /**
   * A container view, but bound the same way as the leaf views: it must exist in the layout or
   * bind fails.
   */
  @NonNull
  public final ConstraintLayout spaceExperienceDetails;

  @NonNull
  public final BackgroundClipImageView spaceIconImageView;

  @NonNull
  public final TextView spaceNameTextView;

  /**
   * Private; the only caller is bind, once all eight lookups have succeeded.
   */
  private AdapterItemExploreModuleSpaceBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull ImageView experienceCapacityImageView,
      @NonNull TextView experienceCapacityTextView,
      @NonNull ImageView experiencePlaytypeImageView,
      @NonNull TextView experiencePlaytypeTextView,
      @NonNull TextView spaceDescriptionTextView,
      @NonNull ConstraintLayout spaceExperienceDetails,
      @NonNull BackgroundClipImageView spaceIconImageView,
      @NonNull TextView spaceNameTextView) {
    this.rootView = rootView;
    this.experienceCapacityImageView = experienceCapacityImageView;
    this.experienceCapacityTextView = experienceCapacityTextView;
    this.experiencePlaytypeImageView = experiencePlaytypeImageView;
    this.experiencePlaytypeTextView = experiencePlaytypeTextView;
    this.spaceDescriptionTextView = spaceDescriptionTextView;
    this.spaceExperienceDetails = spaceExperienceDetails;
    this.spaceIconImageView = spaceIconImageView;
    this.spaceNameTextView = spaceNameTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with no parent the inflater has nothing
   * to build the root's layout params from.
   */
  @NonNull
  public static AdapterItemExploreModuleSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row root and not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.adapter_item_explore_module_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemExploreModuleSpaceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup breaks out.
    missingId: {
      id = R.id.experience_capacity_image_view;
      // findChildViewById's generic return type makes this an unchecked cast, so a view of another
      // class under this id fails with ClassCastException rather than the missing-view error.
      ImageView experienceCapacityImageView = ViewBindings.findChildViewById(rootView, id);
      if (experienceCapacityImageView == null) {
        break missingId;
      }

      id = R.id.experience_capacity_text_view;
      TextView experienceCapacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceCapacityTextView == null) {
        break missingId;
      }

      id = R.id.experience_playtype_image_view;
      ImageView experiencePlaytypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (experiencePlaytypeImageView == null) {
        break missingId;
      }

      id = R.id.experience_playtype_text_view;
      TextView experiencePlaytypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (experiencePlaytypeTextView == null) {
        break missingId;
      }

      id = R.id.space_description_text_view;
      TextView spaceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.space_experience_details;
      // Same inferred cast as above, here to ConstraintLayout.
      ConstraintLayout spaceExperienceDetails = ViewBindings.findChildViewById(rootView, id);
      if (spaceExperienceDetails == null) {
        break missingId;
      }

      id = R.id.space_icon_image_view;
      BackgroundClipImageView spaceIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (spaceIconImageView == null) {
        break missingId;
      }

      id = R.id.space_name_text_view;
      TextView spaceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (spaceNameTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new AdapterItemExploreModuleSpaceBinding((ThreeColumnLayout) rootView,
          experienceCapacityImageView, experienceCapacityTextView, experiencePlaytypeImageView,
          experiencePlaytypeTextView, spaceDescriptionTextView, spaceExperienceDetails,
          spaceIconImageView, spaceNameTextView);
    }
    // Example: if only experience_playtype_text_view is absent, the first three lookups pass, the
    // fourth breaks with id holding that entry, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
