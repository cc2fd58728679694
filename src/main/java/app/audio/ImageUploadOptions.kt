/*
 * Bundles the chooser title, filename template, file extension and accepted MIME types read by
 * ImageUploadController. ImageUploadDefaults fills these with default strings, jpeg and four image
 * types.
 */
package app.audio

import androidx.annotation.StringRes
import com.evnetra.hellobot.R

sealed class ImageUploadOptions(
    @StringRes val titleRes: Int,
    @StringRes val filenameRes: Int,
    val fileExtension: String,
    val mimeTypes: Array<String>?
) {

    class ImageUploadDefaults(
        @StringRes titleRes: Int = R.string.common_image_chooser_title,
        @StringRes filenameRes: Int = R.string.common_filename_chat_saved_image,
        createFileExtension: String = "jpeg",
        mimeTypes: Array<String>? = arrayOf("image/jpg", "image/jpeg", "image/png", "image/gif")
    ) : ImageUploadOptions(titleRes, filenameRes, createFileExtension, mimeTypes)
}
