/*
 * Holds seven navigation arguments in one map keyed by argument name: integers x, y, position,
 * width and heigth, a float rotation and a non-null absolutePath string. Instances come only from
 * fromBundle, which reads and checks all seven keys, or from Builder.build, so every instance
 * carries all seven. Getters unbox values straight from the map, and toBundle writes them back
 * under the same keys. equals, hashCode and toString walk the fields in one fixed order.
 */
package com.jalvenor.makeyourpettalk.sound;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SoundFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; getters cast entries back, so each key must hold
   * the type its getter expects (Integer, Float or String).
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty here; only fromBundle uses it, and fromBundle fills every key or throws before
   * returning.
   */
  private SoundFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SoundFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SoundFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Each required key is checked in turn and a missing one throws IllegalArgumentException at
    // once, so a bundle lacking only rotation still fails after the first six are read.
    SoundFragmentArgs __result = new SoundFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, so values are read with this
    // class's loader.
    bundle.setClassLoader(SoundFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("x")) {
      int x;
      // Bundle.getInt returns 0 when the key holds a value of another type, so only presence is
      // checked here, not type.
      x = bundle.getInt("x");
      __result.arguments.put("x", x);
    } else {
      throw new IllegalArgumentException("Required argument \"x\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("y")) {
      int y;
      y = bundle.getInt("y");
      __result.arguments.put("y", y);
    } else {
      throw new IllegalArgumentException("Required argument \"y\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("absolutePath")) {
      String absolutePath;
      absolutePath = bundle.getString("absolutePath");
      // A key present with a null string value still fails, because absolutePath must be non-null.
      if (absolutePath == null) {
        throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("absolutePath", absolutePath);
    } else {
      throw new IllegalArgumentException("Required argument \"absolutePath\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("width")) {
      int width;
      width = bundle.getInt("width");
      __result.arguments.put("width", width);
    } else {
      throw new IllegalArgumentException("Required argument \"width\" is missing and does not have an android:defaultValue");
    }
    // The key is spelled "heigth"; whoever fills the bundle must use exactly this spelling or the
    // lookup throws.
    if (bundle.containsKey("heigth")) {
      int heigth;
      heigth = bundle.getInt("heigth");
      __result.arguments.put("heigth", heigth);
    } else {
      throw new IllegalArgumentException("Required argument \"heigth\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rotation")) {
      float rotation;
      // Read as a float, so a rotation stored in the bundle as an int or double comes back as 0.
      rotation = bundle.getFloat("rotation");
      __result.arguments.put("rotation", rotation);
    } else {
      throw new IllegalArgumentException("Required argument \"rotation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getX() {
    return (int) arguments.get("x");
  }

  @SuppressWarnings("unchecked")
  public int getY() {
    return (int) arguments.get("y");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAbsolutePath() {
    // Never null on any instance: fromBundle and both Builder paths refuse a null absolutePath.
    return (String) arguments.get("absolutePath");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public int getWidth() {
    return (int) arguments.get("width");
  }

  @SuppressWarnings("unchecked")
  public int getHeigth() {
    return (int) arguments.get("heigth");
  }

  @SuppressWarnings("unchecked")
  public float getRotation() {
    return (float) arguments.get("rotation");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance holds all seven keys, so each check passes and the bundle gets all seven;
    // fromBundle on the result yields an equal instance.
    if (arguments.containsKey("x")) {
      int x = (int) arguments.get("x");
      __result.putInt("x", x);
    }
    if (arguments.containsKey("y")) {
      int y = (int) arguments.get("y");
      __result.putInt("y", y);
    }
    if (arguments.containsKey("absolutePath")) {
      String absolutePath = (String) arguments.get("absolutePath");
      __result.putString("absolutePath", absolutePath);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    if (arguments.containsKey("width")) {
      int width = (int) arguments.get("width");
      __result.putInt("width", width);
    }
    if (arguments.containsKey("heigth")) {
      int heigth = (int) arguments.get("heigth");
      __result.putInt("heigth", heigth);
    }
    if (arguments.containsKey("rotation")) {
      float rotation = (float) arguments.get("rotation");
      __result.putFloat("rotation", rotation);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SoundFragmentArgs that = (SoundFragmentArgs) object;
    // Key presence is compared before each value, so a key missing on only one side returns false
    // before its getter is reached.
    if (this.arguments.containsKey("x") != that.arguments.containsKey("x")) {
      return false;
    }
    if (getX() != that.getX()) {
      return false;
    }
    if (this.arguments.containsKey("y") != that.arguments.containsKey("y")) {
      return false;
    }
    if (getY() != that.getY()) {
      return false;
    }
    if (this.arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
      return false;
    }
    if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
      return false;
    }
    if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (this.arguments.containsKey("width") != that.arguments.containsKey("width")) {
      return false;
    }
    if (getWidth() != that.getWidth()) {
      return false;
    }
    if (this.arguments.containsKey("heigth") != that.arguments.containsKey("heigth")) {
      return false;
    }
    if (getHeigth() != that.getHeigth()) {
      return false;
    }
    if (this.arguments.containsKey("rotation") != that.arguments.containsKey("rotation")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches the
    // floatToIntBits term in hashCode.
    if (Float.compare(that.getRotation(), getRotation()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the fields with multiplier 31 in the same order as equals; for example, x 2 and y 3
    // give 31*(31*1+2)+3 = 1026 before the later fields.
    result = 31 * result + getX();
    result = 31 * result + getY();
    result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
    result = 31 * result + getPosition();
    result = 31 * result + getWidth();
    result = 31 * result + getHeigth();
    // floatToIntBits keeps hashCode consistent with Float.compare in equals, so NaN rotations hash
    // alike.
    result = 31 * result + java.lang.Float.floatToIntBits(getRotation());
    return result;
  }

  @Override
  public String toString() {
    return "SoundFragmentArgs{"
        + "x=" + getX()
        + ", y=" + getY()
        + ", absolutePath=" + getAbsolutePath()
        + ", position=" + getPosition()
        + ", width=" + getWidth()
        + ", heigth=" + getHeigth()
        + ", rotation=" + getRotation()
        + "}";
  }

  /**
   * Collects argument values in its own map and produces SoundFragmentArgs through build; setters
   * can change values any number of times, before or after building.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(int x, int y, @NonNull String absolutePath, int position, int width,
        int heigth, float rotation) {
      this.arguments.put("x", x);
      this.arguments.put("y", y);
      if (absolutePath == null) {
        throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("absolutePath", absolutePath);
      this.arguments.put("position", position);
      this.arguments.put("width", width);
      this.arguments.put("heigth", heigth);
      this.arguments.put("rotation", rotation);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SoundFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SoundFragmentArgs build() {
      // Each build creates a new instance with its own copy of the current map, so repeated builds
      // from one Builder are independent.
      SoundFragmentArgs result = new SoundFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setX(int x) {
      this.arguments.put("x", x);
      return this;
    }

    @NonNull
    public Builder setY(int y) {
      this.arguments.put("y", y);
      return this;
    }

    @NonNull
    public Builder setAbsolutePath(@NonNull String absolutePath) {
      // Same non-null rule as fromBundle; the previous value stays in place when this throws.
      if (absolutePath == null) {
        throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("absolutePath", absolutePath);
      return this;
    }

    @NonNull
    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public Builder setWidth(int width) {
      this.arguments.put("width", width);
      return this;
    }

    @NonNull
    public Builder setHeigth(int heigth) {
      this.arguments.put("heigth", heigth);
      return this;
    }

    @NonNull
    public Builder setRotation(float rotation) {
      this.arguments.put("rotation", rotation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getX() {
      return (int) arguments.get("x");
    }

    @SuppressWarnings("unchecked")
    public int getY() {
      return (int) arguments.get("y");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAbsolutePath() {
      return (String) arguments.get("absolutePath");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public int getWidth() {
      return (int) arguments.get("width");
    }

    @SuppressWarnings("unchecked")
    public int getHeigth() {
      return (int) arguments.get("heigth");
    }

    @SuppressWarnings("unchecked")
    public float getRotation() {
      return (float) arguments.get("rotation");
    }
  }
}
