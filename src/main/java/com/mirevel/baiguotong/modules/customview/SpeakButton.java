package com.mirevel.baiguotong.modules.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Round talk button that shows sound waves while the microphone is open: startWave shows them,
 * setVolume (20 to 100, as the recorders report it) sets how far they reach, stopWave hides them.
 * The waves are drawn around the text, inside the view's bounds.
 */
public class SpeakButton extends AppCompatButton {
    private static final int MIN_VOLUME = 20;
    private static final int MAX_VOLUME = 100;
    private static final int RINGS = 3;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean show;
    private int volume = MIN_VOLUME;

    public SpeakButton(Context context) {
        this(context, null);
    }

    public SpeakButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SpeakButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#08828F"));
    }

    public void startWave() {
        show = true;
        invalidate();
    }

    public void stopWave() {
        show = false;
        volume = MIN_VOLUME;
        invalidate();
    }

    /**
     * Whether the waves are showing, that is the button is recording.
     */
    public boolean isShow() {
        return show;
    }

    /**
     * Values outside 20..100 are clamped; it only redraws while the waves show.
     */
    public void setVolume(int volume) {
        this.volume = Math.max(MIN_VOLUME, Math.min(MAX_VOLUME, volume));
        if (show) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (show) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float maxRadius = Math.min(cx, cy);
            float level = (volume - MIN_VOLUME) / (float) (MAX_VOLUME - MIN_VOLUME);
            // Outer rings are fainter; all of them grow with the volume from half the radius.
            for (int i = RINGS; i >= 1; i--) {
                float radius = maxRadius * (0.5f + 0.5f * level * i / RINGS);
                wavePaint.setAlpha(40 + 40 * (RINGS - i));
                canvas.drawCircle(cx, cy, radius, wavePaint);
            }
        }
        super.onDraw(canvas);
    }
}
