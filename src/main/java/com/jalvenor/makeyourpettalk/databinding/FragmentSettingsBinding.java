/*
 * Wraps the fragment_settings layout and exposes seven of its child views as typed, non-null
 * fields next to the root ConstraintLayout. Both inflate overloads end in bind. bind looks up each
 * view by id under the given root and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.jalvenor.makeyourpettalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvenor.makeyourpettalk.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the passed view to ConstraintLayout only
   * after every lookup succeeds, so a root of another class fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarStartFragment;

  @NonNull
  public final TextView ver;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageSettings, @NonNull LinearLayout privacyPolicy,
      @NonNull TextView title, @NonNull Toolbar toolbarStartFragment, @NonNull TextView ver,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.imageSettings = imageSettings;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
    this.toolbarStartFragment = toolbarStartFragment;
    this.ver = ver;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout parameters and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, because with true LayoutInflater returns the parent rather than
    // the layout root. The parent only supplies layout parameters, and the addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id. Only the
    // first missing view in this order is reported: if title and ver are both absent, the message
    // names title.
    missingId: {
      id = R.id.imageSettings;
      ImageView imageSettings = rootView.findViewById(id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarStartFragment;
      Toolbar toolbarStartFragment = rootView.findViewById(id);
      if (toolbarStartFragment == null) {
        break missingId;
      }

      id = R.id.ver;
      TextView ver = rootView.findViewById(id);
      if (ver == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, imageSettings, privacyPolicy,
          title, toolbarStartFragment, ver, view2, view3);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
