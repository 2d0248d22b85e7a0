/*
 * Binds an empty-result row: a ConstraintLayout holding a message text and a button. inflate makes
 * it unattached, optionally adds it to parent, and binds it. bind looks up the text and then the
 * button, and throws with the first id it could not find.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.group.video.chat.party.games.R;

public final class AdapterItemActivityNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final Button searchYoutubeButton;

  private AdapterItemActivityNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noResultsTextView, @NonNull Button searchYoutubeButton) {
    this.rootView = rootView;
    this.noResultsTextView = noResultsTextView;
    this.searchYoutubeButton = searchYoutubeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemActivityNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_activity_no_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemActivityNoResultsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.no_results_text_view;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.search_youtube_button;
      Button searchYoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (searchYoutubeButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new AdapterItemActivityNoResultsBinding((ConstraintLayout) rootView, noResultsTextView,
          searchYoutubeButton);
    }
    // If both children are missing, the message names no_results_text_view, because that lookup
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
