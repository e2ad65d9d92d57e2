// Replacement for mobile-ffmpeg (com.arthenica.mobileffmpeg), which no registry here serves: the
// return codes FFmpeg.executeAsync reports.
package com.arthenica.mobileffmpeg;

public final class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private Config() {
    }
}
