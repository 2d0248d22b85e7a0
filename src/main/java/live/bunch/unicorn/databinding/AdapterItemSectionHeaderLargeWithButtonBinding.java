/*
 * Binds a large section header with a button, rooted at a ConstraintLayout that contains a Button
 * and a child with id header. bind finds both. It then passes the header child to
 * AdapterItemSectionHeaderLargeBinding.bind, which casts that child to TextView. The returned
 * nested binding is stored in header, so the header text is reached through header.headerTextView.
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

import live.bunch.unicorn.R;

public final class AdapterItemSectionHeaderLargeWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A nested binding whose root and headerTextView are both the child with id header.
   */
  @NonNull
  public final AdapterItemSectionHeaderLargeBinding header;

  private AdapterItemSectionHeaderLargeWithButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull AdapterItemSectionHeaderLargeBinding header) {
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
  public static AdapterItemSectionHeaderLargeWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new view detached so bind receives the item's own root.
    View root = inflater.inflate(R.layout.adapter_item_section_header_large_with_button, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSectionHeaderLargeWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind casts its argument, so the header child must be a TextView or a
      // ClassCastException escapes from here; a missing header never reaches this call.
      AdapterItemSectionHeaderLargeBinding binding_header = AdapterItemSectionHeaderLargeBinding.bind(header);

      return new AdapterItemSectionHeaderLargeWithButtonBinding((ConstraintLayout) rootView, button,
          binding_header);
    }
    // Example: with button found and header absent, id is R.id.header and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
