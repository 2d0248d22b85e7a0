/*
 * Wraps a section header whose layout root is itself a TextView, so there are no child lookups:
 * bind casts the root and stores it both as the root and as headerTextView.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import live.bunch.unicorn.R;

public final class AdapterItemSectionHeaderLargeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, so changes made through either reference affect the one TextView.
   */
  @NonNull
  public final TextView headerTextView;

  private AdapterItemSectionHeaderLargeBinding(@NonNull TextView rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSectionHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.adapter_item_section_header_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSectionHeaderLargeBinding bind(@NonNull View rootView) {
    // Explicit null check, since no id lookup runs here that would fail first; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a TextView, including when
    // it comes from another layout.
    TextView headerTextView = (TextView) rootView;
    return new AdapterItemSectionHeaderLargeBinding((TextView) rootView, headerTextView);
  }
}
