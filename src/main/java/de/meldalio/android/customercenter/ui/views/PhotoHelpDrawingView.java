/*
 * Draws a backdrop bitmap scaled to fit inside the view and centred, then strokes lines over it.
 * Line points are given relative to the bitmap. They are turned into pixel paths only when the
 * bitmap, the line data or the layout size changes, so onDraw just replays stored paths. Each
 * change runs updateScaleAndOffset before updatePathDataFromLineDate, because the paths are built
 * from the scale and offsets that the first call sets. Data arrives through the two static
 * setters, which accept any View.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import de.meldalio.android.customercenter.model.PhotoHelpModel;
import de.meldalio.android.customercenter.util.UiUtils;

import java.util.ArrayList;

public class PhotoHelpDrawingView extends View {

    private ArrayList<PhotoHelpModel.Line> photohelpLineData;
    private ArrayList<AndroidDrawableLine> preparedLineData = new ArrayList<>();
    private Bitmap backdrop;
    /**
     * Scale, offsets and matrix are reset to 1, 0 and 0 on every update, and they keep those
     * values until both the layout bounds and a bitmap are known.
     */
    private float scaleFactor;
    private float offsetX;
    private float offsetY;
    private Matrix backdropMatrix;
    /**
     * Null until the first layout pass; only its width and height are read.
     */
    private Rect clipBounds;

    public PhotoHelpDrawingView(Context context) {
        super(context);
    }

    public PhotoHelpDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoHelpDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoHelpDrawingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Does nothing for other view types or for null data, so callers need no type check.
     */
    public static void setInvoiceOverviewData(View view, ArrayList<PhotoHelpModel.Line> lineData) {
        if (view instanceof PhotoHelpDrawingView && lineData != null) {
            PhotoHelpDrawingView photoHelpDrawingView = (PhotoHelpDrawingView) view;
            photoHelpDrawingView.setLineData(lineData);
        }
    }

    private void setLineData(ArrayList<PhotoHelpModel.Line> lineData) {
        photohelpLineData = lineData;
        updateScaleAndOffset();
        updatePathDataFromLineDate();
    }

    public static void setBackdropBitmap(View view, Bitmap bitmap) {
        if (view instanceof PhotoHelpDrawingView && bitmap != null) {
            PhotoHelpDrawingView photoHelpDrawingView = (PhotoHelpDrawingView) view;
            photoHelpDrawingView.setBackdropBitmap(bitmap);
        }
    }

    private void setBackdropBitmap(Bitmap bitmap) {
        backdrop = bitmap;
        updateScaleAndOffset();
        updatePathDataFromLineDate();
    }

    private void updateScaleAndOffset() {
        scaleFactor = 1f;
        offsetX = 0f;
        offsetY = 0f;

        // Fit-inside scaling: the smaller ratio keeps the whole bitmap visible. For a 1000x500
        // view and a 2000x2000 bitmap the ratios are 0.25 and 0.5, so the scale is 0.25 and the
        // bitmap becomes 500x500. offsetX is then (1000-500)*0.5 = 250 and offsetY is 0.
        if (clipBounds != null && backdrop != null) {
            float viewHeight = clipBounds.bottom - clipBounds.top;
            float viewWidth = clipBounds.right - clipBounds.left;

            // Determine scale factor
            if (viewHeight > viewWidth) {
                scaleFactor = Math.min(viewHeight / backdrop.getHeight(), viewWidth / backdrop.getWidth());
            } else {
                scaleFactor = Math.min(viewHeight / backdrop.getHeight(), viewWidth / backdrop.getWidth());
            }

            // Also determine starting offsets for both bounds
            offsetX = Math.max(0, (viewWidth - ((float) backdrop.getWidth()) * scaleFactor) * 0.5f);
            offsetY = Math.max(0, (viewHeight - ((float) backdrop.getHeight()) * scaleFactor) * 0.5f);
        }
        // Scale is applied before translation, so the offsets are in view pixels, not bitmap
        // pixels.
        backdropMatrix = new Matrix();
        backdropMatrix.postScale(scaleFactor, scaleFactor);
        backdropMatrix.postTranslate(offsetX, offsetY);
    }

    private void updatePathDataFromLineDate() {
        preparedLineData = new ArrayList<>();

        if (photohelpLineData == null) {
            return;
        }

        // Without a bitmap both multipliers equal scaleFactor, which is then 1, so coordinates are
        // used directly as pixels. With a bitmap, a coordinate of 0.5 lands halfway across the
        // drawn image.
        float imageWidthScaled = scaleFactor;
        float imageHeightScaled = scaleFactor;

        if (backdrop != null) {
            imageWidthScaled = backdrop.getWidth() * scaleFactor;
            imageHeightScaled = backdrop.getHeight() * scaleFactor;
        }

        for (int l = 0; l < photohelpLineData.size(); l++) {
            Path pathLine = new Path();

            PhotoHelpModel.Line line = photohelpLineData.get(l);

            for (int c = 0; c < line.path.size(); c++) {
                PhotoHelpModel.Coord coord = line.path.get(c);
                // The first point starts the subpath. A line with no points still gets an empty
                // path and a list entry.
                if (c == 0) {
                    pathLine.moveTo(offsetX + (imageWidthScaled * coord.x), offsetY + (imageHeightScaled * coord.y));
                } else {
                    pathLine.lineTo(offsetX + (imageWidthScaled * coord.x), offsetY + (imageHeightScaled * coord.y));
                }
            }
            preparedLineData.add(new AndroidDrawableLine(line, pathLine));
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A recycled bitmap cannot be drawn; the lines are still shown.
        if (backdrop != null && !backdrop.isRecycled()) {

            // currently no anti aliasing, show image 1:1 or scaled
            canvas.drawBitmap(backdrop, backdropMatrix, null);
        }

        if (preparedLineData != null && preparedLineData.size() != 0) {
            for (int l = 0; l < preparedLineData.size(); l++) {
                canvas.drawPath(preparedLineData.get(l).path, preparedLineData.get(l).paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Every layout change recomputes scale and paths. Later layout changes store the size in
        // view-local coordinates before recomputing.
        if (changed) {
            // The first pass stores parent coordinates and later passes store local ones; both
            // give the same width and height. Nothing is recomputed when changed is false.
            if (clipBounds == null) {
                clipBounds = new Rect(left, top, right, bottom);

                updateScaleAndOffset();
                updatePathDataFromLineDate();
            } else {
                clipBounds.top = 0;
                clipBounds.left = 0;
                clipBounds.right = (right - left);
                clipBounds.bottom = (bottom - top);

                updateScaleAndOffset();
                updatePathDataFromLineDate();
            }
        }
    }

    public static class AndroidDrawableLine {
        public Path path;
        public Paint paint = new Paint();

        /**
         * Each line gets its own paint: a square-capped stroke whose width is half the brush size
         * passed through UiUtils.dpToPx. Color.parseColor throws IllegalArgumentException if
         * line.color is not a colour string it accepts.
         */
        AndroidDrawableLine(PhotoHelpModel.Line line, Path pathLine) {
            paint.setStrokeWidth(UiUtils.dpToPx(line.brushsize / 2));
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(line.color));
            path = pathLine;
        }
    }
}
