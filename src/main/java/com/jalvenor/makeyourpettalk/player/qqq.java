/*
 * Loads the native "Player" library, calls NativeInit with 44100 and 480, then hands a source
 * path, a new path and a rate to native saveEffect.
 */
package com.jalvenor.makeyourpettalk.player;

public class qqq {

    public void init() {
        // for native audio

        System.loadLibrary("Player");
        NativeInit(44100, 480);
    }

    public void changePitch(String pathFile, String pathFileNew, int rate) {
        saveEffect(pathFile, pathFileNew, rate);
    }


    private native void NativeInit(int fs, int buffSize);

    private native void saveEffect(String pathFile, String pathFileNew, int rate);

}
