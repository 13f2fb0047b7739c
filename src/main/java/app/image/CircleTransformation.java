package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public final class CircleTransformation implements Transformation {

    public int offsetX;
    public int offsetY;

    // Crops the source to a centered square and draws it as a circle
    public Bitmap transform(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());

        int offsetX = (bitmap.getWidth() - size) / 2;
        int offsetY = (bitmap.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, size, size);
        // createBitmap can hand back the source itself, such as an immutable bitmap that is
        // already square. Recycling it here would free pixels the shader still reads.
        if (squaredBitmap != bitmap) {
            bitmap.recycle();
        }
        // ARGB_8888 keeps the corners outside the circle transparent.
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setShader(
                new BitmapShader(
                        squaredBitmap,
                        BitmapShader.TileMode.CLAMP,
                        BitmapShader.TileMode.CLAMP));
        // Smooths the circle's edge. The circle never leaves the square, so CLAMP never shows.
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The input bitmap is recycled on every path, here or in the branch above, so callers must
        // not use it after transform(Bitmap) returns.
        squaredBitmap.recycle();
        return bmp;
    }

    // Cache key of this transformation. The offsets belong to each bitmap and stay local to
    // transform(Bitmap), so the key is the same for every request.
    public String key() {
        return "circle(x=" + offsetX + ",y=" + offsetY + ')';
    }

}
