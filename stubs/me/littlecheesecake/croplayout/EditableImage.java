// Stand-in for CropLayout's EditableImage (littlecheesecake): an image file and its crop box (the whole
// image until one is set).
package me.littlecheesecake.croplayout;

import android.graphics.Bitmap;
import me.littlecheesecake.croplayout.model.ScalableBox;
import me.littlecheesecake.croplayout.util.ImageHelper;

public class EditableImage {
    private final Bitmap originalImage;
    private ScalableBox box;

    public EditableImage(String path) {
        originalImage = ImageHelper.getBitmapFromPath(path);
        if (originalImage != null) box = new ScalableBox(0, 0, originalImage.getWidth(), originalImage.getHeight());
    }

    public Bitmap getOriginalImage() {
        return originalImage;
    }

    public ScalableBox getBox() {
        return box;
    }

    public void setBox(ScalableBox box) {
        this.box = box;
    }
}
