/*
 * Carries the one navigation argument of the mouth stickers destination: absolutePath, a String
 * that may not be null. fromBundle reads it from a Bundle and rejects a missing or null value, and
 * toBundle writes it back. Builder creates a new instance or copies an existing one. The value
 * lives in a raw HashMap keyed by argument name, and equals, hashCode and toString all read it
 * through getAbsolutePath.
 */
package com.jalvenor.makeyourpettalk.mouth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MouthStickersFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    private MouthStickersFragmentArgs() {
    }

    @SuppressWarnings("unused")
    private MouthStickersFragmentArgs(HashMap argumentsMap) {
        // putAll copies the builder's entries, so later setAbsolutePath calls on the same builder
        // do not change an instance it already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static MouthStickersFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MouthStickersFragmentArgs __result = new MouthStickersFragmentArgs();
        // Sets the class loader so that values stored in the bundle are unmarshalled with the
        // app's classes.
        bundle.setClassLoader(MouthStickersFragmentArgs.class.getClassLoader());
        // Both a missing key and a null value end in an IllegalArgumentException, since the
        // argument has no default.
        if (bundle.containsKey("absolutePath")) {
            String absolutePath;
            absolutePath = bundle.getString("absolutePath");
            if (absolutePath == null) {
                throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("absolutePath", absolutePath);
        } else {
            throw new IllegalArgumentException("Required argument \"absolutePath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    @NonNull
    public String getAbsolutePath() {
        // Every path that creates an instance puts a non-null value or throws, so the cast yields
        // a non-null String.
        return (String) arguments.get("absolutePath");
    }

    @SuppressWarnings("unused")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always present on instances made by fromBundle or Builder, so this check
        // passes and the value is always written.
        if (arguments.containsKey("absolutePath")) {
            String absolutePath = (String) arguments.get("absolutePath");
            __result.putString("absolutePath", absolutePath);
        }
        return __result;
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
        MouthStickersFragmentArgs that = (MouthStickersFragmentArgs) object;
        // Compares whether the key is present first, then compares the values null-safely.
        if (arguments.containsKey("absolutePath") != that.arguments.containsKey("absolutePath")) {
            return false;
        }
        if (getAbsolutePath() != null ? !getAbsolutePath().equals(that.getAbsolutePath()) : that.getAbsolutePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the string hash. For absolutePath "a" (hash 97) the result is
        // 31 * 1 + 97 = 128, and a null value gives 31.
        result = 31 * result + (getAbsolutePath() != null ? getAbsolutePath().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public String toString() {
        return "MouthStickersFragmentArgs{"
                + "absolutePath=" + getAbsolutePath()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        public Builder(MouthStickersFragmentArgs original) {
            // Copies the original's entries, so changes through this builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        public Builder(@NonNull String absolutePath) {
            // Rejects null with an IllegalArgumentException, keeping the rule that a built
            // instance always holds a value.
            if (absolutePath == null) {
                throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("absolutePath", absolutePath);
        }

        @SuppressWarnings("unused")
        @NonNull
        public MouthStickersFragmentArgs build() {
            // The new instance copies this map's entries through the private constructor.
            MouthStickersFragmentArgs result = new MouthStickersFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unused")
        @NonNull
        public Builder setAbsolutePath(@NonNull String absolutePath) {
            // Applies the same null rule as the constructor, so the value cannot become null after
            // the builder is created.
            if (absolutePath == null) {
                throw new IllegalArgumentException("Argument \"absolutePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("absolutePath", absolutePath);
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public String getAbsolutePath() {
            return (String) arguments.get("absolutePath");
        }
    }
}
