/*
 * Reads a JSON array of mouth entities from the bundled asset named by CONTENT_FILE_NAME and
 * parses it with Gson into a list.
 */
package com.jalvenor.makeyourpettalk.mouth

import android.content.Context
import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalvenor.makeyourpettalk.utils.CONTENT_FILE_NAME

class MouthSource() {
    fun getContent(context: Context): List<MouthEntity> {
        val animationJson = getJsonFromAssets(context.assets, CONTENT_FILE_NAME)
        return Gson().fromJson(animationJson, object : TypeToken<List<MouthEntity>>() {}.type)
    }

    private fun getJsonFromAssets(assetsManager: AssetManager, fileName: String): String {
        return try {
            assetsManager.open(fileName).use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                // The buffer is sized from available() and filled by a single read call.
                inputStream.read(buffer)
                String(buffer)
            }
        } catch (exception: Exception) {
            // Any failure is logged and yields an empty string instead of propagating to
            // getContent.
            exception.printStackTrace()
            ""
        }
    }
}
