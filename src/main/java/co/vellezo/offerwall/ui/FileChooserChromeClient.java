/*
 * Handles a web page's file-input request by opening a system chooser with an image picker and,
 * where it can be set up, a camera capture option. The WebView's callback and the camera image
 * path are stored on the shared activity, which also creates the temporary image file. The
 * activity receives the chooser result later.
 */
package co.vellezo.offerwall.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

class FileChooserChromeClient extends WebChromeClient {
    final SharedWebViewActivity activity;

    FileChooserChromeClient(SharedWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Any earlier request still waiting is completed with no files before its callback is
        // replaced, so it does not stay pending.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
                takePictureIntent.putExtra("PhotoPath", activity.cameraImagePath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(SharedWebViewActivity.TAG, "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file path is kept with a "file:" prefix, so /x/a.jpg is stored as
                // file:/x/a.jpg.
                activity.cameraImagePath = "file:" + photoFile.getAbsolutePath();
                // The camera app gets a content URI of the app's file provider, as a file URI
                // may not leave the app.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        activity, activity.getPackageName() + ".fileprovider", photoFile));
            } else {
                // If the image file could not be created, the camera option is dropped and the
                // chooser offers only the picker.
                takePictureIntent = null;
            }
        }

        // The picker accepts any openable image type.
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        // A camera intent, when one is kept, appears as an extra initial choice beside the picker.
        if(takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // The chooser result returns to the activity under request code 1.
        activity.startActivityForResult(chooserIntent, 1);

        // Returning true tells the WebView that this client will deliver the result through the
        // stored callback.
        return true;
    }
}
