/*
 * Static helpers that look up facts about installed packages or apk archives through the
 * PackageManager and ActivityManager of a given Context. The lookups by package name pass on
 * PackageManager.NameNotFoundException when that package is not installed. The apk helpers instead
 * resolve a path relative to external storage, read the archive without installing it, and return
 * null or 0 when it cannot be parsed. No state is kept between calls.
 */
package com.garterix.studentgroup.utilis;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {
    /**
     * 获取app进程名
     *
     * @param context
     * @return
     */
    public static String getAppProcessName(Context context) {
        // Matches this process id against the running processes list; if no entry matches, the
        // result is an empty string.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 获取app图标
     *
     * @param context
     * @param packName
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static Drawable getAppIcon(Context context, String packName) throws PackageManager.NameNotFoundException {
        Drawable drawable = context.getPackageManager().getApplicationIcon(packName);
        return drawable;
    }

    /**
     * 获取app名
     *
     * @param context
     * @param packName
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getAppName(Context context, String packName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for no extra data, because only the label is read from the ApplicationInfo.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packName, 0);
        String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
        return applicationName;
    }

    /**
     * 获取app版本名
     *
     * @param context
     * @param packName
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getAppVersionName(Context context, String packName) throws PackageManager.NameNotFoundException {
        String versionName = context.getPackageManager().getPackageInfo(packName, 0).versionName;
        return versionName;
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @param packName
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static int getAppVersionCode(Context context, String packName) throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(packName, 0).versionCode;
        return versionCode;
    }

    /**
     * 获取app权限
     *
     * @param context
     * @param packName
     * @return
     */
    public static String[] getAppPermission(Context context, String packName) throws PackageManager.NameNotFoundException {
        // GET_PERMISSIONS is needed to fill requestedPermissions; the array can be null when the
        // package requests no permissions.
        PackageInfo permInfo = context.getPackageManager().getPackageInfo(packName, PackageManager.GET_PERMISSIONS);
        String[] requestPerm = permInfo.requestedPermissions;
        return requestPerm;
    }

    /**
     * 获取app签名
     *
     * @param context
     * @param packName
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getAppSignature(Context context, String packName) throws PackageManager.NameNotFoundException {
        PackageInfo sigInfo = context.getPackageManager().getPackageInfo(packName, PackageManager.GET_SIGNATURES);
        // The GET_SIGNATURES flag fills the signatures array; only the first entry is turned into
        // its char string form.
        String signature = sigInfo.signatures[0].toCharsString();
        return signature;
    }

    /**
     * 获取所有应用包名
     *
     * @param context
     * @return
     */
    public static List<String> getAllApkPackageName(Context context) {
        List<String> packagName = new ArrayList<String>();
        List<String> appName = new ArrayList<String>();
        // An ACTION_MAIN plus CATEGORY_LAUNCHER query returns one ResolveInfo per launcher
        // activity, so a package with two launcher activities appears twice in the returned list.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (int i = 0; i < appList.size(); ++i) {
            ResolveInfo info = appList.get(i);
            String packName = info.activityInfo.packageName;
            String activityName = info.activityInfo.name;
            info.activityInfo.loadLabel(context.getPackageManager());
            packagName.add(packName);
        }
        return packagName;
    }

    /**
     * 获取apk包中的包名
     *
     * @param context
     * @param path
     * @return
     */
    public static String getPackageNameFromApk(Context context, String path) {
        Log.i("apk路径", path);
        // The path is taken as relative to the external storage root, so "Download/a.apk" becomes
        // that file under the root directory.
        path = new File(Environment.getExternalStorageDirectory(), path).getPath();
        PackageManager pm = context.getPackageManager();
        // Parses the archive file without installing it; null means the file could not be read as
        // a package.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            return null;
        }
        Log.i("游戏包名", info.packageName);
        return info.packageName;
    }

    /**
     * Uses the same path handling as getPackageNameFromApk but returns the archive's versionCode,
     * with 0 standing for an unreadable archive.
     */
    public static int getPackageNameFromApkVersion(Context context, String path) {
        Log.i("apk路径", path);
        path = new File(Environment.getExternalStorageDirectory(), path).getPath();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.versionCode;
        } else {
            return 0;
        }
    }

}
