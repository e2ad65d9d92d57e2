/*
 * Provides file helpers: one copies an asset into the cache directory, one wraps a path in a
 * FileProvider content Uri, and one builds a timestamped output path under the app's external
 * "Output" directory.
 */
package com.jalvenor.makeyourpettalk.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Assets 폴더에 있는 파일을 읽기
 */
fun getFileFromAssets(filePath: String, context: Context, fileName: String): File {

    // Any cache file that already has this name is overwritten.
    val file = File(context.cacheDir, fileName).also {
        FileOutputStream(it).use { stream ->
            context.assets.open(filePath).use {
                it.copyTo(stream)
            }
        }
    }

    return file
}

fun getUriFromPath(path: String, context: Context): Uri {
    // The authority must match a provider declared in the manifest. FileProvider throws
    // IllegalArgumentException for paths outside its configured roots.
    return FileProvider.getUriForFile(context, "com.example.android.fileprovider", File(path))
}

/**
 * 앱의 저장소에 출력 파일 경로를 만들기
 */
fun getFilePath(fileExtension: String, context: Context, str: String): String {
    val dir = File(context.getExternalFilesDir("Output").toString())
    if (!dir.exists())
        dir.mkdirs()

    // The IMAGE suffix keeps the literal %03d placeholder in the returned path, because this
    // function does not format it.
    var fileExtension = when (fileExtension) {
        "IMAGE" -> {
            "%03d.jpg"
        }
        "VIDEO" -> {
            "V$str.mp4"
        }
        "VIDEO1" -> {
            ".mkv"
        }
        "GIF" -> {
            ".gif"
        }
        "MP3" -> {
            "M$str.mp3"
        }
        "WAV" -> {
            ".wav"
        }
        "M4A" -> {
            ".m4a"
        }
        else -> null
    }

    // The name uses whole seconds. For example, at 1700000000123 ms with MP3 and str "a", the name
    // is Output1700000000Ma.mp3, so two calls in the same second with the same inputs return the
    // same path.
    val file = File(
        dir.path + File.separator + "Output" + System.currentTimeMillis() / 1000 + fileExtension
    )

    return file.path
}
