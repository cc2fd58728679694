package com.evnetra.hellobot.web.model

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.evnetra.hellobot.R
import permission.PermissionHelper

/**
 * Each entry bundles what one media kind needs: a capture intent, a MediaStore collection URI, a
 * chooser title, a file-name string and the runtime permissions to request, all keyed by the
 * lowercase uploadType string.
 */
enum class OfferwallFileUploadInfo(val uploadType: String) {

    Image("image") {
        // Unlike the getter-backed properties, the intent is built once when the enum initializes,
        // and every caller then shares that instance.
        override val uploadIntent: Intent = Intent("android.media.action.IMAGE_CAPTURE")
        override val data: Uri
            get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        override val pictureTitleResource: Int
            get() = R.string.common_image_chooser_title
        override val fileNameResource: Int?
            get() = R.string.common_filename_chat_saved_image_need_extension
        // Image capture needs both the gallery read permission from PermissionHelper and CAMERA.
        override val permissions: Array<String> =
            arrayOf(PermissionHelper.Companion.imageReadPermission(), Manifest.permission.CAMERA)

        override val permissionResourceId: Int
            get() = R.string.common_permission_error_camera_gallery
    },
    Video("video") {
        override val uploadIntent: Intent = Intent("android.media.action.VIDEO_CAPTURE")
        override val data: Uri
            get() = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        override val pictureTitleResource: Int
            get() = R.string.common_video_chooser_title
        override val fileNameResource: Int?
            get() = R.string.common_filename_chat_saved_video_need_extension
        override val permissions: Array<String> =
            arrayOf(PermissionHelper.Companion.videoReadPermission(), Manifest.permission.CAMERA)

        override val permissionResourceId: Int
            get() = R.string.common_permission_error_camera_gallery
    },
    Audio("audio") {
        // Audio is the only entry without a file-name resource, so callers of fileNameResource
        // must handle null.
        override val fileNameResource: Int? = null
        override val uploadIntent: Intent = Intent("android.provider.MediaStore.RECORD_SOUND")
        override val data: Uri
            get() = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        override val pictureTitleResource: Int
            get() = R.string.common_audio_chooser_title
        // Audio requests no runtime permissions, yet permissionResourceId still points to an
        // audio-specific error message.
        override val permissions: Array<String> = arrayOf()

        override val permissionResourceId: Int
            get() = R.string.common_permission_error_audio
    };

    abstract val uploadIntent: Intent
    abstract val data: Uri
    abstract val pictureTitleResource: Int
    /**
     * This is nullable only because of Audio; Image and Video always return a string resource.
     */
    abstract val fileNameResource: Int?
    abstract val permissions: Array<String>
    abstract val permissionResourceId: Int

    companion object {
        // Falls back to Image when no entry matches the given type.
        fun getUploadType(uploadType: String) : OfferwallFileUploadInfo {
            var uploadInfoType = Image
            for (value in values()) {
                // The match is exact and case-sensitive, so "video" yields Video but "Video" falls
                // through to Image.
                if (value.uploadType == uploadType) {
                    uploadInfoType = value
                    // The uploadType strings are distinct, so stopping at the first match changes
                    // no result.
                    break
                }
            }

            return uploadInfoType
        }
    }
}
