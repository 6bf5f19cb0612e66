package dynamic.school.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageHelper {
    /**
     * The handler is keyed by CoroutineExceptionHandler's own Key, so the scope in resize finds it
     * and logs uncaught failures.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ResizeExceptionHandler(CoroutineExceptionHandler)

    private fun logReduction(start:Long, end:Long){
        // This is the new size as a share of the old: 1000 bytes down to 400 gives 40.0. A start
        // of 0 yields NaN or Infinity rather than throwing.
        val percent = (end.toFloat() / start.toFloat()) * 100
        timber.log.Timber.d("we have $percent reduction.")
    }

    /**
     * This shrinks the longer side to maxLength and keeps the aspect ratio, but never enlarges.
     * 3000x2000 at 1000 gives 1000x666, because toInt truncates. Square images take the height
     * branch.
     */
    private fun resizeBitmap(source: Bitmap, maxLength: Int): Bitmap {
        timber.log.Timber.d("resizing image : tot $maxLength")
        try {
            if (source.height >= source.width) {
                if (source.height <= maxLength) { // if image height already smaller than the required height
                    return source
                }

                val aspectRatio = source.width.toDouble() / source.height.toDouble()
                val targetWidth = (maxLength * aspectRatio).toInt()

                val result = Bitmap.createScaledBitmap(source, targetWidth, maxLength, false)
                return result
            } else {
                if (source.width <= maxLength) { // if image width already smaller than the required width
                    return source
                }

                val aspectRatio = source.height.toDouble() / source.width.toDouble()
                val targetHeight = (maxLength * aspectRatio).toInt()

                val result = Bitmap.createScaledBitmap(source, maxLength, targetHeight, false)

                return result
            }
        }catch (e:Exception){
            timber.log.Timber.d("there was an exception ${e.localizedMessage}")
            // On any failure the unscaled source is returned, so compression still runs.
            return source
        }
    }

    class ResizeExceptionHandler(
            key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.e(exception, "could not complete")
        }
    }

    fun resize(context: Context, imagePath: String){
        timber.log.Timber.d(" image is located at : $imagePath")
        // A fresh scope is created on each call, so resize returns before the file is rewritten.
        CoroutineScope(exceptionHandler).launch {
            withContext(Dispatchers.IO) {
                // create the original image object from the image path
                val original = File(imagePath)

                // get the image size before resizing
                val startSize = original.length()

                timber.log.Timber.d("image size before ${original.length()}")
                // temporary file in the cache directory for the compressed image
                val compressed = File(context.cacheDir, original.name)
                val fileOutPutStream = FileOutputStream(compressed)

                // decode the original file into a bitmap
                val bitmap = BitmapFactory.decodeFile(original.absolutePath)

                // resize the bitmap
                val resizedBitmap = resizeBitmap(bitmap, 1000/* max length in pixels */)

                // compress the bitmap (resized) and save it to the output stream
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90 /* image quality */, fileOutPutStream)

                // write any buffered data to the file
                fileOutPutStream.flush()

                // thus close the stream
                fileOutPutStream.close()

                // copy the data from the compressed file to the original file
                compressed.copyTo(original, true)

                // thus delete the compressed file
                compressed.delete()

                // get the new size of the original file
                val endSize = original.length()

                // log the reduction in size
                logReduction(startSize, endSize)

                timber.log.Timber.d("image size after ${original.length()}")
            }
            withContext(Dispatchers.Main){

            }
        }
    }
}
