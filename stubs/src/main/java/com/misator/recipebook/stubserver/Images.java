/*
 * Part of the stand-in backend (see StubServer): placeholder pictures. Every image URL the server
 * answers for seed data is /img/<key>.png; this draws a PNG of one solid colour chosen from the
 * key, at run time with java.awt.image.BufferedImage (headless), and caches it.
 */
package com.misator.recipebook.stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Images {

    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Images() {
    }

    static byte[] png(String key) {
        return CACHE.computeIfAbsent(key, Images::draw);
    }

    /** The picture's one colour; keys a character apart (i-i1, i-i2) get far-apart hues. */
    static Color color(String key) {
        float hue = ((key.hashCode() * 0x9E3779B9) >>> 16) / 65536f;
        return Color.getHSBColor(hue, 0.45f, 0.85f);
    }

    private static byte[] draw(String key) {
        BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color(key));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
