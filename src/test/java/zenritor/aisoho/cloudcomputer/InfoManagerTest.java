/*
 * Installs one fake package under Robolectric, then checks what InfoManager returns: fixed
 * protocol and software versions, and firmware and serial read from system properties. It also
 * checks version names, prefixed with V and falling back to V0.0 in one overload, bare and
 * throwing in the other. The last test covers the log line apkInfo writes for a package archive,
 * and that it writes nothing for another file.
 */
package zenritor.aisoho.cloudcomputer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

/** Each test runs the zenritor class and its copy in com.android.hky. */
@RunWith(RobolectricTestRunner.class)
public class InfoManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final InfoManager info = new InfoManager(context);
    private final com.android.hky.InfoManager hky = new com.android.hky.InfoManager(context);

    @Before
    public void installPackage() {
        // This runs before every test, so each one sees com.example.tv at version 2.3 and nothing
        // named com.example.missing.
        shadowOf(context.getPackageManager()).installPackage(packageInfo("com.example.tv", "2.3"));
    }

    @Test
    public void versionsOfTheLibrary() {
        assertEquals("V1.0", info.getProtocolVersion());
        assertEquals("V1.1", info.getSoftwareVersion());
        assertEquals("V1.0", hky.getProtocolVersion());
        assertEquals("V1.1", hky.getSoftwareVersion());
    }

    @Test
    public void firmwareVersionAndSerialComeFromSystemProperties() {
        // The two values differ, so a class that mixed up firmware and serial would fail.
        ShadowSystemProperties.override("ro.product.version", "FW-7.1");
        ShadowSystemProperties.override("ro.serialno", "SN0042");
        assertEquals("FW-7.1", info.getFirmwareVersion());
        assertEquals("SN0042", info.getSn());
        assertEquals("FW-7.1", hky.getFirmwareVersion());
        assertEquals("SN0042", hky.getSn());
    }

    @Test
    public void versionNameIsPrefixedAndFallsBackForAMissingPackage() {
        // Trace: the installed versionName 2.3 comes back as V2.3, while a package that cannot be
        // found gives V0.0 rather than an exception.
        assertEquals("V2.3", info.getVersionName("com.example.tv"));
        assertEquals("V2.3", hky.getVersionName("com.example.tv"));
        assertEquals("V0.0", info.getVersionName("com.example.missing"));
        assertEquals("V0.0", hky.getVersionName("com.example.missing"));
        // Each failed lookup, one per class, must log exactly one InfoManager line naming the
        // missing package.
        assertEquals(2, errorsLogged().size());
    }

    @Test
    public void versionNameOnAContextIsBareAndThrowsForAMissingPackage() throws Exception {
        // The Context overload returns versionName without the prefix and lets
        // NameNotFoundException escape instead of falling back.
        assertEquals("2.3", info.getVersionName(context, "com.example.tv"));
        assertEquals("2.3", hky.getVersionName(context, "com.example.tv"));
        assertThrows(NameNotFoundException.class, () -> info.getVersionName(context, "com.example.missing"));
        assertThrows(NameNotFoundException.class, () -> hky.getVersionName(context, "com.example.missing"));
    }

    @Test
    public void apkInfoLogsAnArchiveAndNothingForAnotherFile() {
        PackageInfo archive = packageInfo("com.example.player", "4.5");
        archive.applicationInfo.nonLocalizedLabel = "Player";
        // The archive is registered at this one path only, so the .txt path has no archive info
        // behind it.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo("/sdcard/player.apk", archive);
        info.apkInfo("/sdcard/player.apk", context);
        // This call must log nothing: only the two calls on the .apk path may add lines, and they
        // must be identical.
        hky.apkInfo("/sdcard/notes.txt", context);
        hky.apkInfo("/sdcard/player.apk", context);
        String line = "PkgInfo: PackageName:com.example.player, Vesion: 4.5, AppName: Player";
        List<String> logged = ShadowLog.getLogsForTag("InfoManager").stream()
                .map(item -> item.msg).collect(Collectors.toList());
        assertEquals(List.of(line, line), logged);
    }

    /**
     * Counts only InfoManager lines that mention com.example.missing, so any other lines the class
     * logs do not change the count.
     */
    private List<ShadowLog.LogItem> errorsLogged() {
        return ShadowLog.getLogsForTag("InfoManager").stream()
                .filter(item -> item.msg.contains("com.example.missing"))
                .collect(Collectors.toList());
    }

    /**
     * Gives each PackageInfo an ApplicationInfo with the same package name; the apkInfo test then
     * sets its label there, which the log shows as AppName.
     */
    private static PackageInfo packageInfo(String packageName, String versionName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = versionName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        return packageInfo;
    }
}
