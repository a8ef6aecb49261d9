/*
 * Creates the two-level folder tree whose paths FileUnit defines.
 */
package com.garterix.studentgroup.utilis.file;

import java.io.File;

public class FolderCreate {
    public static void main() {
        File myFolderFirst = new File(FileUnit.Folder_NAME);
        // The subfolder is only checked and created when the top folder was missing, so an
        // existing top folder without its subfolder stays that way.
        if(!myFolderFirst.exists()){//目录不存在时创建目录及其子目录
            myFolderFirst.mkdirs();
            File myFolderSecond = new File(FileUnit.Second_PATH);
            if (!myFolderSecond.exists()){
                myFolderSecond.mkdir();
            }

        }

    }
}
