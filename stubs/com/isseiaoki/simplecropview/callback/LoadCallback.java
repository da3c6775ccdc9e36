/*
 * Stand-in for SimpleCropView's callback (the library is not served here; see ../CropImageView.java).
 * Told on the main thread whether CropImageView.startLoad could load the image.
 */
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback {
    void onSuccess();

    void onError();
}
