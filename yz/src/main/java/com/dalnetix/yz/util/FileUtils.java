/*
 * Copies a download stream into a file in 8 KB chunks on the calling thread, posting the running
 * byte count to GuideActivity after each chunk. Parent folders are created first; streams are
 * closed and the progress display dismissed in finally, so that happens whether writing succeeds
 * or fails.
 */
package com.dalnetix.yz.util;

import com.dalnetix.yz.activity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * 把下载流写入文件，并在下载页的进度条上显示已写入的字节数；失败时返回 null
     */
    public static File saveFileWithProgress(InputStream in, String path, final GuideActivity context) {
        if (in == null || path == null) {
            return null;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            int total = 0;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                total += len;
                // A final copy is needed for the lambda; the value is total bytes written so far,
                // not a percentage.
                final int progress = total;
                context.runOnUiThread(() -> context.setProgressValue(progress));
            }
            out.flush();
            return file;
        } catch (IOException e) {
            LogUtil.e("saveFile " + e);
            return null;
        } finally {
            context.runOnUiThread(context::setProgressDismiss);
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LogUtil.e("close " + e);
            }
        }
    }
}
