/*
 * Builds FFmpeg argument arrays for audio and video edits: mixing an extra audio track into a
 * video, shifting the pitch of audio, joining images and videos at one size, and changing playback
 * speed. Each function only collects arguments in a list and returns them as an array, running
 * nothing itself. combineImagesAndVideos writes one input block per path, then hands its inputs
 * and filter text to getResult, which appends a silent audio source as the final input, followed
 * by the concat filter and the output options.
 */
package com.jalvenor.makeyourpettalk.utils

import com.simform.videooperations.Paths

fun mergeAudioVideo(inputVideo: String, inputAudio: String, output: String) : Array<String> {
    val cmd = ArrayList<String>()
    // input video
    cmd.add("-i")
    cmd.add(inputVideo)
    // input audio
    cmd.add("-i")
    cmd.add(inputAudio)

    cmd.add("-filter_complex")
    // Input 1's audio is doubled in volume and padded with endless silence, then amerge joins it
    // with the video's own audio; with -shortest, the padding lets the output end when the video
    // ends, not when the added audio ends.
    cmd.add("[1:a]volume=2.0,apad[A];[0:a][A]amerge[out]")

    cmd.add("-c:v")
    cmd.add("copy")

    cmd.add("-map")
    cmd.add("0:v")

    cmd.add("-map")
    cmd.add("[out]")

    cmd.add("-y")

    cmd.add("-shortest")

    cmd.add("-preset")
    cmd.add("ultrafast")

    cmd.add(output)
    return cmd.toTypedArray()
}

fun changePitchAudio(inputAudio: String, rate: Int, pitch: Double, output: String): Array<String> {
    val cmd = ArrayList<String>()

    cmd.add("-i")
    cmd.add(inputAudio)

    cmd.add("-filter:a")
    // One chain, since a repeated -filter:a keeps only the last. Resampling at rate*pitch shifts the
    // pitch; e.g. rate 44100 and pitch 1.5 gives 66150. Tempo 1/pitch restores the original duration
    // after asetrate changed it; e.g. pitch 2.0 gives atempo=0.5.
    cmd.add("asetrate=${rate * pitch},aresample=$rate,atempo=${1/pitch}")

    cmd.add("-vn")

    cmd.add("-preset")
    cmd.add("ultrafast")

    cmd.add(output)

    return cmd.toTypedArray()
}

fun combineImagesAndVideos(
    paths: ArrayList<Paths>,
    width: Int?,
    height: Int?,
    second: String,
    output: String,
): Array<String> {
    val inputs = ArrayList<String>()
    paths.size.takeIf { it > 0 }?.let { length ->
        var index = 0
        do {
            // Images loop one frame at 25 fps for the given number of seconds so they become
            // clips; videos are read as they are.
            val i = index++
            if (paths[i].isImageFile()) {
                inputs.add("-loop");
                inputs.add("1");
                inputs.add("-framerate");
                inputs.add("25");
                inputs.add("-t");
                inputs.add(second);
                inputs.add("-i");
                inputs.add(paths[i].filePath)
            } else {
                inputs.add("-i");
                inputs.add(paths[i].filePath)
            }
        } while (index < length)
    }

    var query = ""
    var queryAudio = ""
    paths.size.takeIf { it > 0 }?.let { length ->
        var index = 0
        do {
            val i = index++
            query = query.trim() +
                    "[$i:v]scale=$width" + "x$height" + ",setdar=$width" + "/$height[${i}v];"
            // image inputs take their audio from the silent source appended after all files
            queryAudio = queryAudio.trim() +
                    if (paths[i].isImageFile()) {
                        "[${i}v][${paths.size}:a]"
                    } else {
                        "[${i}v][$i:a]"
                    }
        } while (index < length)
    }

    return getResult(inputs, query, queryAudio, paths, output)
}

private fun getResult(
    inputs: ArrayList<String>,
    query: String,
    queryAudio: String,
    paths: ArrayList<Paths>,
    output: String
): Array<String> {
    inputs.add("-f")
    inputs.add("lavfi")
    inputs.add("-t")
    inputs.add("0.1")
    inputs.add("-i")
    inputs.add("anullsrc");
    inputs.add("-filter_complex")
    // The silent source gets input index paths.size, which the audio labels built for images refer
    // to; e.g. an image then a video give [0v][2:a][1v][1:a]concat=n=2:v=1:a=1 [v][a].
    inputs.add("$query$queryAudio" + "concat=n=${paths.size}:v=1:a=1 [v][a]")
    inputs.add("-map");
    inputs.add("[v]");
    inputs.add("-map");
    inputs.add("[a]");
    inputs.add("-preset")
    inputs.add("ultrafast")
    inputs.add("-qscale:v")
    inputs.add("1")
    inputs.add(output)
    return inputs.toTypedArray()
}

fun videoMotion(inputVideo: String, output: String, setpts: Double, atempo: Double): Array<String> {
    val cmd = ArrayList<String>()

    cmd.add("-y") // overwrite output file
    cmd.add("-i")
    cmd.add(inputVideo)

    cmd.add("-filter_complex")
    // setpts scales video timestamps and atempo scales audio speed independently; e.g. setpts 0.5
    // with atempo 2.0 plays twice as fast with both streams kept in step.
    cmd.add("[0:v]setpts=$setpts*PTS[v];[0:a]atempo=$atempo[a]")

    cmd.add("-map")
    cmd.add("[v]")

    cmd.add("-map")
    cmd.add("[a]")

    cmd.add("-b:v")
    cmd.add("2097k")

    cmd.add("-r")
    cmd.add("60")

    cmd.add("-vcodec")
    cmd.add("mpeg4")

    cmd.add("-preset")
    cmd.add("ultrafast")

    cmd.add("-qscale:v")
    cmd.add("1")

    cmd.add(output)
    return cmd.toTypedArray()
}
