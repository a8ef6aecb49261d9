/*
 * Builds fixed external-storage paths: a StudentTask folder and, under it, a TaskPostMsg path that
 * ends with a separator so file names can be appended directly.
 */
package com.garterix.studentgroup.utilis.file;

import android.os.Environment;

import java.io.File;

public class FileUnit {
    public static String FirstFolder = "StudentTask";
    public static String SecondFolder = "TaskPostMsg";
    /**
     * Computed once when the class loads, so reassigning FirstFolder or SecondFolder afterwards
     * leaves these paths unchanged.
     */
    public static final String Folder_NAME =Environment.getExternalStorageDirectory() + File.separator + FirstFolder; //文件目录
    public static final String Second_PATH = Folder_NAME+File.separator+SecondFolder+File.separator;
    public static final String FILE_NAME = Second_PATH;  //文件保存路径
}
