/*
 * Binds a section header row with a button: a ConstraintLayout root holding a Button and a child
 * view with id header. bind looks up both by id. It then hands the header view to
 * AdapterItemSectionHeaderBinding.bind and keeps the returned binding in the header field, so
 * callers reach the header's views through that nested binding. A missing button or header id
 * raises an exception naming it.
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

public final class AdapterItemSectionHeaderEarlyAccessWithButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A nested binding built from the child with id header, not a plain View.
   */
  @NonNull
  public final AdapterItemSectionHeaderBinding header;

  private AdapterItemSectionHeaderEarlyAccessWithButtonBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterItemSectionHeaderEarlyAccessWithButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only provides layout parameters, and attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.adapter_item_section_header_early_access_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSectionHeaderEarlyAccessWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Looked up as a plain View because its own children are bound by the nested bind call, not
      // here.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Anything this call throws passes straight out of this bind; the missingId block only
      // covers the two lookups above.
      AdapterItemSectionHeaderBinding binding_header = AdapterItemSectionHeaderBinding.bind(header);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterItemSectionHeaderEarlyAccessWithButtonBinding((ConstraintLayout) rootView,
          button, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
