/*
 * Builds one circular group avatar from a list of AvatarItem entries. The constructor sorts each
 * entry into one of two lists. An existing file becomes a FileDrawable and a cached resource
 * bitmap becomes a BitmapDrawable, both going into drawables; anything that cannot be loaded goes
 * into items. draw cuts the circle into slots by count: one full circle, two halves, three slots
 * (two left quarters and a right half), or four quarters. It passes each slot's clip path, image
 * square and index to drawItem. drawItem fills a slot from drawables first, then from a
 * placeholder for items, then from the default avatar.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.belrozo.videobox.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.utils.DisplayUtil;

public final class GroupAvatarDrawable extends Drawable {

    /**
     * Loaded images in input order; slot i uses drawables.get(i) before any placeholder.
     */
    @NonNull
    private List<Drawable> drawables = new ArrayList<>();

    // we have to use AvatarItem for items(files or icons) can not be load
    @NonNull
    private List<AvatarItem> items = new ArrayList<>();

    /**
     * -1 means no alpha was set; drawItem forwards only values within 0..255.
     */
    private int alpha = -1;
    private ColorFilter colorFilter;

    /**
     * Number of entries passed in, fixed before any loading, so it picks the layout even when
     * entries fail to load; five entries still use the four-quarter layout.
     */
    private int count;


    /**
     * Slot indexes run through drawables first, then through items at startIndex -
     * drawables.size(). For example, with one drawable and two items, slot 2 uses items.get(1).
     * Returns startIndex unchanged, so callers advance the index themselves.
     */
    private int drawItem(@NonNull Context ctx, List<Drawable> drawables, @NonNull Canvas canvas, int startIndex, @NonNull Path path, @NonNull Rect rect) {
        Drawable drawable = null;
        // user passed drawables
        if (drawables.size() > startIndex) {
            drawable = drawables.get(startIndex);
            // when the file is not exists, we will use placeholder drawable;
            if (drawable instanceof FileDrawable) {
                FileDrawable fileDrawable = (FileDrawable) drawable;
                if (!fileDrawable.fileExists()) {
                    // A FileDrawable whose file has vanished falls to the default avatar, not a
                    // placeholder, because its index is below drawables.size() and so maps to a
                    // negative items index.
                    drawable = null;
                }
            }
        }
        // no passed drawables, use item info which come from user.
        if (drawable == null) {
            int avatarItemIndex = startIndex - drawables.size();
            if (avatarItemIndex >= 0 && avatarItemIndex < items.size()) {
                AvatarItem item = items.get(avatarItemIndex);
                drawable = new PlaceholderDrawable(item.name, item.iconText);
            }
            else {
                drawable = ctx.getResources().getDrawable(app.res.ids.DrawableIds.defaultAvatar);
            }
        }
        // The clip confines the image to its slice, and restoring before the stroke keeps the
        // border from being cut in half by that clip.
        canvas.save();
        canvas.clipPath(path);
        if (drawable != null) {
            // White under the image shows through any transparent pixels.
            canvas.drawColor(Color.WHITE);

            drawable.setBounds(rect);

            if (alpha >= 0 && alpha <= 255) {
                drawable.setAlpha(alpha);
            }
            if (colorFilter != null) {
                drawable.setColorFilter(colorFilter);
            }
            drawable.draw(canvas);
        }

        canvas.restore();

        // draw mask
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeWidth(DisplayUtil.dpToPx(AppContext.getInstance(), 1.0f));
        // A 1dp white outline along each slice edge separates neighbouring slices.
        canvas.drawPath(path, maskPaint);
        return startIndex;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // An empty list draws nothing.
        if (count <= 0) {
            return;
        }
        Rect bounds = getBounds();
        // Only the width is read and used for both axes, so the layout is a size-by-size square
        // from the top-left of the bounds.
        int size = bounds.width();

        AppContext ctx = AppContext.getInstance();
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect destRect = null;
        Path destPath = null;

        // Insetting the circle by the stroke width keeps the white outline inside the bounds.
        int lineWidth = DisplayUtil.dpToPx(ctx, 1.0f);

        int drawIndex = 0;
        // Example: size 100 and lineWidth 2 give destRect (2,2,98,98) and radius 48, a circle
        // centred at (50,50) before the bounds offset.
        if (count == 1) {
            // just one item
            destRect = new Rect(0, 0, size, size);
            destRect.inset(lineWidth, lineWidth);
            destRect.offset(bounds.left, bounds.top);
            float radius = destRect.width() / 2.0f;
            destPath = new Path();
            destPath.addCircle(destRect.left + radius, destRect.top + radius, radius, Path.Direction.CCW);
        }
        else if (count == 2) {
            // left and right
            int half = size / 2;
            // The image square's half-side is the distance from the half-slice's centre to its far
            // corner. For size 100 that is sqrt(2500+625), about 55.9, so the square centred at
            // (25,50) fully covers the 50x100 left half.
            int quarter = size / 4;
            // r = 1/2sqrt((width * width) + (height * height))
            double hypotenuse = Math.sqrt((half * half) + (quarter * quarter)) / 1.0;

            RectF leftDestRect = new RectF(0, 0, size, size);
            leftDestRect.inset(lineWidth, lineWidth);
            leftDestRect.offset(bounds.left, bounds.top);
            float leftRadius = leftDestRect.width() / 2.0f;
            Path leftDestPath = new Path();
            // Angles start at the right and turn clockwise. From 90 (bottom), a 180 sweep passes
            // the left side to the top; the line back to bottom-centre closes the left half-disk.
            leftDestPath.arcTo(leftDestRect, 90, 180);
            leftDestPath.lineTo(leftDestRect.left + leftRadius, leftDestRect.bottom);
            leftDestPath.close();

            Rect leftExtraDrawableRect = new Rect((int) ((1.0f * size / 4) - hypotenuse), (int) ((1.0f * size / 2) - hypotenuse), (int) ((1.0f * size / 4) + hypotenuse), (int) ((1.0f * size / 2) + hypotenuse));
            leftExtraDrawableRect.offset(bounds.left, bounds.top);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, leftDestPath, leftExtraDrawableRect);

            Path rightDestPath = new Path();
            // The same shape mirrored: from the top, through the right, to the bottom, then back
            // to top-centre.
            rightDestPath.arcTo(leftDestRect, 270, 180);
            rightDestPath.lineTo(leftDestRect.left + leftRadius, leftDestRect.top);
            rightDestPath.close();
            // Moves the same square right by half to centre it on the right half. It is drawn by
            // the shared call at the end of draw, with index 1.
            leftExtraDrawableRect.offset(half, 0);
            destRect = leftExtraDrawableRect;
            destPath = rightDestPath;
            drawIndex++;
        }
        else if (count == 3) {
            // left top, left bottom and right half
            int half = size / 2;
            int quarter = size / 4;
            // Half-side equals quarter times sqrt 2, the centre-to-corner distance of a quarter
            // slot's box; about 35.4 for size 100, so the square around (25,25) covers that slot.
            double ofs = Math.sqrt((quarter * quarter) * 2);

            RectF rightDestRect = new RectF(0, 0, size, size);
            rightDestRect.inset(lineWidth, lineWidth);
            rightDestRect.offset(bounds.left, bounds.top);
            float rightRadius = rightDestRect.width() / 2.0f;
            // left top
            Path rightDestPath = new Path();
            // Top-left quarter: the arc runs from the left side to the top, then lines go to the
            // centre and back to the left midpoint.
            rightDestPath.arcTo(rightDestRect, 180, 90);
            rightDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            rightDestPath.lineTo(rightDestRect.left, rightDestRect.top + rightRadius);
            rightDestPath.close();

            Rect topRightDrawableRect = new Rect((int) ((1.0f * size / 4) - ofs), (int) ((1.0f * size / 4) - ofs), (int) ((1.0f * size / 4) + ofs), (int) ((1.0f * size / 4) + ofs));
            topRightDrawableRect.offset(bounds.left, bounds.top);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, rightDestPath, topRightDrawableRect);
            drawIndex++;

            // left bottom
            Path leftDestPath = new Path();
            // Bottom-left quarter: left midpoint to centre to bottom-centre, then an arc from the
            // bottom back to the left side.
            leftDestPath.moveTo(rightDestRect.left, rightDestRect.top + rightRadius);
            leftDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            leftDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.bottom);
            leftDestPath.arcTo(rightDestRect, 90, 90);
            leftDestPath.close();

            // Shifting the square down by half re-centres it on the bottom-left slot.
            topRightDrawableRect.offset(0, half);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, leftDestPath, topRightDrawableRect);
            drawIndex++;

            // right half
            Path rightDestPath2 = new Path();
            rightDestPath2.arcTo(rightDestRect, 270, 180);
            rightDestPath2.lineTo(rightDestRect.left + rightRadius, rightDestRect.top);
            rightDestPath2.close();

            // Same half-slot radius as the two-item case, here centred at (3/4 size, 1/2 size).
            double rightOfs = Math.sqrt((quarter * quarter) + (half * half));
            Rect rightDrawableRect = new Rect((int) ((3.0f * size / 4) - rightOfs), (int) ((1.0f * size / 2) - rightOfs), (int) ((3.0f * size / 4) + rightOfs), (int) ((1.0f * size / 2) + rightOfs));
            rightDrawableRect.offset(bounds.left, bounds.top);

            // The right half gets index 2 and is drawn by the shared call at the end of draw.
            destRect = rightDrawableRect;
            destPath = rightDestPath2;
        }
        else if (count >= 4) {
            // top, left, right, bottom
            int half = size / 2;
            int quarter = size / 4;
            double ofs = Math.sqrt((quarter * quarter) * 2);

            RectF rightDestRect = new RectF(0, 0, size, size);
            rightDestRect.inset(lineWidth, lineWidth);
            rightDestRect.offset(bounds.left, bounds.top);
            float rightRadius = rightDestRect.width() / 2.0f;
            // left top
            Path rightDestPath = new Path();
            rightDestPath.arcTo(rightDestRect, 180, 90);
            rightDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            rightDestPath.lineTo(rightDestRect.left, rightDestRect.top + rightRadius);
            rightDestPath.close();

            Rect topRightDrawableRect = new Rect((int) ((1.0f * size / 4) - ofs), (int) ((1.0f * size / 4) - ofs), (int) ((1.0f * size / 4) + ofs), (int) ((1.0f * size / 4) + ofs));
            topRightDrawableRect.offset(bounds.left, bounds.top);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, rightDestPath, topRightDrawableRect);
            drawIndex++;

            // right top
            Path topRightDestPath = new Path();
            // Top-right quarter: the arc runs from the top to the right side, then lines go to the
            // centre and back to top-centre.
            topRightDestPath.arcTo(rightDestRect, 270, 90);
            topRightDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            topRightDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top);
            topRightDestPath.close();
            // The one square is moved from slot to slot: right by half here, then (-half, half)
            // for bottom-left, then right again for bottom-right.
            topRightDrawableRect.offset(half, 0);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, topRightDestPath, topRightDrawableRect);
            drawIndex++;

            // left bottom
            Path leftDestPath = new Path();
            leftDestPath.moveTo(rightDestRect.left, rightDestRect.top + rightRadius);
            leftDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            leftDestPath.lineTo(rightDestRect.left + rightRadius, rightDestRect.bottom);
            leftDestPath.arcTo(rightDestRect, 90, 90);
            leftDestPath.close();

            topRightDrawableRect.offset(-half, half);
            drawIndex = drawItem(ctx, drawables, canvas, drawIndex, leftDestPath, topRightDrawableRect);
            drawIndex++;

            // right bottom
            Path rightDestPath2 = new Path();
            // Bottom-right quarter: bottom-centre to centre to right midpoint, then an arc from
            // the right side to the bottom.
            rightDestPath2.moveTo(rightDestRect.left + rightRadius, rightDestRect.bottom);
            rightDestPath2.lineTo(rightDestRect.left + rightRadius, rightDestRect.top + rightRadius);
            rightDestPath2.lineTo(rightDestRect.right, rightDestRect.top + rightRadius);
            rightDestPath2.arcTo(rightDestRect, 0, 90);
            rightDestPath2.close();
            topRightDrawableRect.offset(half, 0);

            destRect = topRightDrawableRect;
            destPath = rightDestPath2;
            // The fourth slot is drawn here and draw returns at once, so the shared call below
            // does not run for this layout.
            drawItem(ctx, drawables, canvas, drawIndex, destPath, destRect);
            return;
        }

        // Draws the final slot for counts 1 to 3: index 0, 1 or 2 respectively.
        drawItem(ctx, drawables, canvas, drawIndex, destPath, destRect);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Describes one avatar source: a file path, a drawable resource, or, when neither loads, a
     * name and icon text for a placeholder.
     */
    public static final class AvatarItem {
        /**
         * Marks an entry with no resource; any negative resourceId counts as none.
         */
        public static final int NONE = -1;
        // drawable resource id
        public int resourceId = NONE;
        public String name;
        // file path
        public String filePath;
        // icon text
        public String iconText;

        private AvatarItem(String name, String filePath, int drawableResource, String iconText) {
            this.name = name;
            this.filePath = filePath;
            this.resourceId = drawableResource;
            this.iconText = iconText;
        }
    }

    /**
     * All loaded drawables take slots before all placeholders, whatever the input order. For
     * example, [missing file A, existing file B] puts B in slot 0 and a placeholder for A in slot
     * 1.
     */
    public GroupAvatarDrawable(List<AvatarItem> avatarItems) {
        this.count = avatarItems.size();
        for (int index = 0; index < avatarItems.size(); index++) {
            AvatarItem item = avatarItems.get(index);
            boolean emptyFilePath = item.filePath == null || item.filePath.length() == 0;
            // No path and no resource goes straight to the placeholders.
            if (emptyFilePath && item.resourceId < 0) {
                items.add(item);
                continue;
            }
            if (!emptyFilePath) {
                boolean needUseItem = true;
                File test = new File(item.filePath);
                // A path that is not an existing regular file makes a placeholder without trying
                // resourceId.
                if (test.exists() && test.isFile()) {
                    needUseItem = false;
                    drawables.add(new FileDrawable(item.filePath));
                    // drawables can reach count only once every entry has loaded, so this break
                    // stops only after the last entry.
                    if (drawables.size() >= count) {
                        break;
                    }
                }

                if (needUseItem) {
                    items.add(item);
                }
            }
            else {
                // resource
                Bitmap bmp = BitmapCache.getInstance().getBitmap(AppContext.getInstance(), item.resourceId);
                if (bmp != null) {
                    drawables.add(new BitmapDrawable(AppContext.getInstance().getResources(), bmp));
                }
                else {
                    items.add(item);
                }
            }
        }
    }
}
