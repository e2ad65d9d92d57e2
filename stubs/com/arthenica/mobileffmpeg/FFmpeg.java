// Replacement for mobile-ffmpeg (com.arthenica.mobileffmpeg), which no registry here serves: the
// command is handed to the machine's ffmpeg program on a background thread, and its exit code comes
// back on the main thread.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class FFmpeg {
    private static final AtomicLong EXECUTIONS = new AtomicLong();

    private FFmpeg() {
    }

    public static long executeAsync(String command, ExecuteCallback callback) {
        long executionId = EXECUTIONS.incrementAndGet();
        List<String> arguments = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin"));
        // Quoted arguments are split at their spaces here, unlike mobile-ffmpeg, which keeps them
        // whole.
        arguments.addAll(Arrays.asList(command.trim().split("\\s+")));
        new Thread(() -> {
            int returnCode;
            try {
                returnCode = new ProcessBuilder(arguments).redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            } catch (IOException e) {
                returnCode = 1;
            } catch (InterruptedException e) {
                returnCode = Config.RETURN_CODE_CANCEL;
            }
            int code = returnCode;
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId, code));
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }
}
