/*
 * An AlertDialog whose content is an inflated colour-picker layout, put together by a Builder. The
 * builder's setters write straight into the inflated views, or store button texts and listeners.
 * show creates the dialog, attaches the view, wires the picker's colour listener, the close icon
 * and the buttons, and then displays it. The dialog exists only after show, so setButtonColor on
 * the builder takes effect only when called after show; called before, it does nothing.
 */
package com.mirevel.baiguotong.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

/**
 * A colour picker dialog (skydoves ColorPickerView) with a preview text that shows the chosen
 * colour as text or background colour while the user picks.
 */
public class MyColorPickerDialog extends AlertDialog {

    public interface OnPreviewClickListener {
        void onPreview(ColorEnvelope envelope, TextView preview);
    }

    protected MyColorPickerDialog(Context context) {
        super(context);
    }

    /**
     * Colours the texts of the dialog's buttons.
     */
    public void setButtonColor(int color) {
        // getButton returns null until the dialog has been shown and its buttons built, and for a
        // button that was never set, so each result is checked.
        Button positive = getButton(BUTTON_POSITIVE);
        Button negative = getButton(BUTTON_NEGATIVE);
        if (positive != null) {
            positive.setTextColor(color);
        }
        if (negative != null) {
            negative.setTextColor(color);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Inflated once in the constructor, so setters called before show can fill its views
         * directly.
         */
        private final DialogColorpickerBinding binding;
        private String positiveText;
        private ColorEnvelopeListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private OnPreviewClickListener previewListener;
        /**
         * Null until show; setButtonColor on the builder checks it.
         */
        private MyColorPickerDialog dialog;

        public Builder(Context context) {
            this.context = context;
            binding = DialogColorpickerBinding.inflate(LayoutInflater.from(context));
        }

        public Builder setDialogTitle(String title) {
            binding.tv_title.setText(title);
            return this;
        }

        public Builder setColorPickerViewColor(int color) {
            binding.colorPickerView.setInitialColor(color);
            return this;
        }

        /**
         * The preview text in its current text and background colours.
         */
        public Builder setPreview(String text, int backgroundColor, int textColor) {
            binding.tv_preview.setText(text);
            binding.tv_preview.setBackgroundColor(backgroundColor);
            binding.tv_preview.setTextColor(textColor);
            return this;
        }

        public Builder setPositiveButton(String text, ColorEnvelopeListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Called with each colour the user moves to, and the preview text to colour.
         */
        public Builder setOnPreviewClickListener(OnPreviewClickListener listener) {
            previewListener = listener;
            return this;
        }

        public Builder attachAlphaSlideBar(boolean attach) {
            if (attach) {
                // The slider is attached to the picker only when asked for; otherwise its frame is
                // hidden, so no unattached slider shows.
                binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
            }
            binding.alphaSlideBarFrame.setVisibility(attach ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder attachBrightnessSlideBar(boolean attach) {
            if (attach) {
                binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlideBar);
            }
            binding.brightnessSlideBarFrame.setVisibility(attach ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setButtonColor(int color) {
            // Before show there is no dialog, so the colour is dropped, not kept for later.
            if (dialog != null) {
                dialog.setButtonColor(color);
            }
            return this;
        }

        /**
         * Shows the dialog and returns this builder (its setButtonColor then colours the shown
         * buttons).
         */
        public Builder show() {
            dialog = new MyColorPickerDialog(context);
            dialog.setView(binding.getRoot());
            // Reports with fromUser false, such as ones the picker makes itself, never reach the
            // preview listener, so the preview changes only when the user moves the picker.
            binding.colorPickerView.setColorListener((ColorEnvelopeListener) (envelope, fromUser) -> {
                if (fromUser && previewListener != null) {
                    previewListener.onPreview(envelope, binding.tv_preview);
                }
            });
            // The close icon dismisses the dialog without calling the negative listener.
            binding.iv_close.setOnClickListener(v -> dialog.dismiss());
            if (positiveText != null) {
                // At click time the positive listener gets the picker's current envelope with
                // fromUser true; AlertDialog then closes itself.
                dialog.setButton(BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onColorSelected(binding.colorPickerView.getColorEnvelope(), true);
                    }
                });
            }
            if (negativeText != null) {
                // A null negativeListener is allowed; the button then only closes the dialog.
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // Shown last, after both buttons are set, so a later setButtonColor can find them
            // through getButton.
            dialog.show();
            return this;
        }
    }
}
