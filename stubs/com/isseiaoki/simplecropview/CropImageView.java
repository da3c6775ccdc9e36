/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview 1.1.x, not served
 * here). An ImageView that loads an image from a Uri, shows it under a crop frame of the chosen
 * aspect ratio (the largest centred frame, scaled by the initial frame scale; the frame is not
 * moved by touch), and crops the loaded image to that frame and saves it as PNG to a Uri. As in the
 * library, loading and cropping run off the main thread and the callbacks come on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    public enum CropMode {
        SQUARE(1, 1), RATIO_16_9(16, 9);

        private final int width;
        private final int height;

        CropMode(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum ShowMode {
        SHOW_ALWAYS, NOT_SHOW
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CropMode cropMode = CropMode.SQUARE;
    private ShowMode handleShowMode = ShowMode.SHOW_ALWAYS;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;
    private float initialFrameScale = 1f;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The frame's size against the largest one that fits, from 0.01 to 1. */
    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
        invalidate();
    }

    public void setHandleShowMode(ShowMode mode) {
        handleShowMode = mode;
        invalidate();
    }

    public void setGuideShowMode(ShowMode mode) {
        guideShowMode = mode;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void startLoad(final Uri sourceUri, final LoadCallback callback) {
        new Thread(() -> {
            Bitmap loaded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                loaded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // told as onError below
            }
            final Bitmap result = loaded;
            handler.post(() -> {
                if (result == null) {
                    callback.onError();
                } else {
                    bitmap = result;
                    setImageBitmap(result);
                    callback.onSuccess();
                }
            });
        }).start();
    }

    /**
     * Crops the loaded image to the frame and hands it to cropCallback, then saves it as PNG to
     * saveUri (overwriting it) and tells saveCallback. Before an image is loaded it fails.
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        final Bitmap source = bitmap;
        if (source == null) {
            handler.post(cropCallback::onError);
            return;
        }
        final Rect frame = frame(source.getWidth(), source.getHeight());
        new Thread(() -> {
            final Bitmap cropped;
            try {
                cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
            } catch (RuntimeException e) {
                handler.post(cropCallback::onError);
                return;
            }
            handler.post(() -> cropCallback.onSuccess(cropped));
            boolean saved = false;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                saved = cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // told as onError below
            }
            final boolean done = saved;
            handler.post(() -> {
                if (done) {
                    saveCallback.onSuccess(saveUri);
                } else {
                    saveCallback.onError();
                }
            });
        }).start();
    }

    /** The crop frame in image pixels: the largest centred frame of the mode's ratio, scaled. */
    private Rect frame(int imageWidth, int imageHeight) {
        float width = imageWidth;
        float height = imageWidth * (float) cropMode.height / cropMode.width;
        if (height > imageHeight) {
            height = imageHeight;
            width = imageHeight * (float) cropMode.width / cropMode.height;
        }
        width *= initialFrameScale;
        height *= initialFrameScale;
        int left = Math.round((imageWidth - width) / 2);
        int top = Math.round((imageHeight - height) / 2);
        return new Rect(left, top, left + Math.max(1, Math.round(width)), top + Math.max(1, Math.round(height)));
    }

    /** Dims the image outside the frame and draws the frame, with guides and handles if shown. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF f = new RectF(frame(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(f);
        image.offset(getPaddingLeft(), getPaddingTop());
        f.offset(getPaddingLeft(), getPaddingTop());
        float density = getResources().getDisplayMetrics().density;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xBB000000);
        canvas.drawRect(image.left, image.top, image.right, f.top, paint);
        canvas.drawRect(image.left, f.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, image.right, f.bottom, paint);

        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        if (guideShowMode == ShowMode.SHOW_ALWAYS) {
            paint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float x = f.left + f.width() * i / 3;
                float y = f.top + f.height() * i / 3;
                canvas.drawLine(x, f.top, x, f.bottom, paint);
                canvas.drawLine(f.left, y, f.right, y, paint);
            }
        }
        paint.setStrokeWidth(2 * density);
        canvas.drawRect(f, paint);
        if (handleShowMode == ShowMode.SHOW_ALWAYS) {
            paint.setStyle(Paint.Style.FILL);
            float radius = 7 * density;
            canvas.drawCircle(f.left, f.top, radius, paint);
            canvas.drawCircle(f.right, f.top, radius, paint);
            canvas.drawCircle(f.left, f.bottom, radius, paint);
            canvas.drawCircle(f.right, f.bottom, radius, paint);
        }
    }
}
