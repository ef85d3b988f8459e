/*
 * Answers version queries for the device and its apps: fixed protocol and software strings,
 * firmware version and serial number read from system properties, and installed or archived
 * package versions through the package manager. The one-argument lookup uses the stored Context
 * and swallows errors; the overload and apkInfo work on a caller-supplied Context.
 */
package zenritor.aisoho.cloudcomputer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemProperties;
import android.util.Log;

public class InfoManager {

    private Context mContext;
    private static final String TAG = "InfoManager";
    public InfoManager(Context context) {
        mContext = context;
    }

    public String getProtocolVersion() {
        return "V1.0";
    }

    public String getSoftwareVersion() {
        return "V1.1";
    }

    public String getFirmwareVersion() {
        // An unset property comes back as an empty string, never null.
        return SystemProperties.get("ro.product.version");
    }

    public String getSn() {
        return SystemProperties.get("ro.serialno");
    }

    public String getVersionName(String packageName) {
        // This default survives when the lookup throws, so a missing package yields "V0.0";
        // versionName "1.4" yields "V1.4".
        String versionName = "0.0";
        try {
            versionName = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            Log.e(TAG, "获取 " + packageName + " 的版本号失败！");
            e.printStackTrace();
        }

        return "V" + versionName;
    }

    //-----------call this function to get version name-----------
    //---context---context to call
    //---packagename---packagename
    //return---versionname
    public String getVersionName(Context context, String packageName)throws Exception {
        // Errors such as an unknown package reach the caller as exceptions, and the raw
        // versionName is returned without the "V" prefix.
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
        return packInfo.versionName;
    }

    //-----------call this function to log the package info of an apk file
    //input: absolute path of file, context---return: none.
    public void apkInfo(String absPath, Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(absPath, android.content.pm.PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo returns null for a file it cannot parse, and in that case the
        // method logs nothing.
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            // The archive is not installed, so both source paths must point at it for the label
            // lookup to load its resources.
            appInfo.sourceDir = absPath;
            appInfo.publicSourceDir = absPath;
            String appName = pm.getApplicationLabel(appInfo).toString();
            String packageName = appInfo.packageName;  //得到安装包名称
            String version = pkgInfo.versionName;    //得到版本信息
            pm.getApplicationIcon(appInfo); //得到图标信息
            appInfo.loadIcon(pm);
            String pkgInfoStr = String.format("PackageName:%s, Vesion: %s, AppName: %s", packageName, version,appName);
            Log.i(TAG, String.format("PkgInfo: %s", pkgInfoStr));
        }


    }
}
