package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/** Stand-in for the upload hosts: files sent to the server are kept in a temp dir and served back by path. */
final class Media {
    static final class Served {
        final String contentType;
        final byte[] bytes;

        Served(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static Path dir;

    private static synchronized Path dir() throws IOException {
        if (dir == null) dir = Files.createTempDirectory("stand-in-uploads");
        return dir;
    }

    /** Keeps an upload and gives the relative path the app puts after an upload host. */
    static String save(StandIn.Upload u, String folder) throws IOException {
        String name = u.fileName == null ? "" : u.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String rel = folder + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + ext;
        Path p = dir().resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, u.bytes);
        return rel;
    }

    /** GET: the avatar / company logo by id, an uploaded file, or a picture or package the data file names. */
    static Served get(StandIn.Req q) throws IOException {
        Store store = Store.get();
        String path = q.path;
        synchronized (store) {
            if (path.endsWith("api/account/avatar")) {
                JsonObject u = store.user(q.l("userId", -1));
                path = u == null ? null : u.get("avatar").getAsString();
            } else if (path.endsWith("api/account/companyLogo")) {
                JsonObject c = store.row("companies", "companyId", q.l("companyId", -1));
                path = c == null ? null : c.get("logo").getAsString();
            }
        }
        if (path == null || path.isEmpty() || path.contains("..")) return null;
        Path p = dir().resolve(path);
        if (Files.isRegularFile(p)) return new Served(typeOf(path), Files.readAllBytes(p));
        byte[] seeded = seeded(path);
        return seeded == null ? null : new Served(typeOf(path), seeded);
    }

    static byte[] seeded(String path) throws IOException {
        Store store = Store.get();
        synchronized (store) {
            JsonObject files = store.db.getAsJsonObject("files");
            // Pictures and packages named in the data file are not stored bytes but are rebuilt on
            // each request. A picture is a 96 by 96 PNG in the listed colour with its bottom third
            // darker. A package is a ZIP holding only version.txt, whose entry time is fixed at 0,
            // so one version always gives the same bytes and the same MD5 that getApkInfo.do
            // reports.
            if (files.has(path)) return png(Color.decode(files.get(path).getAsString()));
            for (JsonObject v : store.rows("appVersions"))
                if (path.equals(v.get("apk").getAsString())) return apk(v);
        }
        return null;
    }

    private static byte[] png(Color c) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.setColor(c.darker());
        g.fillRect(0, 64, 96, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update package: an archive that names its version. */
    static byte[] apk(JsonObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("version.txt");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write((version.get("packageName").getAsString() + " " + version.get("versionName").getAsString())
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    static String typeOf(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (p.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }
}
