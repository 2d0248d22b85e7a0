/*
 * Wraps a loading layout made of a text label, a progress bar, a status text and a Lottie
 * animation, exposing each as a typed field. inflate builds the view from
 * R.layout.view_unity_loading, optionally adds it to a parent, and hands it to bind. bind looks up
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned binding always has every field set.
 */
package live.bunch.unicorn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import live.bunch.group.video.chat.party.games.R;

public final class ViewUnityLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final LottieAnimationView unityLoadingLottie;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private ViewUnityLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull TextView loadingText, @NonNull ProgressBar progressBar,
            @NonNull TextView statusTextView,
            @NonNull LottieAnimationView unityLoadingLottie) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.statusTextView = statusTextView;
        this.unityLoadingLottie = unityLoadingLottie;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewUnityLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout parameters here; attaching is done
        // separately just below.
        View root = inflater.inflate(R.layout.view_unity_loading, parent, false);
        if (attachToParent) {
            // parent is marked nullable but is dereferenced on this path, so a true attachToParent
            // requires a non-null parent.
            parent.addView(root);
        }
        // The root goes through the same checks as any externally inflated view, so inflate fails
        // the same way bind does on a missing child.
        return bind(root);
    }

    @NonNull
    public static ViewUnityLoadingBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.status_text_view;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.unity_loading_lottie;
            LottieAnimationView unityLoadingLottie = ViewBindings.findChildViewById(rootView, id);
            if (unityLoadingLottie == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new ViewUnityLoadingBinding((FrameLayout) rootView, loadingText, progressBar,
                    statusTextView, unityLoadingLottie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
