/*
 * Binds an outlined text label and a progress bar that are inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to parent and then binds against parent,
 * so the parent, not a new view, becomes the binding root. bind fails with a NullPointerException
 * naming the first required view it cannot find.
 */
package live.bunch.palette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.palette.R;
import live.bunch.palette.components.OutlineTextView;

/**
 * A view binding class for the {@link R.layout.view_reward_progress_bar} layout file.
 *
 * <p>Provides direct access to all the views in the layout file and can be used to create instances
 * of the binding.
 */
public final class ViewRewardProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OutlineTextView label;

  @NonNull
  public final ProgressBar progressBar;

  private ViewRewardProgressBarBinding(@NonNull View rootView, @NonNull OutlineTextView label,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.label = label;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not checked at runtime, so a null parent is rejected here with a clear message
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.view_reward_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRewardProgressBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after a break reports the view that was missing, with
    // label checked before progressBar.
    int id;
    missingId: {
      id = R.id.label;
      OutlineTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewRewardProgressBarBinding(rootView, label, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
