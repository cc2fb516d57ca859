// Stand-in for the app's backend server (a plain local stand-in, no gateway, no real providers): generated PNG pictures.
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import javax.imageio.ImageIO;

/** Draws the server's pictures: one solid colour per name, and image codes as seven-segment digits. */
final class Images {

    /** Segments a..g of each digit 0-9, bit 0 = a (top) to bit 6 = g (middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Images() {
    }

    /** A solid picture whose colour follows the name, wider for banners. */
    static byte[] picture(String name) {
        float hue = (name.hashCode() & 0xFFFF) / 65536f;
        boolean wide = name.contains("banner") || name.contains("start") || name.contains("mid_");
        BufferedImage img = new BufferedImage(wide ? 300 : 64, wide ? 120 : 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return png(img);
    }

    /** An image code: the digits in dark blue on a light background. */
    static byte[] code(String digits) {
        int cell = 24;
        BufferedImage img = new BufferedImage(cell * digits.length() + 16, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8F0FA));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x1A3C7A));
        for (int i = 0; i < digits.length(); i++) {
            int bits = SEGMENTS[digits.charAt(i) - '0'];
            int x = 8 + i * cell, y = 6, w = 16, h = 36, t = 4, half = h / 2;
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, half);
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + half, t, half);
            if ((bits & 8) != 0) g.fillRect(x, y + h - t, w, t);
            if ((bits & 16) != 0) g.fillRect(x, y + half, t, half);
            if ((bits & 32) != 0) g.fillRect(x, y, t, half);
            if ((bits & 64) != 0) g.fillRect(x, y + half - t / 2, w, t);
        }
        g.dispose();
        return png(img);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
