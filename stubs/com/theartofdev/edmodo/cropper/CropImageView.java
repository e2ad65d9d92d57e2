// Replacement for the image cropper's CropImageView (com.theartofdev.edmodo.cropper), which no
// registry here serves. It shows the image fitted in the view with a crop window over it; one
// finger moves the window, or drags an edge or corner to resize it, always inside the image; the
// crop is cut out of the full-resolution image.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {

    /**
     * Only OFF and ON exist here, and OFF is the default, whereas the library also has ON_TOUCH
     * and uses it as its default.
     */
    public enum Guidelines {
        OFF,
        ON
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Holds only the bitmap, while the library's result also carries the crop rectangle, an error
     * and other fields.
     */
    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final float MIN_SIZE = 32f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchRadius;
    private Bitmap bitmap;
    /** The crop window, in the image's own pixels. */
    private final RectF window = new RectF();
    private Guidelines guidelines = Guidelines.OFF;
    private OnCropImageCompleteListener listener;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;
    private boolean left, top, right, bottom;
    private float lastX;
    private float lastY;

    /**
     * No crop attributes of the XML layout, such as the guidelines, are read here, unlike the
     * library, which applies them.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
        touchRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, the image is not turned by its EXIF orientation, and a failed load
     * reaches no listener: it only leaves no image.
     */
    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                decoded = null;
            }
            Bitmap image = decoded;
            mainHandler.post(() -> {
                bitmap = image;
                // The crop window starts as the whole image here, whereas the library's first
                // window is inset from the image edges by a padding ratio.
                if (image != null) window.set(0, 0, image.getWidth(), image.getHeight());
                invalidate();
            });
        }).start();
    }

    public void getCroppedImageAsync() {
        Bitmap image = bitmap;
        if (image == null) return;
        int x = Math.round(window.left);
        int y = Math.round(window.top);
        int width = Math.max(1, Math.min(Math.round(window.width()), image.getWidth() - x));
        int height = Math.max(1, Math.min(Math.round(window.height()), image.getHeight() - y));
        new Thread(() -> {
            Bitmap cropped = Bitmap.createBitmap(image, x, y, width, height);
            mainHandler.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, new CropResult(cropped));
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        fit();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        RectF shown = toView(window);
        canvas.drawRect(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, shown.top, shadePaint);
        canvas.drawRect(offsetX, shown.bottom, offsetX + bitmap.getWidth() * scale,
                offsetY + bitmap.getHeight() * scale, shadePaint);
        canvas.drawRect(offsetX, shown.top, shown.left, shown.bottom, shadePaint);
        canvas.drawRect(shown.right, shown.top, offsetX + bitmap.getWidth() * scale, shown.bottom, shadePaint);
        canvas.drawRect(shown, linePaint);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = shown.left + shown.width() * i / 3;
                float y = shown.top + shown.height() * i / 3;
                canvas.drawLine(x, shown.top, x, shown.bottom, linePaint);
                canvas.drawLine(shown.left, y, shown.right, y, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        fit();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF shown = toView(window);
                boolean inX = event.getX() > shown.left - touchRadius && event.getX() < shown.right + touchRadius;
                boolean inY = event.getY() > shown.top - touchRadius && event.getY() < shown.bottom + touchRadius;
                left = inY && Math.abs(event.getX() - shown.left) < touchRadius;
                right = inY && !left && Math.abs(event.getX() - shown.right) < touchRadius;
                top = inX && Math.abs(event.getY() - shown.top) < touchRadius;
                bottom = inX && !top && Math.abs(event.getY() - shown.bottom) < touchRadius;
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                drag((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the window, or the edges picked on touch down, by the distance in image pixels. */
    private void drag(float dx, float dy) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (!left && !right && !top && !bottom) {
            dx = Math.max(-window.left, Math.min(dx, width - window.right));
            dy = Math.max(-window.top, Math.min(dy, height - window.bottom));
            window.offset(dx, dy);
            return;
        }
        if (left) window.left = Math.max(0, Math.min(window.left + dx, window.right - MIN_SIZE));
        if (right) window.right = Math.min(width, Math.max(window.right + dx, window.left + MIN_SIZE));
        if (top) window.top = Math.max(0, Math.min(window.top + dy, window.bottom - MIN_SIZE));
        if (bottom) window.bottom = Math.min(height, Math.max(window.bottom + dy, window.top + MIN_SIZE));
    }

    private void fit() {
        scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
    }

    private RectF toView(RectF rect) {
        return new RectF(offsetX + rect.left * scale, offsetY + rect.top * scale,
                offsetX + rect.right * scale, offsetY + rect.bottom * scale);
    }
}
