/*
 * Deletes a named file from the download folder, returning false when the path is not an existing
 * file or deletion fails; the folder constant and name are joined by plain concatenation.
 */
package com.fenvolia.fenvolia.util;

import com.fenvolia.fenvolia.constant.Constants;

import java.io.File;

public class FileUtils {

    /** 删除下载目录里的文件 */
    public static boolean delFile(String fileName) {
        File file = new File(Constants.DOWNLOAD_FILE + fileName);
        return file.isFile() && file.delete();
    }
}
