/*
 * Maps media types to upload endpoints and turns an uploaded file's path into its stored name and
 * a CDN download URL. The path must hold a hash of at least 32 characters between its first '-'
 * and last '.'; the hash's last characters pick the host and nested directories. buildFileKey
 * joins a receiver id with the file's MD5.
 */
package com.garvato.business.uploadMedia.media;

import android.util.Pair;
import android.util.SparseArray;

import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;

public class UrlGenerator {

  /**
   * Indexed by MediaType.number(), covering IMAGE, SMILE and AUDIO (0 to 2).
   */
  private static final String[] hostNames = {"upl", "sml", "snd"};
  private static final String[] hostNames2 = {
      "imscreenshot1.media.cdnstatic.example", "imscreenshot2.media.cdnstatic.example",
      "imscreenshot3.media.cdnstatic.example", "imscreenshot4.media.cdnstatic.example",
      "imscreenshot5.media.cdnstatic.example", "imscreenshot6.media.cdnstatic.example",
      "imscreenshot7.media.cdnstatic.example", "imscreenshot8.media.cdnstatic.example"
  };
  private static final SparseArray<String> fileExtensions = new SparseArray<>();

  private static final SparseArray<String> postPaths = new SparseArray<>();

  private static final SparseArray<String> uploadPaths = new SparseArray<>();

  static {
    fileExtensions.put(0, ".dx");
    fileExtensions.put(1, ".wt");

    // Keys are MediaType numbers; VIDEO has no entry in either table.
    postPaths.put(MediaType.IMAGE.number(), "/user_upl.php");
    postPaths.put(MediaType.SMILE.number(), "/user_sml.php");
    postPaths.put(MediaType.AUDIO.number(), "/user_snd.php");

    uploadPaths.put(MediaType.IMAGE.number(), "/upl");
    uploadPaths.put(MediaType.SMILE.number(), "/sml");
    uploadPaths.put(MediaType.AUDIO.number(), "/snd");
  }

  /**
   * 构建上传内容
   * @param filePath 文件path
   * @param type 文件类型
   * @return 返回downloadUrl，fileName (screenshot)
   */
  public static Pair<String, String> buildUploadUrl(String filePath, MediaType type) {
    MLog.debug("jdoe","filePath = "+filePath);
    // Takes the text between the first '-' and the last '.' of the whole path, so a '-' in a
    // directory name shifts the start.
    String hash = extractHash(filePath);
    if (hash == null) {
      return new Pair<>("", "");
    }
    char c3 = hash.charAt(31);
    // Last hash character picks the host: 'a' is 10, 10 % 8 = 2, giving imscreenshot3.
    int index2 = hostIndexOf(c3);
    String host = hostNames2[index2];

    String fileName = buildFileName(filePath, hash);

    String url = String.format("http://%c.dx%s/%s_%c%c/%c%c/%c%c/%s",
        hash.charAt(30),
        host.replace("cdnstatic", "cdnmirror"),
        hostNames[type.number()],
        hash.charAt(28), hash.charAt(29),
        hash.charAt(26), hash.charAt(27),
        hash.charAt(24), hash.charAt(25),
        fileName);
    return new Pair<>(url, fileName);
  }

  /**
   * 获取上传地址
   * @param type mediaType
   * @return postUrl
   */
  public static String getPostUrl(MediaType type) {
    return "https://imss.media.example" + postPaths.get(type.number());
  }

  private static int hostIndexOf(char hex) {
    return StringUtils.safeParseInt(String.valueOf(hex), 16) % hostNames2.length;
  }

  private static String buildFileName(String path, String hash) {
    // File size in bytes, '-', the hash, then BasicFileUtils.getFileExt of the path; a missing
    // file gives length 0.
    return new File(path).length() + "-" + hash + BasicFileUtils.getFileExt(path);
  }

  private static String extractHash(String filename) {
    return filename.substring(filename.indexOf("-") + 1, filename.lastIndexOf("."));
  }

  public static String buildFileKey(long receiverId, String path) {
    return receiverId + "-" + FileMd5Util.md5OfPath(path);
  }

  public enum MediaType {
    IMAGE(0), SMILE(1), AUDIO(2), VIDEO(3);
    private int number;

    MediaType(int number) {
      this.number = number;
    }

    public int number() {
      return number;
    }
  }
}
