/*
 * Overlays OCR text (the translation if present, otherwise the recognised words) on top of an
 * image shown scaled inside this view. onDraw works out how much the image is scaled to fit the
 * view, keeps the smaller of the two ratios and centres the image by translating the canvas. For
 * each line of each region it sizes the text from the box's short side and shrinks it until it
 * fits the box's long side. It then lays a straight path along one edge chosen by the orientation
 * and draws the text on that path. setImgSize should come before the first draw, and setOcrResult
 * supplies the orientation and regions, then schedules a redraw.
 */
package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.modules.data.bean.OcrGoogleData;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.List;

public class ResultView extends View {

    private final String TAG = getClass().getSimpleName();
    private List<OcrGoogleData> results;
    /**
     * Starts at 1 rather than 0, so the ratio division in onDraw has a non-zero divisor even
     * before setImgSize is called.
     */
    private int imgWidth = 1;
    private int imgHeight = 1;
    /**
     * A value of 0 means "not computed yet"; onDraw fills both ratios only while this is below
     * 1e-07.
     */
    private double widthRatio = 0;//比例
    private double heightRatio = 0;
    private final Paint mPaint = new Paint();
    // 识别结果中的文字方向（0~3）
    private int orientation;
    /**
     * Canvas offsets that centre the scaled image in the view; at most one of them is non-zero
     * after a draw.
     */
    private float transX;
    private float transY;
    /**
     * Shared by every line in onDraw and reset before each one, so each line builds its own path
     * from scratch.
     */
    private final Path bgPath;
    private final Paint bgPaint;
    private final int bgColor;
    private List<OcrResult.Regions> resultList;

    public ResultView(Context context) {
        this(context, null);
    }

    public ResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);     //绘图样式，设置为填充
        mPaint.setTextAlign(Paint.Align.LEFT); //设置文字对齐方式，取值：Left、Center或Right
        // This starting size is overwritten for every line in onDraw, where the size comes from
        // the box dimensions.
        mPaint.setTextSize(SystemUtil.dp2px(getContext(), 10));

        mPaint.setColor(getContext().getResources().getColor(R.color.white));

        bgPath = new Path();
        bgPaint = new Paint();
        bgColor = getResources().getColor(R.color.gray_a80);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i(TAG, "onDraw: height=" + canvas.getHeight());
        if (imgWidth != 0) {
            // The ratios are only worked out once. A later setImgSize call does not change them,
            // because by then widthRatio is no longer near zero.
            if (widthRatio < 1e-07) {
                widthRatio = SystemUtil.div(getWidth(), imgWidth, 4);
                heightRatio = SystemUtil.div(getHeight(), imgHeight, 4);
            }

        }
        // Both axes end up using the smaller ratio. For example, with a 1080×1920 view and a
        // 1000×1000 image, the ratios are 1.08 and 1.92. fullHeight is 1080, so transY = (1920 −
        // 1080) / 2 = 420, and heightRatio becomes 1.08.
        if (widthRatio < heightRatio) {
            // 按宽度比例缩放，图片在控件内垂直居中
            double fullHeight = SystemUtil.mul(imgHeight, widthRatio);
            double v = SystemUtil.div(SystemUtil.sub(getHeight(), fullHeight), 2, 4);
            transX = 0;
            transY = (float) v;
            heightRatio = widthRatio;
        } else if (heightRatio < widthRatio) {
            // Scaled by height, the image is centred horizontally in the view
            double fullWidth = SystemUtil.mul(imgWidth, heightRatio);
            double v = SystemUtil.div(SystemUtil.sub(getWidth(), fullWidth), 2, 4);
            transX = (float) v;
            transY = 0;
            widthRatio = heightRatio;
        }
        // The save/restore pair keeps the translate below from carrying over to anything drawn on
        // the canvas later.
        canvas.save();//保存画布
        // Both the horizontal and vertical offsets are applied before drawing.
        canvas.translate(transX, transY);//作画前再平移画布
        if (resultList != null && !resultList.isEmpty()) {
            int nr = resultList.size();
            for (int i = 0; i < nr; i++) {
                List<OcrResult.Regions.Lines> lines = resultList.get(i).getLines();
                for (OcrResult.Regions.Lines lineItem : lines) {

                    bgPath.reset();
                    bgPaint.setColor(bgColor);
                    String textString = "";

                    // words is only used to guard cases 1 and 3. textString is chosen again inside
                    // each case by the same rule.
                    String words = lineItem.getTranslation();
                    if (TextUtils.isEmpty(words)) words = lineItem.getWords();
                    switch (orientation) {
                        case 0://文字横向，沿行底边从左到右绘制

                            // Box coordinates come in image pixels and are multiplied by the
                            // ratios to get view pixels. The length the text may use is the box
                            // width.
                            double lineWidth0 = lineItem.getLocation().getWidth() * widthRatio;
                            double lineHeight0 = lineItem.getLocation().getHeight();
                            // The starting font size equals the scaled box height; for example, a
                            // 40 px tall box at ratio 1.08 starts at 43.2 px.
                            mPaint.setTextSize((float) (lineItem.getLocation().getHeight() * heightRatio * 1));
                            if (TextUtils.isEmpty(lineItem.getTranslation())) {
                                textString = lineItem.getWords();
                            } else {
                                textString = lineItem.getTranslation();
                            }
                            if (!TextUtils.isEmpty(textString) && textString.length() > 0) {
                                float textSize = mPaint.measureText(textString);//根据字串文字个数和大小，计算占用宽度
                                Log.i(TAG, "onDraw: lines= " + textSize / lineWidth0);
                                // The loop also stops once the size nears zero, even if the text
                                // still does not fit.
                                while (textSize > lineWidth0 && mPaint.getTextSize() > 0.5f) {
                                    mPaint.setTextSize(mPaint.getTextSize() - 0.5f);//逐步缩小字号直至放得下
                                    textSize = mPaint.measureText(textString);
                                }
                            }
                            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();

                            // The path runs left to right along the box's bottom edge. It is
                            // raised by fontMetrics.bottom so that descenders end at the edge
                            // rather than below it.
                            bgPath.moveTo((float) (lineItem.getLocation().getLeft() * widthRatio), (float) ((lineItem.getLocation().getTop() + lineItem.getLocation().getHeight()) * heightRatio) - fontMetrics.bottom);
                            bgPath.lineTo((float) ((lineItem.getLocation().getLeft() + lineItem.getLocation().getWidth()) * widthRatio), (float) ((lineItem.getLocation().getTop() + lineItem.getLocation().getHeight()) * heightRatio) - fontMetrics.bottom);

                            break;

                        case 1: //文字竖向，沿行右边从下到上绘制

                            // For vertical text the short side is the width, so the font size
                            // comes from the scaled width. The length allowed for the text is the
                            // scaled height.
                            mPaint.setTextSize((float) (lineItem.getLocation().getWidth() * widthRatio * 1));
                            double lineWidth1 = lineItem.getLocation().getHeight() * heightRatio;
                            if (!TextUtils.isEmpty(words)) {
                                if (TextUtils.isEmpty(lineItem.getTranslation())) {
                                    textString = lineItem.getWords();
                                } else {
                                    textString = lineItem.getTranslation();
                                }
                                if (!TextUtils.isEmpty(textString) && textString.length() > 0) {
                                    float textSize = mPaint.measureText(textString);//根据字串文字个数和大小，计算占用宽度
                                    while (textSize > lineWidth1 && mPaint.getTextSize() > 0.5f) {
                                        mPaint.setTextSize(mPaint.getTextSize() - 0.5f);//逐步缩小字号直至放得下
                                        textSize = mPaint.measureText(textString);
                                    }
                                }
                            }
                            fontMetrics = mPaint.getFontMetrics();
                            // The path runs up the right edge, from the bottom to the top, so the
                            // text reads rotated a quarter turn counter-clockwise. It is shifted
                            // right by fontMetrics.bottom so the glyphs sit inside the box.
                            bgPath.moveTo((float) (lineItem.getLocation().getLeft() * widthRatio + lineItem.getLocation().getWidth() * widthRatio) + fontMetrics.bottom, (float) ((lineItem.getLocation().getTop() + lineItem.getLocation().getHeight()) * heightRatio));
                            bgPath.lineTo((float) (lineItem.getLocation().getLeft() * widthRatio + lineItem.getLocation().getWidth() * widthRatio) + fontMetrics.bottom, (float) (lineItem.getLocation().getTop() * heightRatio));
                            break;

                        case 2: //文字倒置，沿行顶边从右到左绘制
                            // Upside-down text uses the same size rule as case 0: start at the box
                            // height and fit within the box width.
                            double lineWidth2 = lineItem.getLocation().getWidth() * widthRatio;
                            double lineHeight2 = lineItem.getLocation().getHeight();

                            mPaint.setTextSize((float) (lineItem.getLocation().getHeight() * heightRatio * 1));
                            if (TextUtils.isEmpty(lineItem.getTranslation())) {
                                textString = lineItem.getWords();
                            } else {
                                textString = lineItem.getTranslation();
                            }
                            if (!TextUtils.isEmpty(textString) && textString.length() > 0) {
                                float textSize = mPaint.measureText(textString);//根据字串文字个数和大小，计算占用宽度
                                Log.i(TAG, "onDraw: lines= " + textSize / lineWidth2);
                                while (textSize > lineWidth2 && mPaint.getTextSize() > 0.5f) {
                                    mPaint.setTextSize(mPaint.getTextSize() - 0.5f);//逐步缩小字号直至放得下
                                    textSize = mPaint.measureText(textString);
                                }
                            }
                            fontMetrics = mPaint.getFontMetrics();
                            // The path runs right to left along the top edge, which turns the
                            // glyphs upside down. Subtracting fontMetrics.bottom moves the
                            // baseline up, so the inverted descenders reach down to the edge.
                            bgPath.moveTo((float) ((lineItem.getLocation().getLeft() + lineItem.getLocation().getWidth()) * widthRatio), (float) (lineItem.getLocation().getTop() * heightRatio) - fontMetrics.bottom);
                            bgPath.lineTo((float) (lineItem.getLocation().getLeft() * widthRatio), (float) (lineItem.getLocation().getTop() * heightRatio) - fontMetrics.bottom);

                            break;

                        case 3://文字竖向，沿行左边从上到下绘制
                            // This is the same sizing rule as case 1: start at the scaled box
                            // width and shrink until the text fits the scaled box height.
                            mPaint.setTextSize((float) (lineItem.getLocation().getWidth() * widthRatio * 1));
                            double lineHeight = lineItem.getLocation().getHeight() * heightRatio;

                            if (!TextUtils.isEmpty(words)) {
                                if (TextUtils.isEmpty(lineItem.getTranslation())) {
                                    textString = lineItem.getWords();
                                } else {
                                    textString = lineItem.getTranslation();
                                }
                                if (!TextUtils.isEmpty(textString) && textString.length() > 0) {
                                    float textSize = mPaint.measureText(textString);//根据字串文字个数和大小，计算占用宽度
                                    while (textSize > lineHeight && mPaint.getTextSize() > 0.5f) {
                                        mPaint.setTextSize(mPaint.getTextSize() - 0.5f);//逐步缩小字号直至放得下
                                        textSize = mPaint.measureText(textString);
                                    }
                                }
                            }
                            fontMetrics = mPaint.getFontMetrics();
                            // The path runs down the left edge, from top to bottom, so the text
                            // reads rotated a quarter turn clockwise. It is offset right by
                            // fontMetrics.bottom so the descenders stay inside the box.
                            bgPath.moveTo((float) (lineItem.getLocation().getLeft() * widthRatio) + fontMetrics.bottom, (float) (lineItem.getLocation().getTop() * heightRatio));
                            bgPath.lineTo((float) (lineItem.getLocation().getLeft() * widthRatio) + fontMetrics.bottom, (float) ((lineItem.getLocation().getTop() + lineItem.getLocation().getHeight()) * heightRatio));

                            break;

                    }
                    // With both offsets at 0, the text starts at the path's first point with its
                    // baseline on the path. Any text longer than the path is not drawn past the
                    // path's end.
                    canvas.drawTextOnPath(textString, bgPath, 0, 0, mPaint);
                }
            }
        }
        canvas.restore();//恢复画布
    }

    /**
     * Returns the distance between vertices 0 and 1 of the bounding polygon, scaled by widthRatio.
     * For example, points (0,0) and (3,4) give 5 × widthRatio.
     */
    private float getLineWidth(OcrGoogleData lines) {
        int mTopX = lines.getBounding_poly().get(0).getX();
        int mTopY = lines.getBounding_poly().get(0).getY();
        int mBottomX = lines.getBounding_poly().get(1).getX();
        int mBottomY = lines.getBounding_poly().get(1).getY();
        double v = Math.sqrt(Math.pow(mTopX - mBottomX, 2) + Math.pow(mTopY - mBottomY, 2));
        double size = v * widthRatio;
        Log.i(TAG, "getPath:size=" + size);
        return (float) size;
    }

    /**
     * Returns the unscaled distance between vertices 0 and 3 of the bounding polygon. For example,
     * points (0,0) and (0,20) give 20.
     */
    private float getPath(OcrGoogleData lines) {
        int mTopX = lines.getBounding_poly().get(0).getX();
        int mTopY = lines.getBounding_poly().get(0).getY();
        int mBottomX = lines.getBounding_poly().get(3).getX();
        int mBottomY = lines.getBounding_poly().get(3).getY();
        double v = Math.sqrt(Math.pow(mTopX - mBottomX, 2) + Math.pow(mTopY - mBottomY, 2));
        double size = v;
        Log.i(TAG, "getPath:size=" + size);
        return (float) size;
    }

    /**
     * A null or empty list is ignored, so the previously stored list stays in place.
     */
    public void setResult(List<OcrGoogleData> result) {
        if (result == null) {
            return;
        }
        if (result.size() == 0) {
            return;
        }
        results = result;
        postInvalidate();
    }

    /**
     * Replaces both the orientation and the regions at once. postInvalidate lets this be called
     * from a non-UI thread, and the redraw happens later on the UI thread.
     */
    public void setOcrResult(OcrResult data) {
        if (data == null) {
            return;
        }
        orientation = data.getOrientation();
        resultList = data.getRegions();
        postInvalidate();
    }

    /**
     * Does not trigger a redraw or reset the cached ratios, so it only affects the ratio computed
     * on the first draw.
     */
    public void setImgSize(int width, int height) {
        this.imgWidth = width;
        this.imgHeight = height;
    }
}
