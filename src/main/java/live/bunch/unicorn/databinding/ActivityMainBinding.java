/*
 * Exposes the main screen's top-level views with their types: two containers, a navigation
 * fragment host, a view stub and a loading view. bind takes an already inflated root, which must
 * be a FrameLayout, and fills each field from that root's descendants in turn. The first absent
 * child stops the search and raises an error naming that child's resource.
 */
package live.bunch.unicorn.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.bunch.app.view.UnityLoadingView;
import live.bunch.group.video.chat.party.games.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bunchverseContainer;

  /**
   * Same object as the root: bind takes it from the root view itself, not from a child lookup.
   */
  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The binding holds the stub itself, not any view the stub may later be replaced with.
   */
  @NonNull
  public final ViewStub newUnityLoadingView;

  @NonNull
  public final UnityLoadingView unityLoadingView;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bunchverseContainer, @NonNull FrameLayout mainView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ViewStub newUnityLoadingView,
      @NonNull UnityLoadingView unityLoadingView) {
    this.rootView = rootView;
    this.bunchverseContainer = bunchverseContainer;
    this.mainView = mainView;
    this.navHostFragment = navHostFragment;
    this.newUnityLoadingView = newUnityLoadingView;
    this.unityLoadingView = unityLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bunchverse_container;
      FrameLayout bunchverseContainer = ViewBindings.findChildViewById(rootView, id);
      if (bunchverseContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root, cast to FrameLayout, serves as mainView. A
      // root of any other type throws ClassCastException at this point, after bunchverseContainer
      // has already been found.
      FrameLayout mainView = (FrameLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.new_unity_loading_view;
      ViewStub newUnityLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (newUnityLoadingView == null) {
        break missingId;
      }

      id = R.id.unity_loading_view;
      UnityLoadingView unityLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (unityLoadingView == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, bunchverseContainer, mainView,
          navHostFragment, newUnityLoadingView, unityLoadingView);
    }
    // id still holds the lookup that came back null, so the message names exactly that child; a
    // fully successful search returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
