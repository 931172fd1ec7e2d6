/*
 * Each helper draws its input onto a fresh canvas and leaves the inputs untouched, so the steps
 * can be chained.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Bitmap steps the seat icons are composed from. Each returns a new ARGB_8888 bitmap.
 */
public final class BitmapUtils
{
  /**
   * Draws top centred on a copy of base; the result has base's size.
   */
  public static Bitmap overlay(Bitmap base, Bitmap top)
  {
    Bitmap output = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    canvas.drawBitmap(base, 0, 0, null);
    // Offsets may be negative: a 40-wide top on a 100-wide base starts at x 30, a 120-wide one at
    // x -10 and is clipped.
    canvas.drawBitmap(top, (base.getWidth() - top.getWidth()) / 2f, (base.getHeight() - top.getHeight()) / 2f, null);
    return output;
  }

  /**
   * The largest centred circle of the image, on a transparent square as wide as the image.
   */
  public static Bitmap cropCircle(Bitmap image)
  {
    // Only the width is read: a tall image is cut below the square, and a short one shows its
    // CLAMP-repeated last row.
    int size = image.getWidth();
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    return output;
  }

  /**
   * Shrinks the image by fraction of its size on every side, inside a canvas of the same size.
   */
  public static Bitmap inset(Bitmap image, float fraction)
  {
    int w = image.getWidth();
    int h = image.getHeight();
    // Each side moves in by fraction of its own dimension; 0.1 on 200x100 gives dx 20, dy 10 and a
    // 160x80 target.
    int dx = Math.round(w * fraction);
    int dy = Math.round(h * fraction);
    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);
    // A null source rect scales the whole image into the target, and FILTER_BITMAP_FLAG smooths
    // that scaling.
    canvas.drawBitmap(image, null, new Rect(dx, dy, w - dx, h - dy), new Paint(Paint.FILTER_BITMAP_FLAG));
    return output;
  }
}
