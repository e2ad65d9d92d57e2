/*
 * Wraps the fragment_start layout and exposes seven of its views, including two Buttons and a
 * Guideline, as typed, non-null fields next to the root ConstraintLayout. inflate builds the view
 * tree and passes its root to bind. bind looks up each view by id and either calls the private
 * constructor or throws with the name of the first id it did not find.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class FragmentStartBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the passed view to this type, so a root of another class
   * throws ClassCastException after the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button camera;

  @NonNull
  public final LinearLayout containerForBanner;

  @NonNull
  public final Button gallery;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final Toolbar toolbarStartFragment;

  private FragmentStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button camera,
      @NonNull LinearLayout containerForBanner, @NonNull Button gallery,
      @NonNull Guideline guideline2, @NonNull ImageView imageView2, @NonNull ImageView premiumImage,
      @NonNull Toolbar toolbarStartFragment) {
    this.rootView = rootView;
    this.camera = camera;
    this.containerForBanner = containerForBanner;
    this.gallery = gallery;
    this.guideline2 = guideline2;
    this.imageView2 = imageView2;
    this.premiumImage = premiumImage;
    this.toolbarStartFragment = toolbarStartFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the layout root, not the parent, is returned for bind. Attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup leaves id at that lookup's value and jumps past the return. If camera
    // and gallery are both missing, only camera is reported.
    missingId: {
      id = R.id.camera;
      // The local's Button type drives the cast inside findViewById. A view with this id of
      // another class throws ClassCastException here rather than yielding null.
      Button camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.containerForBanner;
      LinearLayout containerForBanner = rootView.findViewById(id);
      if (containerForBanner == null) {
        break missingId;
      }

      id = R.id.gallery;
      Button gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = rootView.findViewById(id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.toolbarStartFragment;
      Toolbar toolbarStartFragment = rootView.findViewById(id);
      if (toolbarStartFragment == null) {
        break missingId;
      }

      // The constructor is reached only when all seven lookups succeed. The two ImageView
      // arguments must stay in parameter order, or they bind to the wrong fields without a compile
      // error.
      return new FragmentStartBinding((ConstraintLayout) rootView, camera, containerForBanner,
          gallery, guideline2, imageView2, premiumImage, toolbarStartFragment);
    }
    // The numeric id is turned into its resource name for the message, and the
    // NullPointerException ends bind without creating an instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
