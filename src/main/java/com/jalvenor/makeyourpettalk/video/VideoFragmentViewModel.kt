/*
 * Builds a video from a list of still images and, when a sound is given, gives it a pitch-shifted
 * soundtrack. It works as a chain of asynchronous steps: images become a slideshow, the slideshow
 * gets a motion effect, the sound is pitch-shifted and converted to AAC, and then it is merged
 * with the video. Each step starts the next one from its success callback and deletes the previous
 * step's intermediate files. Progress is reported as a status string through response, and the
 * finished file path through finalVideoPath. setArgs must run first because it sets the lateinit
 * image list and creates the query runner that every step uses.
 */
package com.jalvenor.makeyourpettalk.video

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.jalvenor.makeyourpettalk.player.qqq
import com.jalvenor.makeyourpettalk.utils.combineImagesAndVideos
import com.jalvenor.makeyourpettalk.utils.getFileFromAssets
import com.jalvenor.makeyourpettalk.utils.getFilePath
import com.jalvenor.makeyourpettalk.utils.mergeAudioVideo
import com.jalvenor.makeyourpettalk.utils.videoMotion
import com.simform.videooperations.CallBackOfQuery
import com.simform.videooperations.FFmpegCallBack
import com.simform.videooperations.FFmpegQueryExtension
import com.simform.videooperations.LogMessage
import com.simform.videooperations.Paths
import java.io.File
import java.util.ArrayList

class VideoFragmentViewModel : ViewModel() {
    /**
     * Set just before "OK", or before "AUDIO NOT FOUND" when there is no sound. deleteVideo reads
     * it and onDestroy clears it.
     */
    val _finalVideoPath = MutableLiveData<String>()
    val finalVideoPath: LiveData<String>
        get() = _finalVideoPath

    /**
     * Carries one of "OK", "VIDEO ERROR", "AUDIO ERROR" or "AUDIO NOT FOUND".
     */
    private val _response = MutableLiveData<String>()
    val response: LiveData<String>
        get() = _response

    /**
     * Assigned only in setArgs, so reading it before then throws.
     */
    private lateinit var imagesPathList: Array<String>
    private var frameDuration = 1
    private var totalDuration : String? = null
    var soundPath : String? = null
    private var callBackOfQuery: CallBackOfQuery?= null
    private var pitch =0
    private lateinit var pitchChanger: qqq

    /**
     * Starts the whole pipeline immediately. The context is later cast to AppCompatActivity, so
     * any other Context type throws.
     */
    fun setArgs(args: VideoFragmentArgs, context: Context) {
        imagesPathList = args.imagesPathList
        frameDuration = args.oneFrameDuration
        totalDuration = args.soundDuration
        soundPath = args.soundPath
        // Offset around 10, scaled more steeply below it than above it
        pitch = if(args.pitch<10){(args.pitch-10)*250}
        else {(args.pitch-10)*100}
        callBackOfQuery = CallBackOfQuery()
        initVideo(context) {
            _response.value = it
        }

    }

    private fun initVideo(context: Context, response: (String) -> Unit) {
        val soundDurationStr = totalDuration
        // For example, soundDuration "3000" with a frameDuration of 500 gives 6 frames. A null or
        // non-integer duration falls back to one frame per image.
        val totLen = if (soundDurationStr != null && soundDurationStr.toIntOrNull() != null) {
            soundDurationStr.toInt() / frameDuration
        } else imagesPathList.size

        val outputPath = getFilePath("VIDEO", context, "8")

        val path = ArrayList<Paths>()
        var pos = 0
        // Cycle through the images until the requested frame count is reached
        repeat(totLen) {
            val path1 = Paths()
            path1.filePath = imagesPathList[pos]
            path1.imageFile = true
            path.add(path1)
            if (pos >= imagesPathList.size - 1) pos = 0 else pos++
        }
        // One extra copy of the first image is always appended, so the list holds totLen + 1
        // entries.
        val path1 = Paths()
        path1.filePath = imagesPathList[0]
        path1.imageFile = true
        path.add(path1)
        // Each image stays on screen for twice frameDuration in seconds. For example, 500 ms gives
        // 0.5 * 2 = 1.0.
        val imageSeconds = (frameDuration.toFloat()/1000)*2
        FFmpegQueryExtension().FRAME_RATE = 100
        val fFqueryImageToVideo = combineImagesAndVideos(path, 576, 720,imageSeconds.toString(), outputPath)

        callBackOfQuery?.callQuery(context as AppCompatActivity, fFqueryImageToVideo, object : FFmpegCallBack {
            override fun process(logMessage: LogMessage) {Log.i("FFVIDEO ", logMessage.text) }
            override fun success() {
                // The source images are deleted only after the slideshow is written. On failure
                // they are kept.
                deleteTempFiles()
                motionVideo(outputPath, context) {
                    response(it)
                }
            }
            override fun failed() {
                super.failed()
                response("VIDEO ERROR")}
        })
    }

    private fun motionVideo(videoPath: String, context: Context, response: (String) -> Unit){

        val videoWithMotionPath = getFilePath("VIDEO", context, "7")
        val videoWithMotion = videoMotion(
            videoPath,
            videoWithMotionPath,
            0.5,
            2.0)

        callBackOfQuery?.callQuery(context as AppCompatActivity, videoWithMotion, object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {Log.i("FFDURATION ", logMessage.text) }
                override fun success() {
                    // The plain slideshow is removed once its motion version exists.
                    File(videoPath).delete()
                    // With a null or empty sound, the motion video becomes the final result and
                    // the audio steps are skipped.
                    if(!soundPath.isNullOrEmpty()){
                        changePitch(context, videoWithMotionPath) {response(it)}
                    } else {
                        _finalVideoPath.value = videoWithMotionPath
                        response("AUDIO NOT FOUND")
                    }
                }
                override fun failed() { response("VIDEO ERROR")}
            })
    }

    /**
     * Requires a non-null soundPath. On success it continues into addAudioToVideo, and every
     * failure reports "AUDIO ERROR".
     */
    fun changePitch(context: Context, videoPath: String, response: (String)-> Unit){

        val pitchedSoundPath = getFilePath("MP3", context, "6")
        var newSoundPath = soundPath!!

        // Bundled sounds are copied out of the assets into a real file first
        if (newSoundPath.contains("asset", ignoreCase = true)) {
            // Drops the first 22 characters and uses the remainder as the asset name passed to
            // getFileFromAssets. soundPath then points at the copied file.
            newSoundPath = newSoundPath.substring(22)
            soundPath = getFileFromAssets(newSoundPath,context,"fileName.mp3").absolutePath
        }
        pitchChanger = qqq()
        pitchChanger.init()
        pitchChanger.changePitch(soundPath, pitchedSoundPath, pitch)
        Log.i("!!!!!PITCH ", "FINISH")
        // The pitch-shifted output is already in pitchedSoundPath, so the source sound file is
        // deleted here.
        File(soundPath!!).delete()
        val pitchedAacPath : String = getFilePath("M4A", context, "6")

        // Re-encodes the pitched sound as AAC with any video stream dropped (-vn), producing the
        // file that gets merged.
        FFmpeg.executeAsync("-i $pitchedSoundPath -c:a aac -vn $pitchedAacPath")
        { executionId, returnCode ->
            if (returnCode == RETURN_CODE_SUCCESS) {
                addAudioToVideo(pitchedAacPath, videoPath, context) { response(it)}
            } else if (returnCode == RETURN_CODE_CANCEL) {
                Log.i("mobile-ffmpeg", "Async command execution cancelled by user.")
                response("AUDIO ERROR")
            } else {
                val errorLog = String.format("Async command execution failed with returnCode=%d.", returnCode)
                Log.i("mobile-ffmpeg", errorLog)
                response("AUDIO ERROR")
            }
        }
    }

    private fun addAudioToVideo(audioPath: String, videoPath: String ,context: Context, response: (String)-> Unit){

        val finalVideo = getFilePath("VIDEO", context, "4")
        val newVideo = mergeAudioVideo(videoPath, audioPath, finalVideo)

        callBackOfQuery?.callQuery(context as AppCompatActivity, newVideo, object : FFmpegCallBack {
                override fun process(logMessage: LogMessage) {Log.i("FFAUDIO ", logMessage.text) }
                override fun success() {
                    // Both inputs are removed only when the merge succeeds.
                    File(videoPath).delete()
                    File(audioPath).delete()
                    _finalVideoPath.value = finalVideo
                    response("OK")}
                override fun failed() {
                    super.failed()
                    response("AUDIO ERROR")}
            })
    }

    fun deleteTempFiles() {
        for (path in imagesPathList) {
            File(path).delete()
        }
    }

    fun deleteVideo(){
        // Does nothing if no final video has been produced yet.
        if(!_finalVideoPath.value.isNullOrEmpty()){
            File(_finalVideoPath.value!!).delete()
        }
    }

    fun onDestroy() {
        callBackOfQuery?.cancelProcess()
        // After this, any step still waiting to start calls callQuery on null, so the chain stops
        // there.
        callBackOfQuery = null
        _finalVideoPath.value = null
        _response.value = null
    }

}
