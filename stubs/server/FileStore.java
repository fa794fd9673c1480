/*
 * Stand-in for the backend's file storage (uploads and the Aliyun OSS bucket): stored files live
 * in one directory (system property "qufalv.files", default a new temporary directory), under the
 * relative paths the app keeps and loads through Constant.IMAGE_URL ("files/<path>").
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

public class FileStore {

    private final Path root;

    FileStore() {
        try {
            String configured = System.getProperty("qufalv.files");
            root = configured == null || configured.isEmpty()
                    ? Files.createTempDirectory("qufalv-files") : Files.createDirectories(Paths.get(configured));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot make the file store", e);
        }
    }

    public Path root() {
        return root;
    }

    /** Stores an upload under uploads/yyyyMMdd/<random>.<ext> and returns that relative path. */
    public String saveUpload(String fileName, byte[] bytes) {
        String extension = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && dot < fileName.length() - 1) {
            extension = fileName.substring(dot).toLowerCase();
        }
        String relative = "uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + extension;
        write(relative, bytes);
        return relative;
    }

    public void write(String relative, byte[] bytes) {
        Path target = resolve(relative);
        try {
            Files.createDirectories(target.getParent());
            Files.write(target, bytes);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot store " + relative, e);
        }
    }

    /** The stored bytes, or null. */
    public byte[] read(String relative) {
        Path target = resolve(relative);
        if (target == null || !Files.isRegularFile(target)) {
            return null;
        }
        try {
            return Files.readAllBytes(target);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean exists(String relative) {
        Path target = resolve(relative);
        return target != null && Files.isRegularFile(target);
    }

    private Path resolve(String relative) {
        Path target = root.resolve(relative.startsWith("/") ? relative.substring(1) : relative).normalize();
        if (!target.startsWith(root)) {
            throw new LocalServer.ApiFail("非法路径");
        }
        return target;
    }

    /** The OSS "video/snapshot" answer: a small JPEG frame drawn for the stored video. */
    public byte[] snapshot(String relative) {
        byte[] video = read(relative);
        if (video == null) {
            return null;
        }
        // Unlike OSS's video/snapshot, which decodes an actual frame of the video, this draws a
        // 320x180 picture of one colour and a brighter oval, with the colour taken from the low 24
        // bits of the hash code of the video's MD5 hex string, so nothing of the video's picture
        // shows in it.
        int seed = md5Hex(video).hashCode();
        return image(320, 180, new Color(seed & 0xFFFFFF), "jpg");
    }

    /** A plain picture of one colour (seed images, video snapshots). */
    static byte[] image(int width, int height, Color color, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(color.brighter());
        graphics.fillOval(width / 4, height / 4, width / 2, height / 2);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".wav")) {
            return "audio/wav";
        }
        if (lower.endsWith(".m4a")) {
            return "audio/mp4";
        }
        if (lower.endsWith(".amr")) {
            return "audio/amr";
        }
        if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    static String md5Hex(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it in x-oss-hash-crc64ecma (reflected, unsigned decimal). */
    static String crc64(byte[] bytes) {
        long poly = 0xC96C5795D7870F42L;
        long crc = ~0L;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ poly : crc >>> 1;
            }
        }
        crc = ~crc;
        return new BigInteger(Long.toUnsignedString(crc)).toString();
    }
}
