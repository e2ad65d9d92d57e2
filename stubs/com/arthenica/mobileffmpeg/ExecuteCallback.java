// Replacement for mobile-ffmpeg (com.arthenica.mobileffmpeg): what an asynchronous run reports.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
