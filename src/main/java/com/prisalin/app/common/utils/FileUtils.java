/*
 * Helpers for files on the device: copying, writing streams and bytes, and reading or writing
 * key/value files in java.util.Properties format. Directory helpers choose a base folder: the
 * app's external cache if it exists, else a fixed folder under external storage when it is
 * mounted, else the internal cache. They create the named subfolder and return its path with a
 * trailing separator, or null if it cannot be made. Most methods catch exceptions, log them with
 * LogUtils and return false or null rather than throwing. Every stream opened here is closed in a
 * finally block through IOUtils.close.
 */
package com.prisalin.app.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.prisalin.app.common.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 文件操作类
 */
public class FileUtils {
    /**
     * 修改文件权限, 比如: 600, 700, 755, 775, 777 .....
     */
    public static void chmod(String filePath, String permissionCode) {
        try {
            // The command is only started, not waited on, so the new mode may not be set yet when
            // this returns; a failure inside the shell is not reported.
            String command = "chmod " + permissionCode + " " + filePath;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 拷贝文件
     *
     * @param srcFileName          源文件
     * @param destFileName         目标文件
     * @param overlayIfTargetExist 拷贝成功后是否删除源文件
     * @return true if file has been effectively copied, false otherwise
     */
    public static boolean copy(String srcFileName, String destFileName, boolean overlayIfTargetExist) {
        File srcFile = new File(srcFileName);
        // 源文件不存在
        if (!srcFile.exists()) {
            return false;
        }

        File destFile = new File(destFileName);

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(destFile);

            int readLen = 0;
            // The file is copied in 1 KiB chunks and the output is flushed after each chunk.
            byte[] buf = new byte[1024];
            while ((readLen = fis.read(buf)) != -1) {
                fos.write(buf, 0, readLen);
                fos.flush();
            }

        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }
        // Despite its name, this flag deletes the source once the copy is done, which makes the
        // call a move; the result of the delete is ignored.
        if (overlayIfTargetExist) {
            srcFile.delete();
        }
        return true;
    }


    /**
     * 拷贝文件
     * Return true if succeed, return false if failed.
     */
    public static boolean copyFile(String srcFilePath, String destFilePath, boolean overlayIfTargetExist) {
        return copyFile(new File(srcFilePath), new File(destFilePath), overlayIfTargetExist);
    }

    /**
     * 创建文件夹
     *
     * @param dir 文件路径
     * @return true 创建成功; false 创建失败.
     */
    public static boolean createDirs(String dir) {
        File dirFile = new File(dir);
        // A path that exists as a regular file fails this test, and mkdirs then returns false for
        // it.
        if (!(dirFile.exists() && dirFile.isDirectory())) {
            return dirFile.mkdirs();
        }
        return true;
    }

    /**
     * 获取缓存路径
     */
    public static String getCacheDir() {
        return getCacheDownloadDir("cache");
    }

    /**
     * 获取缓存下载路径
     */
    public static String getCacheDownloadDir() {
        // The folder is built under the internal cache from getCachePath, not through
        // getCacheDownloadDir(String), so it can differ from getDownloadDir.
        String path = getCachePath() + "download" + File.separator;
        if (createDirs(path)) {
            return path;
        }
        return null;
    }

    /**
     * 获取缓存路径
     */
    public static String getCachePath() {
        File dir = UIUtils.getContext().getCacheDir();
        if (dir == null) return null;
        // The trailing "/" lets callers append a name directly.
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 获取下载路径
     */
    public static String getDownloadDir() {
        return getCacheDownloadDir("download");
    }

    /**
     * 获取外部存储目录
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                +  File.separator + "yd_member" + File.separator;
    }

    /**
     * 根据文件绝对路径获取文件名
     */
    public static String getFileName(String filePath) {
        // Returns the text after the last '/', e.g. "/a/b.txt" gives "b.txt"; a path with no slash
        // comes back unchanged, and one ending in '/' gives "".
        int dot = filePath.lastIndexOf('/');

        if ((dot > -1) && (dot < (filePath.length()))) {
            return filePath.substring(dot + 1, filePath.length());
        }
        return filePath;
    }

    /**
     * 获取图标路径
     */
    public static String getIconDir() {
        return getCacheDownloadDir("icon");
    }

    /**
     * 获取文件Uri
     */
    public static Uri getUriFromPath(Context context, String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, Config.fileProviderAuthority, new File(path));
        } else {
            return Uri.fromFile((new File(path)));
        }
    }

    /**
     * 检查外部存储是否挂载
     */
    public static boolean isSDCardAvailable() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            return true;
        }
        return false;
    }

    /**
     * 测试文件是否可以写入
     */
    public static boolean isWriteable(String filePath) {
        boolean canWrite = false;
        try {
            if (StringUtils.isEmpty(filePath)) return false;
            File f = new File(filePath);
            // A file that does not exist counts as not writable; this method never creates it.
            if (f.exists()) canWrite = f.canWrite();
        } catch (Exception e) {
            LogUtils.e(e);
            canWrite = false;
        }
        return canWrite;
    }

    /**
     * 从文件读取map
     */
    public static Map<String, String> readMap(String filePath, String comments) {
        // The comments argument is not read here; an empty file is created if missing, so a new
        // path yields an empty map, and any exception yields null.
        if (StringUtils.isEmpty(filePath)) return null;

        Map<String, String> map = null;
        File f = new File(filePath);
        FileInputStream fis = null;
        try {
            if (!f.exists() || !f.isFile()) f.createNewFile();
            fis = new FileInputStream(f);
            Properties ps = new Properties();
            ps.load(fis);
            map = new HashMap<String, String>((Map) ps);
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(fis);
        }
        return map;
    }

    /**
     * 通过key从文件读取配置项
     */
    public static String readProperties(String filePath, String key, String defaultValue) {
        // Returns null for an empty key or path and also on an IOException; otherwise it returns
        // the stored value, or defaultValue if the key is absent.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(filePath)) return null;

        String value = null;
        File f = new File(filePath);
        FileInputStream fis = null;
        try {
            if (!f.exists() || !f.isFile()) f.createNewFile();
            fis = new FileInputStream(f);
            Properties ps = new Properties();
            ps.load(fis);
            value = ps.getProperty(key, defaultValue);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(fis);
        }
        return value;
    }

    /**
     * 把输入流中的数据写到指定路径的文件中.
     *
     * @param is        文件输入流.
     * @param destFile  文件写入的全路径.
     * @param overWrite true - 覆盖已存在的文件; false -不覆盖.
     * @return true - succeed, false - fail
     */
    public static boolean writeFile(InputStream is, String destFile, boolean overWrite) {
        File file = new File(destFile);
        FileOutputStream fos = null;

        boolean done = false;
        try {

            // If overWrite is false and the file exists, nothing is written and false is returned.
            if (overWrite && file.exists()) {
                file.delete();
            }

            if (!file.exists() && is != null) {
                // Missing parent folders are created before writing.
                new File(file.getParent()).mkdirs();

                byte[] buffer = new byte[1024];
                int len = 0;
                fos = new FileOutputStream(file);
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }

                done = true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(fos);
            // The caller's stream is always closed here, even when nothing was written.
            IOUtils.close(is);
        }

        return done;
    }

    /**
     * 保存map到文件
     */
    public static void writeMap(String filePath, Map<String, String> map, boolean needAppend, String comments) {
        if (map == null || map.size() == 0 || StringUtils.isEmpty(filePath)) return;

        File f = new File(filePath);
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            if (!f.exists() || !f.isFile()) f.createNewFile();
            Properties ps = new Properties();
            // Without needAppend, the file is rewritten to hold only the given map; with it,
            // existing keys are kept and entries from map replace keys of the same name.
            if (needAppend) {
                fis = new FileInputStream(f);
                ps.load(fis);
            }
            ps.putAll(map);
            // Opening the output stream truncates the file, so the old contents must be loaded
            // before this line.
            fos = new FileOutputStream(f);
            ps.store(fos, comments);
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }
    }

    /**
     * 保存配置项到文件
     */
    public static void writeProperties(String filePath, String key, String value, String comments) {
        // Other keys in the file are kept because the whole file is loaded, one key is changed,
        // and the whole file is stored again.
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(filePath)) return;
        File f = new File(filePath);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (!f.exists() || !f.isFile()) f.createNewFile();
            fis = new FileInputStream(f);
            Properties ps = new Properties();
            ps.load(fis);
            // A null value makes setProperty throw; the output stream is not yet open, so the file
            // stays as it was and the error is only logged.
            ps.setProperty(key, value);
            fos = new FileOutputStream(f);
            ps.store(fos, comments);
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
        }
    }

    /**
     * 拷贝文件
     *
     * @param sourceFile           源文件
     * @param targetFile           目标文件
     * @param overlayIfTargetExist 拷贝成功后是否删除源文件
     * @return true if file has been effectively copied, false otherwise
     */
    public static boolean copyFile(File sourceFile, File targetFile, boolean overlayIfTargetExist) {
        if (!sourceFile.exists() || !sourceFile.isFile()) {
            return false;
        }

        InputStream is = null;
        FileOutputStream os = null;
        boolean result = false;
        try {
            is = new FileInputStream(sourceFile);
            os = new FileOutputStream(targetFile);
            byte[] temp = new byte[1024];
            int len = 0;
            while ((len = is.read(temp)) > 0) {
                os.write(temp, 0, len);
                os.flush();
            }
            // As in copy, this flag deletes the source; here the delete happens before the streams
            // are closed.
            if (overlayIfTargetExist) {
                sourceFile.delete();
            }
            result = true;
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(os);
            IOUtils.close(is);
        }
        return result;
    }

    /**
     * 获取缓存下载路径
     *
     * @param prefix 缓存下载子目录
     */
    public static String getCacheDownloadDir(String prefix) {
        StringBuilder sb = new StringBuilder();
        File externalCacheDir = UIUtils.getContext().getExternalCacheDir();
        // Storage is chosen in this order: the external app cache if it exists, else the fixed
        // folder under external storage if mounted, else the internal cache; e.g. prefix "icon"
        // yields "<base>/icon/".
        if (externalCacheDir != null && externalCacheDir.exists()) {
            sb.append(externalCacheDir.getAbsolutePath());
        } else {
            if (isSDCardAvailable()) {
                sb.append(getExternalStoragePath());
            } else {
                sb.append(getCachePath());
            }
        }
        sb.append(File.separator).append(prefix)
                .append(File.separator);

        String path = sb.toString();
        if (createDirs(path)) {
            return path;
        }
        return null;
    }

    /**
     * 写入文件
     */
    public static boolean writeFile(byte[] content, String filePath, boolean needAppend) {
        File f = new File(filePath);
        RandomAccessFile raf = null;
        boolean done = false;
        try {
            // When not appending, an existing file is deleted and recreated empty, so the seek
            // below lands at 0 and the content replaces the old data.
            if (f.exists()) {
                if (!needAppend) {
                    f.delete();
                    f.createNewFile();
                }
            } else {
                f.createNewFile();
            }
            if (f.canWrite()) {
                raf = new RandomAccessFile(f, "rw");
                // Seeking to the end makes every write an append; for a recreated file the length
                // is 0.
                raf.seek(raf.length());
                raf.write(content);
                done = true;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            IOUtils.close(raf);
        }
        return done;
    }

    /**
     * 写入文件
     */
    public static boolean writeFile(String content, String filePath, boolean needAppend) {
        // The bytes come from the platform's default charset.
        return writeFile(content.getBytes(), filePath, needAppend);
    }
}
