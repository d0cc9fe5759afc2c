/*
 * Decodes, scales, rotates, crops and saves bitmaps, and turns record lists or single bitmaps into
 * PDF files. Size-aware loading first decodes only the bounds, then picks a sample size or scale
 * matrix before the full decode. readPdf reuses getResizeFromFile to fit each photo onto A4 pages.
 * The two rotate helpers read the EXIF orientation tag and pass 90, 180 or 270 degrees to
 * rotateImage, which recycles its input. Most failures are caught and become null, false, an empty
 * string or a missing file rather than exceptions.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.exifinterface.media.ExifInterface
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * bitmap工具类 <br></br>
 */
object BitmapUtil {

    /**
     * 获取本地图片的宽高，格式为 宽:高
     */
    fun getLocalFileTranslation(picturePath: String?): String {
        // Only the bounds are decoded, so no pixel memory is allocated; a 4000x3000 photo yields
        // "4000:3000". The empty string comes back only when an exception escapes the decode.
        try {
            Log.d("文件路径", "picturePath==$picturePath")
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picturePath, options)
            Log.d("文件路径", options.outWidth.toString() + ":" + options.outHeight)
            return options.outWidth.toString() + ":" + options.outHeight
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 加载本地文件的 文件路径，并且按照比例缩放bitmap，获取不失真的bitmap
     *
     * @param reqWidth  需要的宽度
     * @param reqHeight 需要的高度
     */
    fun autoResizeFromLocalFile(picturePath: String?,
                                reqWidth: Int, reqHeight: Int): Bitmap? { // 读取图片尺寸
        // The first decode only fills outWidth and outHeight. calculateInSampleSize turns them
        // into a power-of-two subsample for the real decode below.
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picturePath, options)
            // 计算缩放
            options.inSampleSize = calculateInSampleSize(options,
                reqWidth, reqHeight)
            // The flag must be cleared for the second decode to return pixels; while it is set,
            // decodeFile yields null.
            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(picturePath, options)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 加载本地文件的 文件路径，并且按照指定比例剪切和保存
     */
    fun autoResizeFromFile(file: File, targetWidth: Int, targetHeight: Int,
                           saveFile: File, rotation: Float, compressNumber: Int): String? { // 读取图片尺寸
        try {

            Log.d("OCR翻译", "图片转换-targetWidth==" + targetWidth + ";;targetHeight=" + targetHeight)
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val m = Matrix()
            m.postRotate(rotation)
            // The region starts at the top-left corner and must fit inside the decoded image,
            // otherwise createBitmap throws and null is returned. The rotation is applied to that
            // region, so 90 degrees swaps the saved width and height.
            val needToRomBitmap = Bitmap.createBitmap(bitmap, 0,
                0,
                targetWidth,
                targetHeight, m, true)
            // A failed write returns null instead of the saved path.
            try {
                val out = FileOutputStream(saveFile)
                // compressNumber is the JPEG quality, from 0 to 100.
                needToRomBitmap.compress(Bitmap.CompressFormat.JPEG, compressNumber, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return saveFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 加载本地图片，并且按照目标宽高等比例缩放
     */
    fun getResizeFromFile(inputImagePath: String, targetWidth: Int, targetHeight: Int): Bitmap? { // 读取图片尺寸
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(inputImagePath, options)
            val w = options.outWidth
            val h = options.outHeight
            var scaleWidth: Float = targetWidth.toFloat() / w //计算宽度等比例缩放
            val scaleHeight: Float = targetHeight.toFloat() / h //计算高度等比例缩放
            // Keeps the smaller ratio so both sides fit. A 1190x1000 image with target 495x595
            // gives 0.416 and 0.595, so 0.416 is used and the result is about 495x416. Ratios
            // above 1 enlarge smaller images.
            if (!(scaleWidth < scaleHeight)) {
                scaleWidth = scaleHeight
            }
            Log.d("当前坐标", "scale==>$scaleWidth;;$w;;$h")
            val matrix = Matrix() //计算matrix
            matrix.postScale(scaleWidth, scaleWidth) //使用matrix进行缩放

            // The full image is decoded without subsampling, and the matrix scales the whole w x h
            // area.
            val bitmap = BitmapFactory.decodeFile(inputImagePath)
            return Bitmap.createBitmap(bitmap, 0,
                0,
                w,
                h, matrix, true)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 计算bitmap的缩放值
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options,
                                      reqWidth: Int, reqHeight: Int): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // Doubles the factor while both halved sides, divided by it, still exceed the request. For
        // 4000x3000 with a request of 1000x1000 the halves are 2000x1500: at 1 both exceed, so the
        // factor becomes 2; at 2 the width gives 1000, which is not above 1000, so 2 is returned.
        // Images already within the request keep 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while ((halfHeight / inSampleSize > reqHeight) && (halfWidth / inSampleSize > reqWidth)) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    /**
     * 按照指定的位置来截屏，并且保存到指定的路径。（自定义截屏范围）
     *
     * @param filePath 文件路径
     * @param startX   开始点x坐标
     * @param startY   开始点y坐标
     * @param endX     结束点x坐标
     */
    fun captureScreenWithCustomArea(filePath: String, startX: Int,
                                    startY: Int, endX: Int, endY: Int, rootView: View): Boolean { //构建图片的大小
        var capture = false
        try {
            // The crop is endX-startX wide and endY-startY high, so startX 10 to endX 110 gives
            // 100 pixels. A region outside the view's cache makes createBitmap throw, and false is
            // returned.
            rootView.isDrawingCacheEnabled = true
            // The cache is copied before it is turned off, so the copy does not depend on the
            // cached bitmap.
            var bitmap = Bitmap.createBitmap(rootView.getDrawingCache())
            //结束cache
            rootView.isDrawingCacheEnabled = false
            //使用Bitmap的createBitmap方法把生成的图片剪切成我们需要的大小。便可以得到指定区域的bitmap
            bitmap = Bitmap.createBitmap(bitmap, startX, startY, (endX - startX), (endY - startY))
            capture = saveBitmapToFile(filePath, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return capture
    }

    /** 保存图片到本地  */
    fun saveBitmapToFile(filePath: String, bitmap: Bitmap): Boolean {
        var saved = false
        try {
            val file = File(filePath)
            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 has no effect; an existing file at
            // filePath is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            saved = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return saved
    }


    /**
     * 修复转向
     */
    @Throws(IOException::class)
    private fun rotateImageIfRequired(img: Bitmap, selectedImage: Uri?,
                                      context: Context): Bitmap {
        // The EXIF data is read from the content URI, with ORIENTATION_NORMAL as the default when
        // the tag is missing. Orientations other than the three pure rotations, such as mirrored
        // ones, return the bitmap unchanged.
        val ei: ExifInterface? = selectedImage
            ?.let { context.contentResolver.openInputStream(it) }
            ?.let { ExifInterface(it) }
        val orientation = ei!!.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> return rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> return rotateImage(img, 270)
            else -> return img
        }
    }

    //按 EXIF 方向旋转图片
    @Throws(IOException::class)
    fun rotateImageIfRequiredInputStream(img: Bitmap, selectedImage: FileInputStream): Bitmap {
        // When a rotation applies, rotateImage recycles img, so the caller must use only the
        // returned bitmap; for other orientations img itself comes back.
        val ei = ExifInterface(selectedImage)

        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> return rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> return rotateImage(img, 270)
            else -> return img
        }
    }

    /**
     * 读取图片当前的 EXIF 旋转方向
     */
    @Throws(IOException::class)
    fun rotateImageDir(selectedImage: FileInputStream): Int {
        val ei = ExifInterface(selectedImage)
        // Returns the raw ExifInterface constant for callers to compare against the ExifInterface
        // orientation values, with ORIENTATION_NORMAL when the tag is absent.
        return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL)
    }

    /** 修复图片方向 */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // With filter set to true the rotated pixels are smoothed. The source is recycled
        // afterwards, so no caller may draw or use img again.
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width,
            img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * 翻译记录的pdf
     */
    suspend fun readPdf(dataList: MutableList<RecordDetail>,
                        context: Context, outFileName: String? = null): File {
        // Output goes to filesDir/sharImg. If that directory exists it is passed to
        // FileConvertUntil.deleteFileDirectory; otherwise it is created.
        val pdfPath = context.filesDir.toString() + "/sharImg"
        if (FileConvertUntil.isExistsDirectory(pdfPath)) FileConvertUntil.deleteFileDirectory(pdfPath) else {
            File(pdfPath).mkdirs()
        }
        // Without outFileName, the current time in milliseconds becomes the file name.
        val pdfFilePath = "$pdfPath/" + (outFileName ?: System.currentTimeMillis()) + ".pdf"

        val pdfFile = File(pdfFilePath)

        // 创建 PdfDocument 对象
        val pdfDocument = PdfDocument()
        var pageNumber = 1 // 页码
        // A4 页面大小 (595 x 842)
        val pageWidth = 595
        val pageHeight = 842
        // currentY is the top of the next block in points, and each page starts 30 points down.
        var currentY = 30f     // Vertical offset for drawing
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        var page: PdfDocument.Page? = null
        try {
            page = pdfDocument.startPage(pageInfo)
            var canvas: Canvas = page.canvas
            // Text Paint
            val textPaint = TextPaint()
            textPaint.textSize = 12f
            textPaint.isAntiAlias = false
            // 插入内容
            for (i in 0..<dataList.size) {
                val recordDetail = dataList[i]
                // Source and target share one block, separated by a line break; when there is no
                // target, source is used alone and must not be null.
                val text = if (!recordDetail.target.isNullOrEmpty()) recordDetail.source + "\n" + recordDetail.target else recordDetail.source!!
                // Wraps at 495 points, which is the page width minus 50-point margins on each
                // side.
                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, pageWidth - 100) // Padding of 50 on each side
                    .build()

                // A new page starts when the block plus 5 points won't fit below currentY. At
                // currentY 30, a 100-point block needs 105 of the 812 points left, so it stays on
                // the page.
                if (pageInfo.pageHeight - currentY < staticLayout.height + 5) {

                    pdfDocument.finishPage(page)
                    pageNumber++
                    pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
                    page = pdfDocument.startPage(pageInfo)
                    canvas = page.canvas
                    currentY = 30f
                }

                // Translate the canvas and draw the text
                canvas.save()
                canvas.translate(50f, currentY) // Margin-left = 50
                staticLayout.draw(canvas)
                canvas.restore()

                // Leaves a 30-point gap after each text block.
                currentY += staticLayout.height + 30
                //插入图片
                if (!recordDetail.photoPath.isNullOrEmpty()) {
                    for (path in recordDetail.photoPath!!) {
                        // Each photo reserves a 595-point slot, so a new page begins whenever
                        // fewer than 595 points remain. After a 100-point text at the top,
                        // currentY is 160 and 682 points remain, so the first photo fits; the
                        // second would start at 755 with 87 left, so it moves to a new page.
                        if (pageInfo.pageHeight - currentY < 595) {
                            pdfDocument.finishPage(page)
                            pageNumber++
                            pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
                            page = pdfDocument.startPage(pageInfo)
                            canvas = page.canvas
                            currentY = 30f
                        }
                        // Fitted within the text width and 595 points of height; drawn at x=50
                        // inside the page margins.
                        getResizeFromFile(path, pageWidth - 100, 595)?.let {
                            canvas.save()
                            canvas.translate(50f, currentY) // Margin-left = 50
                            canvas.drawBitmap(it, 0f, 0f, null)
                            canvas.restore()
                            // Recycled right after drawing, so only one scaled photo is held at a
                            // time.
                            it.recycle()
                        }
                        // Advances 595 points per image whatever its actual drawn height.
                        currentY += 595
                    }
                    currentY += staticLayout.height + 30
                }
            }

            // Finish the last page
            pdfDocument.finishPage(page)
            // Only the file write moves to the IO dispatcher; layout and drawing run in the
            // caller's context.
            withContext(Dispatchers.IO) {
                FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
            }
            pdfDocument.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // finishPage is wrapped because the page may already be finished, or still null, when
            // the error struck. The document is still closed and the partial file deleted.
            runCatching { pdfDocument.finishPage(page) }
            pdfDocument.close()
            pdfFile.delete()
        }
        // When creation failed the partial file is removed, so the returned File does not exist.
        return pdfFile
    }

    /**
     * The bitmap is sized to the first child's full height rather than the visible height, so the
     * whole scrolled content is drawn. The view must be laid out, since a zero width or height
     * makes createBitmap throw. At ARGB_8888, a 1080x5000 capture takes about 21.6 MB.
     */
    fun captureNestedScrollViewScreenshot(nestedScrollView: NestedScrollView): Bitmap {
        // 获取 NestedScrollView 的实际高度
        val contentHeight = nestedScrollView.getChildAt(0).height
        // 创建足够大的 Bitmap
        val bitmap = Bitmap.createBitmap(nestedScrollView.width, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 将 NestedScrollView 的内容绘制到 Canvas 上
        nestedScrollView.draw(canvas)
        return bitmap
    }

    //截屏，转pdf
    fun bitmapToPdf(bitmap: Bitmap, context: Context): String {
        // 创建 PdfDocument
        val pdfDocument = PdfDocument()
        // 创建 PdfDocument.PageInfo
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        // The page is sized to the bitmap at one pixel per PDF point, so the image fills it
        // exactly from the origin.
        val page = pdfDocument.startPage(pageInfo)
        // 在页面的 Canvas 上绘制 Bitmap
        val canvas: Canvas = page.canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        pdfDocument.finishPage(page)
        // Unlike readPdf, this uses cacheDir/sharImg, with the same delete-or-create step on the
        // directory.
        val pdfPath = context.cacheDir.toString() + "/sharImg"
        if (FileConvertUntil.isExistsDirectory(pdfPath)) FileConvertUntil.deleteFileDirectory(pdfPath) else {
            File(pdfPath).mkdirs()
        }
        val pdfFilePath = "$pdfPath/" + System.currentTimeMillis() + ".pdf"

        // 将PdfDocument写入File
        val pdfFile = File(pdfFilePath)
        try {
            val fos = FileOutputStream(pdfFile)
            pdfDocument.writeTo(fos)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            pdfFile.delete()
        }

        // 关闭PdfDocument
        pdfDocument.close()
        // The path is returned even if writing failed; the file is then removed, so it does not exist.
        return pdfFilePath
    }


    /**
     * byte转bitmap
     */
    fun bytes2Bitmap(bytes: ByteArray): Bitmap? {
        // Decodes the whole array and returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

}
