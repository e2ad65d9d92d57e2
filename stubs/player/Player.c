/*
 * Replacement for the native library "Player" that player/qqq.java loads, whose native code is
 * missing. NativeInit keeps the sample rate; saveEffect writes `out` as `in` shifted in pitch by
 * `rate` cents, at the same length, by running the machine's ffmpeg program, and returns when the
 * file is written.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <sys/wait.h>
#include <unistd.h>

static int sample_rate = 44100;

JNIEXPORT void JNICALL
Java_com_jalvenor_makeyourpettalk_player_qqq_NativeInit(JNIEnv *env, jobject self, jint fs, jint buff_size) {
    sample_rate = fs;
}

JNIEXPORT void JNICALL
Java_com_jalvenor_makeyourpettalk_player_qqq_saveEffect(JNIEnv *env, jobject self, jstring in, jstring out, jint rate) {
    const char *in_path = (*env)->GetStringUTFChars(env, in, NULL);
    const char *out_path = (*env)->GetStringUTFChars(env, out, NULL);
    double factor = pow(2.0, rate / 1200.0);
    char filter[160];
    /* Played faster by the factor, which raises the pitch, then stretched back to its length. */
    snprintf(filter, sizeof filter, "aresample=%d,asetrate=%.3f,aresample=%d,atempo=%.6f",
             sample_rate, sample_rate * factor, sample_rate, 1.0 / factor);
    pid_t pid = fork();
    if (pid == 0) {
        execlp("ffmpeg", "ffmpeg", "-nostdin", "-y", "-v", "error", "-i", in_path, "-af", filter,
               out_path, (char *) NULL);
        _exit(127);
    }
    if (pid > 0) {
        int status;
        waitpid(pid, &status, 0);
    }
    (*env)->ReleaseStringUTFChars(env, in, in_path);
    (*env)->ReleaseStringUTFChars(env, out, out_path);
}
