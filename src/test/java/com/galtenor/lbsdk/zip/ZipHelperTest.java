/*
 * Tests ZipHelper.fileSha1Hex, which is expected to hash only the central directory of a ZIP file,
 * located through its end record. An archive comment therefore leaves the hash unchanged, while a
 * different entry name changes it. Files without an end record give the empty string.
 */
package com.galtenor.lbsdk.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File zip(String name, String entryName, String comment) throws Exception {
        File file = folder.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            ZipEntry entry = new ZipEntry(entryName);
            // A fixed entry time keeps the central directories byte-identical, because each
            // directory header stores the entry's modification time.
            entry.setTime(1700000000000L);
            out.putNextEntry(entry);
            out.write("level data".getBytes("UTF-8"));
            out.closeEntry();
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return file;
    }

    @Test
    public void hashesTheCentralDirectoryAlone() throws Exception {
        File plain = zip("plain.zip", "level1.dat", null);
        byte[] bytes = Files.readAllBytes(plain.toPath());
        ByteBuffer end = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // With no comment, the 22-byte end record closes the file. The directory size sits 12
        // bytes into it, at length - 10, and the directory offset sits 16 bytes in, at length - 6,
        // both little-endian.
        int size = end.getInt(bytes.length - 10);
        int offset = end.getInt(bytes.length - 6);
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(bytes, offset, offset + size));
        String hash = ZipHelper.fileSha1Hex(plain);

        // %040X prints the 20-byte digest as 40 uppercase hex digits and keeps the leading zeros
        // that BigInteger drops.
        assertEquals(String.format("%040X", new BigInteger(1, sha1)), hash);
        // The comment only lengthens the end record, so the hash is unchanged; the name level2.dat
        // is stored in the directory, so that archive's hash differs.
        assertEquals(hash, ZipHelper.fileSha1Hex(zip("comment.zip", "level1.dat", "built by the game")));
        assertNotEquals(hash, ZipHelper.fileSha1Hex(zip("renamed.zip", "level2.dat", null)));
    }

    @Test
    public void noZipGivesEmpty() throws Exception {
        File text = folder.newFile("notes.txt");
        Files.write(text.toPath(), "this file holds no zip end record at all".getBytes("UTF-8"));
        File tiny = folder.newFile("tiny.zip");
        // A file of 21 bytes is one byte short of the smallest end record, which is 22 bytes.
        Files.write(tiny.toPath(), new byte[21]);

        assertEquals("", ZipHelper.fileSha1Hex(text));
        assertEquals("", ZipHelper.fileSha1Hex(tiny));
        assertEquals("", ZipHelper.toHex(null));
    }
}
