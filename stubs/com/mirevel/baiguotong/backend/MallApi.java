// Replaces the maker's back end: the mall's calls (mall/api/v1/...).
package com.mirevel.baiguotong.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirevel.baiguotong.backend.BackendServer.Call;
import com.mirevel.baiguotong.backend.BackendServer.Raw;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

final class MallApi {
    private MallApi() {
    }

    static void register(BackendServer s) {
        s.route("mall/api/v1/goods/generateGoodsImage", MallApi::goodsImage);
    }

    /** The goods' share picture: a PNG of the QR code of the text the page gives (qrCodeText, Base64). */
    private static Object goodsImage(Call c) throws Exception {
        c.require("goodsId");
        String text = new String(Base64.getMimeDecoder().decode(c.require("qrCodeText")), StandardCharsets.UTF_8);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Raw(200, png.toByteArray(), "image/png");
    }
}
