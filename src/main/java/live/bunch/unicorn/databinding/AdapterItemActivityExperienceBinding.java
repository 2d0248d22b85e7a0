/*
 * Binds one list-row layout, rooted at a BackgroundClipConstraintLayout, that holds a name label,
 * a type label and an icon. inflate always inflates without attaching, adds the row to the parent
 * itself only when asked, and passes the new root to bind. bind then fills the three fields, or
 * throws on the first child it cannot find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.BackgroundClipConstraintLayout;

public final class AdapterItemActivityExperienceBinding implements ViewBinding {
  @NonNull
  private final BackgroundClipConstraintLayout rootView;

  @NonNull
  public final TextView experienceNameTextView;

  @NonNull
  public final TextView experienceTypeTextView;

  @NonNull
  public final ImageView iconImageView;

  private AdapterItemActivityExperienceBinding(
      @NonNull BackgroundClipConstraintLayout rootView,
      @NonNull TextView experienceNameTextView,
      @NonNull TextView experienceTypeTextView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.experienceNameTextView = experienceNameTextView;
    this.experienceTypeTextView = experienceTypeTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public BackgroundClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only to build matching layout parameters and does not
    // attach the row. Attaching becomes a separate, optional step, so callers that manage their
    // children themselves pass false.
    View root = inflater.inflate(R.layout.adapter_item_activity_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityExperienceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.experience_name_text_view;
      TextView experienceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceNameTextView == null) {
        break missingId;
      }

      id = R.id.experience_type_text_view;
      TextView experienceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (experienceTypeTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a BackgroundClipConstraintLayout.
      // Otherwise ClassCastException is thrown, even though all three children were found.
      return new AdapterItemActivityExperienceBinding((BackgroundClipConstraintLayout) rootView,
          experienceNameTextView, experienceTypeTextView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
