package braberio.renvefen.com.framework.chat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The emoji package as the start unpacks it: every file lands under the emoji folder, those at
 * the package's root as well as those in its folders.
 */
public class EmojiLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filesAtTheRootAndInFoldersAreUnpacked() throws Exception {
        File zip = folder.newFile("app_emoje.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"emoji.json", "face/smile.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        File emoji = folder.newFolder("emoji");

        EmojiLoader.unzipEmojiPackage(zip, emoji.getAbsolutePath() + "/");

        assertEquals("emoji.json", new String(Files.readAllBytes(new File(emoji, "emoji.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("face/smile.png", new String(Files.readAllBytes(new File(emoji, "face/smile.png").toPath()), StandardCharsets.UTF_8));
    }
}
