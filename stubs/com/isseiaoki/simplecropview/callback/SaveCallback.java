/*
 * Stand-in for SimpleCropView's callback (the library is not served here; see ../CropImageView.java).
 * Told on the main thread where CropImageView.startCrop saved the cropped image, or of a failure.
 */
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
