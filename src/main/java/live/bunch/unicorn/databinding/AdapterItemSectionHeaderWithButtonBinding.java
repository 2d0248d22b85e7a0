/*
 * Binds a section header with a button: a ConstraintLayout containing a Button and an included
 * header, which is wrapped in its own AdapterItemSectionHeaderBinding. inflate builds the tree and
 * calls bind. bind finds both children, binds the nested header, and then creates the instance.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemSectionHeaderWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * The nested binding's getRoot returns the header TextView.
   */
  @NonNull
  public final AdapterItemSectionHeaderBinding header;

  private AdapterItemSectionHeaderWithButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull AdapterItemSectionHeaderBinding header) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSectionHeaderWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. When attachToParent is true, the root joins the parent
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_section_header_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSectionHeaderWithButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      // The header is checked for null before it reaches the nested bind. A missing header is
      // therefore reported by its id here, not by the nested binding's rootView check.
      if (header == null) {
        break missingId;
      }
      // The nested bind casts the header view to TextView, so the included element must resolve to
      // a TextView or this throws ClassCastException.
      AdapterItemSectionHeaderBinding binding_header = AdapterItemSectionHeaderBinding.bind(header);

      return new AdapterItemSectionHeaderWithButtonBinding((ConstraintLayout) rootView, button,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
