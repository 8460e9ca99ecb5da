/*
 * Static helpers for API requests and display. Md5Str signs a parameter map; random and time
 * supply nonce and timestamp strings; byte2hex formats bytes as hex; generateQRCodeBitmap turns a
 * ZXing bit matrix into a bitmap; getWindowHeight reads the display's pixel height.
 */
package com.zalsalix.ljh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Request signing, nonces, hex encoding, QR codes and the window height.
 */
public class StringUtil {

    private static final Random RANDOM = new Random();

    /**
     * 签名：除 sign 外的所有参数按 key 排序，拼成 k1=v1&k2=v2&...&key=密钥，取 UTF-8 的 MD5（小写）。
     * null 值按 "" 处理，所以与 put 的先后顺序无关。
     */
    public static String Md5Str(Map<String, String> map, String key) {
        List<String> keys = new ArrayList<>(map.keySet());
        // sign is dropped so a map that already holds a signature signs the same; e.g. {b=2, a=1,
        // sign=x} with key K hashes a=1&b=2&key=K.
        keys.remove("sign");
        // Natural String order compares code units, so upper-case keys sort before lower-case
        // ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            Object value = map.get(k);
            sb.append(k).append('=').append(value == null ? "" : String.valueOf(value)).append('&');
        }
        sb.append("key=").append(key);
        return Md5Encrypt.md5(sb.toString());
    }

    /**
     * 随机数（8 位数字），用作请求的 random
     */
    public static String random() {
        // nextInt(90000000) gives 0 to 89999999, so the result spans 10000000 to 99999999 and
        // always has eight digits.
        return String.valueOf(10000000 + RANDOM.nextInt(90000000));
    }

    /**
     * 当前时间，Unix 秒
     */
    public static String time() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 字节转十六进制字符串（小写，每个字节两位）
     */
    public static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte value : b) {
            // Masking turns the signed byte into 0..255; e.g. -1 becomes ff, and 10 becomes a,
            // padded below to 0a.
            String hex = Integer.toHexString(value & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 生成黑白二维码图片；内容为空或编码失败时返回 null
     */
    public static Bitmap generateQRCodeBitmap(String content, int width, int height) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major: pixel (x, y) sits at y*width+x, matching the stride passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
