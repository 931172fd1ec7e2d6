/*
 * One Canvas and one Paint are reused for every call. fill and stroke reset style, colour and
 * stroke width on the shared paint before each use, so shape calls do not depend on what the
 * previous call left behind. A bitmap must be bound through setBitmap before any drawing or size
 * query, since all of them read it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The canvas the icon painters draw on: a Canvas and a Paint over the bitmap that CellView binds
 * before each drawIcon call.
 */
public final class BoardContext {
	private final Canvas canvas = new Canvas();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap bitmap;

	final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.canvas.setBitmap(bitmap);
	}

	public final int getWidth() {
		return this.bitmap.getWidth();
	}

	public final int getHeight() {
		return this.bitmap.getHeight();
	}

	private Paint fill(int color) {
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(color);
		return this.paint;
	}

	private Paint stroke(float width, int color) {
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(width);
		this.paint.setColor(color);
		return this.paint;
	}

	public final void fillRect(Rect rect, int color) {
		this.canvas.drawRect(rect, fill(color));
	}

	/**
	 * rx and ry are the corner radii in pixels.
	 */
	public final void fillRoundRect(Rect rect, float rx, float ry, int color) {
		this.canvas.drawRoundRect(new RectF(rect), rx, ry, fill(color));
	}

	/** A filled sector. */
	public final void fillSector(Rect rect, float startAngle, float sweepAngle, boolean useCenter, int color) {
		this.canvas.drawArc(new RectF(rect), startAngle, sweepAngle, useCenter, fill(color));
	}

	/** A stroked arc. */
	public final void drawArc(RectF rect, float startAngle, float sweepAngle, float strokeWidth, boolean useCenter, int color) {
		this.canvas.drawArc(rect, startAngle, sweepAngle, useCenter, stroke(strokeWidth, color));
	}

	public final void drawSpoke(float x1, float y1, float x2, float y2, float width, int color) {
		this.canvas.drawLine(x1, y1, x2, y2, stroke(width, color));
	}

	public final void drawDot(float cx, float cy, float radius, int color) {
		this.canvas.drawCircle(cx, cy, radius, fill(color));
	}

	public final void drawRing(float cx, float cy, float radius, float strokeWidth, int color) {
		this.canvas.drawCircle(cx, cy, radius, stroke(strokeWidth, color));
	}

	/**
	 * A stroke is centred on its outline, so insetting by half its width keeps it inside rect; a
	 * 4px stroke on a 0..100 rect draws its oval at 2..98.
	 */
	public final void drawRingInRect(Rect rect, float strokeWidth, int color) {
		RectF oval = new RectF(rect);
		oval.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);
		this.canvas.drawOval(oval, stroke(strokeWidth, color));
	}

	/**
	 * Points are joined in order and closed back to the first, so the array needs at least one
	 * point.
	 */
	public final void drawPolygon(Point[] points, int color) {
		Path path = new Path();
		path.moveTo(points[0].x, points[0].y);
		for (int i = 1; i < points.length; i++) {
			path.lineTo(points[i].x, points[i].y);
		}
		path.close();
		this.canvas.drawPath(path, fill(color));
	}

	/**
	 * Uses the same half-inset rule as drawRingInRect, so a border of width inset lies wholly
	 * inside rect, always in the CELL_TEXT colour.
	 */
	public final void drawBorder(Rect rect, float inset) {
		RectF border = new RectF(rect);
		border.inset(inset / 2.0f, inset / 2.0f);
		this.canvas.drawRect(border, stroke(inset, ColorKey.CELL_TEXT.getValue()));
	}

	public final void drawText(Rect rect, String text, int chars, int color) {
		drawText(rect, text, chars, 100, color);
	}

	/** Centred text, sized so that about chars characters fill percent of the rect; a longer text is made smaller to fit. */
	public final void drawText(Rect rect, String text, int chars, int percent, int color) {
		Paint textPaint = fill(color);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Size is the lesser of rect height and the width shared by chars glyphs of about 0.6 em
		// each, scaled by percent; for a 120x60 rect with chars 4 at 100 percent, 120/2.4 = 50 and
		// min(60, 50) = 50.
		textPaint.setTextSize(Math.min(rect.height(), rect.width() / (chars * 0.6f)) * percent / 100.0f);
		float room = rect.width() * percent / 100.0f;
		float width = textPaint.measureText(text);
		// Wide glyphs can beat the estimate, so the measured width shrinks the size in proportion;
		// width 150 in room 120 turns 50 into 40.
		if (width > room) {
			textPaint.setTextSize(textPaint.getTextSize() * room / width);
		}
		// ascent is negative and descent positive, so subtracting half their sum lowers the
		// baseline until the glyphs' vertical middle sits on the rect's centre.
		this.canvas.drawText(text, rect.exactCenterX(), rect.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2.0f, textPaint);
	}

	public final void drawRotatedText(FloatVector2 pivot, Rect rect, String text, int chars, int percent, int color, int degrees) {
		// save and restore bracket the rotation so later drawing on the shared canvas is not
		// turned; positive degrees turn clockwise about pivot.
		this.canvas.save();
		this.canvas.rotate(degrees, pivot.x, pivot.y);
		drawText(rect, text, chars, percent, color);
		this.canvas.restore();
	}
}
