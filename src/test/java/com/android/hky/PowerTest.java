/*
 * Before each test, lays out a fake GPIO tree under the GPIO_SYSFS folder. The tests then check
 * how Power maps ids to pins: reading a pin's value, exporting a pin that the debug list lacks,
 * switching direction, and driving a value only for some ids.
 */
package com.android.hky;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;

/** The root shell and the GPIO sysfs are stubs/su over the folder that GPIO_SYSFS names. */
public class PowerTest {
    /**
     * Paths.get throws a NullPointerException when GPIO_SYSFS is unset, so every test needs the
     * variable.
     */
    private final Path sysfs = Paths.get(System.getenv("GPIO_SYSFS"));

    @Before
    public void layOutSysfs() throws IOException {
        Files.createDirectories(sysfs.resolve("kernel/debug"));
        // Only pins 52 and 155 are listed here, so reading id 4 (pin 155) leaves export empty,
        // while id 1 (pin 49) writes 49 to it.
        Files.writeString(sysfs.resolve("kernel/debug/gpio"), "gpio-52 (sysfs) in lo\ngpio-155 (sysfs) out hi\n");
        for (int pin : new int[] {49, 52, 54, 155, 157}) {
            Path dir = Files.createDirectories(sysfs.resolve("class/gpio/gpio" + pin));
            Files.writeString(dir.resolve("direction"), "in\n");
            // Every pin starts as an input reading 0 except 155, which reads 1, so the value read
            // shows which pin an id reached.
            Files.writeString(dir.resolve("value"), pin == 155 ? "1\n" : "0\n");
        }
        // An empty export file lets a test see exactly which pin number Power writes there.
        Files.writeString(sysfs.resolve("class/gpio/export"), "");
    }

    @Test
    public void readsThePinOfEachIdAndExportsAnUnlistedOne() throws IOException {
        assertEquals(1, Power.get_zysj_gpio_value(4));
        assertEquals("", read("class/gpio/export"));
        assertEquals(0, Power.get_zysj_gpio_value(1));
        assertEquals("49", read("class/gpio/export"));
        // Id 6 maps to no pin and gives -1 without touching the tree.
        assertEquals(-1, Power.get_zysj_gpio_value(6));
    }

    @Test
    public void controlMakesThePinAnOutputForZeroAndAnInputOtherwise() throws IOException {
        Power.set_zysj_gpio_Control(2, 0);
        assertEquals("out", read("class/gpio/gpio52/direction"));
        Power.set_zysj_gpio_Control(2, 1);
        assertEquals("in", read("class/gpio/gpio52/direction"));
    }

    @Test
    public void valueDrivesIdsThreeToFiveOnly() throws IOException {
        Power.set_zysj_gpio_value(5, 1);
        assertEquals("out", read("class/gpio/gpio157/direction"));
        assertEquals("1", read("class/gpio/gpio157/value"));
        // Id 1 lies outside three to five, so pin 49 must keep the input direction and the 0 laid
        // out before the test.
        Power.set_zysj_gpio_value(1, 1);
        assertEquals("in", read("class/gpio/gpio49/direction"));
        assertEquals("0", read("class/gpio/gpio49/value"));
    }

    private String read(String file) throws IOException {
        return Files.readString(sysfs.resolve(file)).trim();
    }
}
