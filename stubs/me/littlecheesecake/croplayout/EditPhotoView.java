// Stand-in for CropLayout's EditPhotoView (littlecheesecake): shows an EditableImage (child 0) with its crop
// box drawn over it (child 1).
package me.littlecheesecake.croplayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import me.littlecheesecake.croplayout.model.ScalableBox;

public class EditPhotoView extends FrameLayout {
    public EditPhotoView(Context context) {
        this(context, null);
    }

    public EditPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(Context context, EditableImage image) {
        removeAllViews();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image.getOriginalImage());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new BoxView(context, imageView, image), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The crop box is only drawn here: this view handles no touch, so the user cannot drag or
     * resize it, unlike CropLayout's EditPhotoView, whose box the user adjusts by touch.
     */
    private static final class BoxView extends View {
        private final ImageView imageView;
        private final EditableImage image;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BoxView(Context context, ImageView imageView, EditableImage image) {
            super(context);
            this.imageView = imageView;
            this.image = image;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            ScalableBox b = image.getBox();
            if (b == null || imageView.getDrawable() == null) return;
            RectF r = new RectF(b.getX1(), b.getY1(), b.getX2(), b.getY2());
            imageView.getImageMatrix().mapRect(r);
            canvas.drawRect(r, paint);
        }
    }
}
