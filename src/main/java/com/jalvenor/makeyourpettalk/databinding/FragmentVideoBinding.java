/*
 * Binds the video layout's ten child views, among them an AppCompat Toolbar and a VideoView, to
 * typed final fields. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent and hand the root to bind. bind resolves every ID under the root before the
 * private constructor runs, so a binding either holds all ten references or is never created.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteVideoButton;

  @NonNull
  public final ImageView downloadVideoButton;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ImageView progressBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbarStartFragment;

  @NonNull
  public final ConstraintLayout videoPrepareContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after every lookup has succeeded, so the null checks happen there rather
   * than here.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteVideoButton, @NonNull ImageView downloadVideoButton,
      @NonNull ImageView playVideo, @NonNull ImageView premiumImage,
      @NonNull ImageView progressBackground, @NonNull ProgressBar progressBar,
      @NonNull TextView textView, @NonNull Toolbar toolbarStartFragment,
      @NonNull ConstraintLayout videoPrepareContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.deleteVideoButton = deleteVideoButton;
    this.downloadVideoButton = downloadVideoButton;
    this.playVideo = playVideo;
    this.premiumImage = premiumImage;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.textView = textView;
    this.toolbarStartFragment = toolbarStartFragment;
    this.videoPrepareContainer = videoPrepareContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from its XML attributes until some
    // parent later assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // attachToParent true needs a non-null parent; a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are fetched in field order, and the first null result skips the rest, so a layout
   * missing both progressBar and videoView reports only progressBar.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.deleteVideoButton;
      ImageView deleteVideoButton = rootView.findViewById(id);
      if (deleteVideoButton == null) {
        break missingId;
      }

      id = R.id.downloadVideoButton;
      ImageView downloadVideoButton = rootView.findViewById(id);
      if (downloadVideoButton == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = rootView.findViewById(id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      ImageView progressBackground = rootView.findViewById(id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbarStartFragment;
      // The result is typed as the AppCompat Toolbar, so the view under this ID must be that class
      // or a subclass; a framework Toolbar with the same ID fails the implicit cast with
      // ClassCastException.
      Toolbar toolbarStartFragment = rootView.findViewById(id);
      if (toolbarStartFragment == null) {
        break missingId;
      }

      id = R.id.videoPrepareContainer;
      ConstraintLayout videoPrepareContainer = rootView.findViewById(id);
      if (videoPrepareContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after all ten child views
      // have been found.
      return new FragmentVideoBinding((ConstraintLayout) rootView, deleteVideoButton,
          downloadVideoButton, playVideo, premiumImage, progressBackground, progressBar, textView,
          toolbarStartFragment, videoPrepareContainer, videoView);
    }
    // id still holds the value set just before the failing lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
