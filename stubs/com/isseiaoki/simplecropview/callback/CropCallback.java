/*
 * Stand-in for SimpleCropView's callback (the library is not served here; see ../CropImageView.java).
 * Given the cropped image, on the main thread, by CropImageView.startCrop, or told of a failure.
 */
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError();
}
