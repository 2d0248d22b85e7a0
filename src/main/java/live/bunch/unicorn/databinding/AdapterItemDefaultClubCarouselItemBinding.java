/*
 * Binds the default club carousel item, a ThreeColumnLayout root, to three required TextViews: the
 * club's description, logo and name. inflate creates the tree from the layout and calls bind. bind
 * resolves the three IDs in order and returns a binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;
import live.bunch.palette.components.ThreeColumnLayout;

public final class AdapterItemDefaultClubCarouselItemBinding implements ViewBinding {
  @NonNull
  private final ThreeColumnLayout rootView;

  @NonNull
  public final TextView clubDescriptionTextView;

  /**
   * The club logo is held in a TextView, not an ImageView, so callers set text on it rather than
   * an image.
   */
  @NonNull
  public final TextView clubLogo;

  @NonNull
  public final TextView clubNameTextView;

  private AdapterItemDefaultClubCarouselItemBinding(@NonNull ThreeColumnLayout rootView,
      @NonNull TextView clubDescriptionTextView, @NonNull TextView clubLogo,
      @NonNull TextView clubNameTextView) {
    this.rootView = rootView;
    this.clubDescriptionTextView = clubDescriptionTextView;
    this.clubLogo = clubLogo;
    this.clubNameTextView = clubNameTextView;
  }

  @Override
  @NonNull
  public ThreeColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDefaultClubCarouselItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but leaves adding the view to
    // the step below.
    View root = inflater.inflate(R.layout.adapter_item_default_club_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDefaultClubCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the logo and the name, so a layout missing all three
    // reports club_description_text_view.
    missingId: {
      id = R.id.club_description_text_view;
      TextView clubDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.club_logo;
      TextView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.club_name_text_view;
      TextView clubNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clubNameTextView == null) {
        break missingId;
      }

      // The root must be a ThreeColumnLayout for this cast; another root type throws
      // ClassCastException.
      return new AdapterItemDefaultClubCarouselItemBinding((ThreeColumnLayout) rootView,
          clubDescriptionTextView, clubLogo, clubNameTextView);
    }
    // The id left over from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
