/*
 * Builds the navigation action from the mouth stickers screen to the sound screen. It carries
 * seven values: x, y, absolutePath, position, width, heigth and rotation. The static factory
 * creates the action with all seven values. Setters overwrite one value in place and return the
 * same object for chaining. getArguments copies the values into a new Bundle for the navigation
 * library, and getActionId supplies the action's resource id. Values are boxed into a raw HashMap,
 * and the getters unbox them again.
 */
package com.jalvenor.makeyourpettalk.mouth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvenor.makeyourpettalk.R;

import java.util.HashMap;

public class MouthStickersFragmentDirections {
    /**
     * The private constructor blocks instances; the class only offers the static factory.
     */
    private MouthStickersFragmentDirections() {
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActionLipsStickersFragmentToSoundFragment actionLipsStickersFragmentToSoundFragment(int x, int y, @NonNull String absolutePath, int position, int width, int heigth, float rotation) {
        return new ActionLipsStickersFragmentToSoundFragment(x, y, absolutePath, position, width, heigth, rotation);
    }

    public static class ActionLipsStickersFragmentToSoundFragment implements NavDirections {
        @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
    private ActionLipsStickersFragmentToSoundFragment(int x, int y, @NonNull String absolutePath, int position, int width, int heigth, float rotation) {
            if (absolutePath == null) {
                throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("x", x);
            this.arguments.put("y", y);
            this.arguments.put("absolutePath", absolutePath);
            this.arguments.put("position", position);
            this.arguments.put("width", width);
            // The key is "heigth" exactly as written, and code that reads the Bundle must use the
            // same string.
            this.arguments.put("heigth", heigth);
            this.arguments.put("rotation", rotation);
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setX(int x) {
            // Each setter changes this same instance and returns it. Anything already holding a
            // reference sees the new value.
            this.arguments.put("x", x);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setY(int y) {
            this.arguments.put("y", y);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setAbsolutePath(@NonNull String absolutePath) {
            // Repeats the null rule of the constructor, so absolutePath stays non-null after later
            // changes.
            if (absolutePath == null) {
                throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("absolutePath", absolutePath);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setWidth(int width) {
            this.arguments.put("width", width);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setHeigth(int heigth) {
            this.arguments.put("heigth", heigth);
            return this;
        }

        @SuppressWarnings("unused")
    @NonNull
        public ActionLipsStickersFragmentToSoundFragment setRotation(float rotation) {
            this.arguments.put("rotation", rotation);
            return this;
        }

        @Override
        @SuppressWarnings("unused")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so setter calls made after a Bundle was taken do
            // not reach that Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("x")) {
                // Casting the Object to int unboxes the stored Integer.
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
                // Unboxes the stored Float, and putFloat keeps it a float, so the receiver must
                // read it back as a float.
                float rotation = (float) arguments.get("rotation");
                __result.putFloat("rotation", rotation);
            }
            return __result;
        }

        @SuppressWarnings("unused")
        public int getX() {
            // Unboxes the stored Integer; the constructor always puts this key, so the lookup is
            // never null.
            return (int) arguments.get("x");
        }

        @SuppressWarnings("unused")
        public int getY() {
            return (int) arguments.get("y");
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getAbsolutePath() {
            return (String) arguments.get("absolutePath");
        }

        @SuppressWarnings("unused")
        public int getPosition() {
            return (int) arguments.get("position");
        }

        @SuppressWarnings("unused")
        public int getWidth() {
            return (int) arguments.get("width");
        }

        @SuppressWarnings("unused")
        public int getHeigth() {
            return (int) arguments.get("heigth");
        }

        @SuppressWarnings("unused")
        public float getRotation() {
            return (float) arguments.get("rotation");
        }

        @Override
        @SuppressWarnings("unused")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLipsStickersFragmentToSoundFragment that = (ActionLipsStickersFragmentToSoundFragment) object;
            // Both sides always hold all seven keys, so each presence check passes, and the
            // decision rests on the value comparison after it.
            if (arguments.containsKey("x") != that.arguments.containsKey("x")) {
                return false;
            }
            if (getX() != that.getX()) {
                return false;
            }
            if (arguments.containsKey("y") != that.arguments.containsKey("y")) {
                return false;
            }
            if (getY() != that.getY()) {
                return false;
            }
            if (arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
                return false;
            }
            if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
                return false;
            }
            if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
                return false;
            }
            if (getPosition() != that.getPosition()) {
                return false;
            }
            if (arguments.containsKey("width") != that.arguments.containsKey("width")) {
                return false;
            }
            if (getWidth() != that.getWidth()) {
                return false;
            }
            if (arguments.containsKey("heigth") != that.arguments.containsKey("heigth")) {
                return false;
            }
            if (getHeigth() != that.getHeigth()) {
                return false;
            }
            if (arguments.containsKey("rotation") != that.arguments.containsKey("rotation")) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f. This
            // matches the floatToIntBits call in hashCode, so equal actions hash alike.
            if (Float.compare(that.getRotation(), getRotation()) != 0) {
                return false;
            }
            // The action id is the same constant for every instance, but it still takes part in
            // equality and in the hash.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unused")
        public int hashCode() {
            // Each step computes 31 * result + field. With x = 2 and y = 3, the first two steps
            // give 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026. Larger values wrap around silently in
            // int arithmetic.
            int result = 1;
            result = 31 * result + getX();
            result = 31 * result + getY();
            result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
            result = 31 * result + getPosition();
            result = 31 * result + getWidth();
            result = 31 * result + getHeigth();
            // floatToIntBits gives 0.0f and -0.0f different hash inputs, in line with
            // Float.compare in equals.
            result = 31 * result + Float.floatToIntBits(getRotation());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("unused")
        public String toString() {
            // Puts the action id first, then every value in the same order as the constructor's
            // parameters.
            return "ActionLipsStickersFragmentToSoundFragment(actionId=" + getActionId() + "){"
                    + "x=" + getX()
                    + ", y=" + getY()
                    + ", absolutePath=" + getAbsolutePath()
                    + ", position=" + getPosition()
                    + ", width=" + getWidth()
                    + ", heigth=" + getHeigth()
                    + ", rotation=" + getRotation()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Returns the resource id that tells the navigation library which action to run with
            // the Bundle from getArguments.
            return R.id.action_lipsStickersFragment_to_soundFragment;
        }
    }
}
