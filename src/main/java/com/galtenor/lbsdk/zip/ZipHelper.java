package com.galtenor.lbsdk.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.zip.ZipException;

public class ZipHelper
{

  /**
   * Central directory location, as unsigned 32-bit values read from the end record.
   */
  static class EndRecord{
    long cdOffset;
    long cdSize;
  }

  static EndRecord findEndRecord(RandomAccessFile raf) throws IOException{
    // Scan back, looking for the End Of Central Directory field. If
    // the zip file doesn't contain a comment, we'll find it on
    // the first try. If it contains a comment,
    // we'll have to scan back through it. The search covers at most
    // 64K bytes, so we have to give up if we haven't found it by
    // then (and the file is likely corrupted).
    long scanOffset = raf.length() - ENDHDR;
    // The end record is at least 22 bytes, so a shorter file cannot be a zip.
    if (scanOffset < 0){
      throw new ZipException("File too short to be a zip file: " + raf.length());
    }

    final int MAX_COMMENT_LEN = 1 << 16;
    // A comment is at most 65535 bytes, which bounds the backward scan. For a 100000-byte file the
    // scan runs from 99978 down to 34442.
    long stopOffset = scanOffset - MAX_COMMENT_LEN;
    if (stopOffset < 0) {
      stopOffset = 0;
    }

    while (true) {
      raf.seek(scanOffset);
      // Zip fields are little-endian but readInt is big-endian, so the signature is byte-reversed
      // before comparing.
      if (raf.readInt() == Integer.reverseBytes(END_RECORD_SIGNATURE)) {
        break;
      }
      scanOffset--;
      if (scanOffset < stopOffset){
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    // Found it, read the EOCD.
    EndRecord result = new EndRecord();
    // After the 4-byte signature, these four 2-byte counts are skipped to reach the size and
    // offset fields.
    raf.skipBytes(2);//skip disk number
    raf.skipBytes(2);//skip disk with central directory
    raf.skipBytes(2);//skip number of entries on this disk
    raf.skipBytes(2);//skip total number of entries
    // Masking keeps offsets above 2 GB positive, e.g. 0xFFFFFFFF becomes 4294967295, not -1.
    result.cdSize = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
    result.cdOffset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
    return result;
  }

  private static final int ENDHDR = 22;
  private static final int END_RECORD_SIGNATURE = 0x06054b50;

  /**
   * Hashes only the central directory, not the whole file. Any failure gives "", and the file is
   * closed on every path.
   */
  public static String fileSha1Hex(File file) throws IOException{
    RandomAccessFile raf = new RandomAccessFile(file, "r");
    try {
      EndRecord endRecord = findEndRecord(raf);
      byte[] sha1 = centralDirSha1(raf, endRecord);
      return toHex(sha1);
    }catch (Exception ex){
      //读取失败时返回空字符串
    } finally {
      raf.close();
    }
    return "";
  }

  static byte[] centralDirSha1(RandomAccessFile raf, EndRecord endRecord) throws IOException{
    MessageDigest md = null;
    try {
      md = MessageDigest.getInstance("SHA-1");
    }catch (Exception ne){
      // A null digest reaches toHex, which turns it into "".
      return null;
    }

    long bytesRemaining = endRecord.cdSize;
    raf.seek(endRecord.cdOffset);

    // 16384-byte chunks. Each read is capped at what remains, so bytes past the directory are
    // never hashed.
    final int BUFSIZE = 16 * 1024;
    byte[] data = new byte[BUFSIZE];
    int read, nread;
    nread = (int) Math.min(BUFSIZE, bytesRemaining);
    while ((read = raf.read(data, 0, nread)) != -1) {
      md.update(data, 0, read);
      bytesRemaining -= read;
      // Also ends the loop when cdSize is 0. If the file ends early, only the bytes actually read
      // are hashed.
      if (bytesRemaining == 0){
        break;
      }
      nread = (int) Math.min(BUFSIZE, bytesRemaining);
    }
    return md.digest();
  }

  protected final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
  /**
   * Uppercase, two characters per byte, e.g. 0x3A becomes "3A". Null gives "".
   */
  public static String toHex(byte[] bytes){
    if (bytes == null) {
      return "";
    }
    char ch[] = new char[bytes.length * 2];
    for (int i = 0; i < bytes.length; i++) {
      final int current = bytes[i] & 0xff;
      ch[i * 2] = HEX_DIGITS[current >>> 4];
      ch[i * 2 + 1] = HEX_DIGITS[current & 0x0F];
    }
    return new String(ch);
  }

}
