// Stand-in for javabase64's Base64 (sauronsoftware): decoding through java.util.Base64 (MIME, so line
// breaks are skipped).
package it.sauronsoftware.base64;

public class Base64 {
    public static byte[] decode(byte[] bytes) {
        return java.util.Base64.getMimeDecoder().decode(bytes);
    }
}
