// Stand-in for MPAndroidChart's Utils: text measuring and drawing helpers used by the renderers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class Utils {

    /**
     * Always reads the system display metrics, unlike the library, which uses the metrics stored
     * by Utils.init(Context) and returns dp unchanged before that call.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static FSize calcTextSize(Paint paint, String text) {
        String s = text == null ? "" : text;
        return new FSize(paint.measureText(s), calcTextHeight(paint, s));
    }

    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.abs(Math.cos(rad));
        float sin = (float) Math.abs(Math.sin(rad));
        return new FSize(width * cos + height * sin, width * sin + height * cos);
    }

    /**
     * Draws text so that the point (x, y) falls at the anchor's fraction of the text's width and
     * height: (0, 0) is the top left, (1, 0.5) the middle of the right side.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
            MPPointF anchor, float angleDegrees) {
        if (c == null || text == null) {
            return;
        }
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        float drawX = x - paint.measureText(text) * ax;
        float drawY = y - (fm.descent - fm.ascent) * ay - fm.ascent;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, drawX, drawY, paint);
            c.restore();
        } else {
            c.drawText(text, drawX, drawY, paint);
        }
        paint.setTextAlign(align);
    }

    /**
     * Takes (x, y) as the top left corner, unlike the library, which centres the image on (x, y).
     */
    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        if (canvas == null || drawable == null) {
            return;
        }
        drawable.setBounds(x, y, x + width, y + height);
        drawable.draw(canvas);
    }
}
