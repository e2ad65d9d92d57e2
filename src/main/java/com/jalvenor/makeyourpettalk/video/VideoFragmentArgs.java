/*
 * Carries the five arguments the video screen receives: a non-null array of image paths, a sound
 * path, a per-frame duration, a sound duration kept as a string, and a pitch. fromBundle reads
 * them from a Bundle and throws IllegalArgumentException if a key is absent or the image array is
 * null. toBundle writes them back under the same keys. In code, Builder creates instances either
 * from the five values or by copying an existing instance, and both routes fill the same
 * string-keyed map.
 */
package com.jalvenor.makeyourpettalk.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class VideoFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value, with ints boxed as Integer; every instance built by fromBundle or
   * Builder holds all five keys.
   */
  private final HashMap arguments = new HashMap();

  private VideoFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later Builder setter calls do not change an already built
   * instance; the image array itself is shared, not cloned.
   */
  private VideoFragmentArgs(@SuppressWarnings("unused") @NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VideoFragmentArgs __result = new VideoFragmentArgs();
    // Sets the class loader the Bundle uses for unparcelling before any key is read.
    bundle.setClassLoader(VideoFragmentArgs.class.getClassLoader());
    // Each key is checked with containsKey first, so a missing key throws instead of silently
    // becoming null or 0. Keys are checked in a fixed order, so the first missing one decides the
    // message.
    if (bundle.containsKey("imagesPathList")) {
      String[] imagesPathList;
      imagesPathList = bundle.getStringArray("imagesPathList");
      // Only the image array rejects null; soundPath and soundDuration are stored as null if the
      // Bundle holds null under their keys.
      if (imagesPathList == null) {
        throw new IllegalArgumentException("Argument \"imagesPathList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("imagesPathList", imagesPathList);
    } else {
      throw new IllegalArgumentException("Required argument \"imagesPathList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soundPath")) {
      String soundPath;
      soundPath = bundle.getString("soundPath");
      __result.arguments.put("soundPath", soundPath);
    } else {
      throw new IllegalArgumentException("Required argument \"soundPath\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("oneFrameDuration")) {
      int oneFrameDuration;
      // Bundle.getInt yields 0 when the entry is not an int, so a wrongly typed value is stored as
      // 0 rather than failing.
      oneFrameDuration = bundle.getInt("oneFrameDuration");
      __result.arguments.put("oneFrameDuration", oneFrameDuration);
    } else {
      throw new IllegalArgumentException("Required argument \"oneFrameDuration\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soundDuration")) {
      String soundDuration;
      soundDuration = bundle.getString("soundDuration");
      __result.arguments.put("soundDuration", soundDuration);
    } else {
      throw new IllegalArgumentException("Required argument \"soundDuration\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pitch")) {
      int pitch;
      pitch = bundle.getInt("pitch");
      __result.arguments.put("pitch", pitch);
    } else {
      throw new IllegalArgumentException("Required argument \"pitch\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String[] getImagesPathList() {
    return (String[]) arguments.get("imagesPathList");
  }

  public String getSoundPath() {
    return (String) arguments.get("soundPath");
  }

  /**
   * Unboxes the stored Integer; this relies on the key being present, which every construction
   * path ensures by setting all five keys.
   */
  @SuppressWarnings("unchecked")
  public int getOneFrameDuration() {
    return (int) arguments.get("oneFrameDuration");
  }

  public String getSoundDuration() {
    return (String) arguments.get("soundDuration");
  }

  @SuppressWarnings("unchecked")
  public int getPitch() {
    return (int) arguments.get("pitch");
  }

  /**
   * Writes each present key under the same name and type that fromBundle reads, so the two form a
   * round trip.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    VideoFragmentArgs that = (VideoFragmentArgs) object;
    if (arguments.containsKey("imagesPathList") != that.arguments.containsKey("imagesPathList")) {
      return false;
    }
    // Arrays are compared with Object.equals, that is by reference, so this passes only when both
    // hold the same array instance.
    if (getImagesPathList() != null ? !getImagesPathList().equals(that.getImagesPathList()) : that.getImagesPathList() != null) {
      return false;
    }
    if (arguments.containsKey("soundPath") != that.arguments.containsKey("soundPath")) {
      return false;
    }
    if (getSoundPath() != null ? !getSoundPath().equals(that.getSoundPath()) : that.getSoundPath() != null) {
      return false;
    }
    if (arguments.containsKey("oneFrameDuration") != that.arguments.containsKey("oneFrameDuration")) {
      return false;
    }
    if (getOneFrameDuration() != that.getOneFrameDuration()) {
      return false;
    }
    if (arguments.containsKey("soundDuration") != that.arguments.containsKey("soundDuration")) {
      return false;
    }
    if (getSoundDuration() != null ? !getSoundDuration().equals(that.getSoundDuration()) : that.getSoundDuration() != null) {
      return false;
    }
    if (arguments.containsKey("pitch") != that.arguments.containsKey("pitch")) {
      return false;
    }
    if (getPitch() != that.getPitch()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the elements' contents. Each of the five values is folded in with a
    // multiplier of 31, in declaration order.
    result = 31 * result + Arrays.hashCode(getImagesPathList());
    result = 31 * result + (getSoundPath() != null ? getSoundPath().hashCode() : 0);
    result = 31 * result + getOneFrameDuration();
    result = 31 * result + (getSoundDuration() != null ? getSoundDuration().hashCode() : 0);
    result = 31 * result + getPitch();
    return result;
  }

  @Override
  public String toString() {
    // The image array is concatenated directly, so it prints in Java's type-and-identity form
    // rather than listing its elements.
    return "VideoFragmentArgs{"
        + "imagesPathList=" + getImagesPathList()
        + ", soundPath=" + getSoundPath()
        + ", oneFrameDuration=" + getOneFrameDuration()
        + ", soundDuration=" + getSoundDuration()
        + ", pitch=" + getPitch()
        + "}";
  }

  /**
   * Mutable staging map for VideoFragmentArgs. The constructor used by build copies it, so one
   * builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries, so the setters can derive a modified copy.
     */
    public Builder(@NonNull VideoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only imagesPathList is null-checked; the two strings may be null, and the ints are boxed
     * when stored.
     */
    public Builder(@NonNull String[] imagesPathList, String soundPath,
        int oneFrameDuration, String soundDuration, int pitch) {
      if (imagesPathList == null) {
        throw new IllegalArgumentException("Argument \"imagesPathList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imagesPathList", imagesPathList);
      this.arguments.put("soundPath", soundPath);
      this.arguments.put("soundDuration", soundDuration);
      this.arguments.put("oneFrameDuration", oneFrameDuration);
      this.arguments.put("pitch", pitch);
    }

    @NonNull
    public VideoFragmentArgs build() {
      VideoFragmentArgs result = new VideoFragmentArgs(arguments);
      return result;
    }

    /**
     * Applies the same null rule as fromBundle and the constructor, so no built instance holds a
     * null image array.
     */
    @NonNull
    public Builder setImagesPathList(@NonNull String[] imagesPathList) {
      if (imagesPathList == null) {
        throw new IllegalArgumentException("Argument \"imagesPathList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imagesPathList", imagesPathList);
      return this;
    }

    @NonNull
    public Builder setSoundPath(String soundPath) {
      this.arguments.put("soundPath", soundPath);
      return this;
    }

    @NonNull
    public Builder setOneFrameDuration(int oneFrameDuration) {
      this.arguments.put("oneFrameDuration", oneFrameDuration);
      return this;
    }

    @NonNull
    public Builder setSoundDuration(String soundDuration) {
      this.arguments.put("soundDuration", soundDuration);
      return this;
    }

    @NonNull
    public Builder setPitch(int pitch) {
      this.arguments.put("pitch", pitch);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String[] getImagesPathList() {
      return (String[]) arguments.get("imagesPathList");
    }

    @SuppressWarnings("unchecked")
    public String getSoundPath() {
      return (String) arguments.get("soundPath");
    }

    /**
     * Builder getters read straight from the map; the int ones need their key set, which both
     * Builder constructors ensure.
     */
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
  }
}
