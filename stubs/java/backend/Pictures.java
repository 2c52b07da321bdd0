/*
 * Stand-in of the app's backend: the pictures it serves. The picture code of
 * Login/sendValid.html is drawn as seven-segment digits made of filled rectangles (no fonts
 * needed, works headless), and every other picture (/img/...) is a plain placeholder PNG.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Pictures {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    // Segments a b c d e f g per digit (bit 0 = a ... bit 6 = g).
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private Pictures() {
    }

    /** A picture of the digits of `code`, seven-segment style. */
    static byte[] code(String code) {
        int w = 20, h = 32, t = 4, gap = 8;
        BufferedImage img = new BufferedImage(gap + code.length() * (w + gap), h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x20408A));
        for (int i = 0; i < code.length(); i++) {
            int bits = SEGMENTS[code.charAt(i) - '0'];
            int x = gap + i * (w + gap), y = gap, m = h / 2;
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);                    // a
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, m);            // b
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + m, t, m);        // c
            if ((bits & 8) != 0) g.fillRect(x, y + h - t, w, t);            // d
            if ((bits & 16) != 0) g.fillRect(x, y + m, t, m);               // e
            if ((bits & 32) != 0) g.fillRect(x, y, t, m);                   // f
            if ((bits & 64) != 0) g.fillRect(x, y + m - t / 2, w, t);       // g
        }
        g.dispose();
        return png(img);
    }

    /** A plain placeholder picture, tinted by its name. */
    static byte[] placeholder(String name) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xC0C0C0 | (name.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillRect(30, 30, 60, 60);
        g.dispose();
        return png(img);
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
