/*
 * Supplies navigation actions away from the start screen: a plain action to settings, and one to
 * the crop-image screen that carries a required absolutePath string. The crop action keeps its
 * argument in a map under the key "absolutePath". It rejects null both at construction and in its
 * setter, and copies the map into a fresh Bundle whenever getArguments is called.
 */
package com.jalvenor.makeyourpettalk.start;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

import java.util.HashMap;

public class StartFragmentDirections {
  private StartFragmentDirections() {
  }

  public static ActionStartFragmentToCropImageFragment actionStartFragmentToCropImageFragment(
      @NonNull String absolutePath) {
    return new ActionStartFragmentToCropImageFragment(absolutePath);
  }

  public static NavDirections actionStartFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_startFragment_to_settingsFragment);
  }

  public static class ActionStartFragmentToCropImageFragment implements NavDirections {
    /**
     * Keyed by argument name; the only key written is "absolutePath". The constructor always sets
     * it and nothing removes it, so the containsKey checks below always pass for instances of this
     * class.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionStartFragmentToCropImageFragment.
     */
    private ActionStartFragmentToCropImageFragment(@NonNull String absolutePath) {
      if (absolutePath == null) {
        throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("absolutePath", absolutePath);
    }

    @NonNull
    public ActionStartFragmentToCropImageFragment setAbsolutePath(@NonNull String absolutePath) {
      if (absolutePath == null) {
        throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("absolutePath", absolutePath);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle on each call, so edits to a returned Bundle never reach this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("absolutePath")) {
        String absolutePath = (String) arguments.get("absolutePath");
        __result.putString("absolutePath", absolutePath);
      }
      return __result;
    }

    @NonNull
    public String getAbsolutePath() {
      return (String) arguments.get("absolutePath");
    }

    @Override
    public int getActionId() {
      return R.id.action_startFragment_to_cropImageFragment;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionStartFragmentToCropImageFragment that = (ActionStartFragmentToCropImageFragment) object;
      // Two actions are equal only when the path strings match by value and the action IDs match.
      // Because every instance holds the key, this presence check never differs.
      if (arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
        return false;
      }
      if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the path hash and the action ID with a multiplier of 31, using the same two
      // values equals compares.
      result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartFragmentToCropImageFragment(actionId=" + getActionId() + "){"
          + "absolutePath=" + getAbsolutePath()
          + "}";
    }
  }
}
