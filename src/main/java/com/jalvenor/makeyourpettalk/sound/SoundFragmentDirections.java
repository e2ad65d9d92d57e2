/*
 * Builds navigation directions out of the sound screen. One factory returns a fixed action with no
 * arguments. The other returns an action object carrying an image path array, a sound path, a
 * frame duration, a sound duration string and a pitch. That object stores its arguments in a
 * name-keyed map, lets setters replace them in chained calls, and converts them to a Bundle in
 * getArguments. Its equals and hashCode also take the action id into account.
 */
package com.jalvenor.makeyourpettalk.sound;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

import java.util.Arrays;
import java.util.HashMap;

public class SoundFragmentDirections {
  /**
   * Private constructor; the class is used only through its static factories.
   */
  private SoundFragmentDirections() {
  }

  @NonNull
  public static ActionSoundFragmentToVideoFragment actionSoundFragmentToVideoFragment(
      @NonNull String[] imagesPathList, String soundPath, int oneFrameDuration,
      String soundDuration, int pitch) {
    return new ActionSoundFragmentToVideoFragment(imagesPathList, soundPath, oneFrameDuration, soundDuration, pitch);
  }

  @NonNull
  public static NavDirections actionSoundFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_soundFragment_to_settingsFragment);
  }

  public static class ActionSoundFragmentToVideoFragment implements NavDirections {
    /**
     * Argument map keyed by name; the constructor fills all five keys, including a null soundPath
     * or soundDuration, and setters only overwrite them, so each key stays present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSoundFragmentToVideoFragment(@NonNull String[] imagesPathList, String soundPath,
        int oneFrameDuration, String soundDuration, int pitch) {
      // Only imagesPathList is checked; the string arguments are stored as given, null included.
      if (imagesPathList == null) {
        throw new IllegalArgumentException("Argument \"imagesPathList\" is marked as non-null but was passed a null value.");
      }
      // The array itself is stored, not a copy, so later changes the caller makes to its elements
      // show up in getArguments.
      this.arguments.put("imagesPathList", imagesPathList);
      this.arguments.put("soundPath", soundPath);
      this.arguments.put("oneFrameDuration", oneFrameDuration);
      this.arguments.put("soundDuration", soundDuration);
      this.arguments.put("pitch", pitch);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSoundFragmentToVideoFragment setImagesPathList(
        @NonNull String[] imagesPathList) {
      if (imagesPathList == null) {
        throw new IllegalArgumentException("Argument \"imagesPathList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imagesPathList", imagesPathList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSoundFragmentToVideoFragment setSoundPath(String soundPath) {
      this.arguments.put("soundPath", soundPath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSoundFragmentToVideoFragment setOneFrameDuration(int oneFrameDuration) {
      this.arguments.put("oneFrameDuration", oneFrameDuration);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSoundFragmentToVideoFragment setSoundDuration(String soundDuration) {
      this.arguments.put("soundDuration", soundDuration);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSoundFragmentToVideoFragment setPitch(int pitch) {
      // Stored boxed; getPitch unboxes it, and any int is accepted with no range check.
      this.arguments.put("pitch", pitch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key is present from the constructor on, so the bundle always receives all five
      // entries; a null soundPath is written as a null string value rather than left out.
      if (arguments.containsKey("imagesPathList")) {
        String[] imagesPathList = (String[]) arguments.get("imagesPathList");
        __result.putStringArray("imagesPathList", imagesPathList);
      }
      if (arguments.containsKey("soundPath")) {
        String soundPath = (String) arguments.get("soundPath");
        __result.putString("soundPath", soundPath);
      }
      if (arguments.containsKey("oneFrameDuration")) {
        int oneFrameDuration = (int) arguments.get("oneFrameDuration");
        __result.putInt("oneFrameDuration", oneFrameDuration);
      }
      if (arguments.containsKey("soundDuration")) {
        String soundDuration = (String) arguments.get("soundDuration");
        __result.putString("soundDuration", soundDuration);
      }
      if (arguments.containsKey("pitch")) {
        int pitch = (int) arguments.get("pitch");
        __result.putInt("pitch", pitch);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getImagesPathList() {
      // Returns the stored array reference itself, so callers share it with this action.
      return (String[]) arguments.get("imagesPathList");
    }

    @SuppressWarnings("unchecked")
    public String getSoundPath() {
      return (String) arguments.get("soundPath");
    }

    @SuppressWarnings("unchecked")
    public int getOneFrameDuration() {
      return (int) arguments.get("oneFrameDuration");
    }

    @SuppressWarnings("unchecked")
    public String getSoundDuration() {
      return (String) arguments.get("soundDuration");
    }

    @SuppressWarnings("unchecked")
    public int getPitch() {
      return (int) arguments.get("pitch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSoundFragmentToVideoFragment that = (ActionSoundFragmentToVideoFragment) object;
      if (this.arguments.containsKey("imagesPathList") != that.arguments.containsKey("imagesPathList")) {
        return false;
      }
      if (getImagesPathList() != null ? !getImagesPathList().equals(that.getImagesPathList()) : that.getImagesPathList() != null) {
        return false;
      }
      if (this.arguments.containsKey("soundPath") != that.arguments.containsKey("soundPath")) {
        return false;
      }
      if (getSoundPath() != null ? !getSoundPath().equals(that.getSoundPath()) : that.getSoundPath() != null) {
        return false;
      }
      if (this.arguments.containsKey("oneFrameDuration") != that.arguments.containsKey("oneFrameDuration")) {
        return false;
      }
      if (getOneFrameDuration() != that.getOneFrameDuration()) {
        return false;
      }
      if (this.arguments.containsKey("soundDuration") != that.arguments.containsKey("soundDuration")) {
        return false;
      }
      if (getSoundDuration() != null ? !getSoundDuration().equals(that.getSoundDuration()) : that.getSoundDuration() != null) {
        return false;
      }
      if (this.arguments.containsKey("pitch") != that.arguments.containsKey("pitch")) {
        return false;
      }
      if (getPitch() != that.getPitch()) {
        return false;
      }
      // Also compares the action id, so equality covers the destination as well as the arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the array elements, so two arrays holding the same paths give the
      // same term.
      result = 31 * result + Arrays.hashCode(getImagesPathList());
      result = 31 * result + (getSoundPath() != null ? getSoundPath().hashCode() : 0);
      result = 31 * result + getOneFrameDuration();
      result = 31 * result + (getSoundDuration() != null ? getSoundDuration().hashCode() : 0);
      result = 31 * result + getPitch();
      // The action id is folded in last, after the five argument terms in equals order.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSoundFragmentToVideoFragment(actionId=" + getActionId() + "){"
          + "imagesPathList=" + getImagesPathList()
          + ", soundPath=" + getSoundPath()
          + ", oneFrameDuration=" + getOneFrameDuration()
          + ", soundDuration=" + getSoundDuration()
          + ", pitch=" + getPitch()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of the sound-to-video navigation action, read by the navigation
      // component and by equals, hashCode and toString.
      return R.id.action_soundFragment_to_videoFragment;
    }
  }
}
