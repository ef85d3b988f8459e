/*
 * Drives five board GPIO lines through the Linux sysfs GPIO files, running each shell command in a
 * fresh root shell. The zysj methods map ids 1 to 5 onto kernel numbers and delegate to the raw
 * helpers. Each helper first exports the line when isGpioOccupied reports it absent from the
 * kernel debug table, then touches its direction or value file.
 */
package com.android.hky;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Power {
    private static final String TAG = "Power";

    /**
     * Kernel GPIO numbers for ids 1 to 5 in order; for example, id 3 means gpio 54.
     */
    public static final int gpio1 = 49 ;
    public static final int gpio2 = 52 ;
    public static final int gpio3 = 54 ;
    public static final int gpio4 = 155 ;
    public static final int gpio5 = 157 ;

    public static int get_zysj_gpio_value(int id_gpio)
    {
        // Stays -1 for any id outside 1 to 5, and then no command runs.
        int gpio_value = -1;
        switch(id_gpio)
        {
            case 1:
                gpio_value = gpioReadValue(gpio1);
                break;
            case 2:
                gpio_value = gpioReadValue(gpio2);
                break;
            case 3:
                gpio_value = gpioReadValue(gpio3);
                break;
            case 4:
                gpio_value = gpioReadValue(gpio4);
                break;
            case 5:
                gpio_value = gpioReadValue(gpio5);
                break;
            default:
                break;
        }

        return gpio_value;
    }

    /**
     * A direction of 0 selects output and any other value selects input; unknown ids do nothing,
     * and 0 is returned in every case.
     */
    public static int set_zysj_gpio_Control(int id_gpio, int direction)
    {
        switch(id_gpio)
        {
            case 1:
                setGpioControl(gpio1, direction);
                break;
            case 2:
                setGpioControl(gpio2, direction);
                break;
            case 3:
                setGpioControl(gpio3, direction);
                break;
            case 4:
                setGpioControl(gpio4, direction);
                break;
            case 5:
                setGpioControl(gpio5, direction);
                break;
            default:
                break;
        }

        return 0;
    }

    public static int set_zysj_gpio_value(int id_gpio, int value)
    {
        // Only ids 3, 4 and 5 can be driven; ids 1 and 2 fall to default and are left untouched
        // while 0 is still returned.
        switch(id_gpio)
        {
            case 3:
                setGpioValue(gpio3, value);
                break;
            case 4:
                setGpioValue(gpio4, value);
                break;
            case 5:
                setGpioValue(gpio5, value);
                break;

            default:
                break;
        }

        return 0;
    }

    public static int gpioReadValue(int gpioId)
    {
        String strvalue="";
        String exportCmd = "";
        // For gpioId 49 this reads /sys/class/gpio/gpio49/value, which holds 0 or 1.
        String cmd = "cat  /sys/class/gpio/gpio" + gpioId + "/value";
        if(isGpioOccupied(gpioId))
        {
            exportCmd = "echo " + gpioId + " > /sys/class/gpio/export";
            execRootCmd(exportCmd);
        }
        strvalue = execRootCmd(cmd);
        // Output lines are joined without separators, so "1\n" becomes "1"; empty output, as when
        // su fails, makes parseInt throw NumberFormatException.
        return Integer.parseInt(strvalue);
    }

    public static void setGpioControl(int gpioId,int direction)
    {
        String exportCmd = "";
        String directionCmd = ""; //控制输入输出
        if(isGpioOccupied(gpioId))
        {
            exportCmd = "echo " + gpioId + " > /sys/class/gpio/export";
            execRootCmd(exportCmd);
        }
        if(direction == 0)
        {
            directionCmd = "echo out >  /sys/class/gpio/gpio" + gpioId + "/direction";
        }
        else
        {
            directionCmd = "echo in >  /sys/class/gpio/gpio" + gpioId + "/direction";
        }
        execRootCmd(directionCmd);
    }

    public static void setGpioValue(int gpioId,int value)
    {
        String exportCmd = "";
        String directionCmd = ""; //控制输入输出
        String valueCmd = ""; //控制电平
        if(isGpioOccupied(gpioId))
        {
            exportCmd = "echo " + gpioId + " > /sys/class/gpio/export";
            execRootCmd(exportCmd);
        }

        // The direction is set to out on every write, so a line set to input by setGpioControl
        // becomes an output here.
        directionCmd = "echo out >  /sys/class/gpio/gpio" + gpioId + "/direction";
        execRootCmd(directionCmd);
        valueCmd = "echo " + value + " > /sys/class/gpio/gpio" + gpioId + "/value";
        execRootCmd(valueCmd);
    }

    // Returns true when the gpio is not yet listed in the kernel debug table and still needs exporting.
    public static boolean isGpioOccupied(int gpioId)
    {
        String strCmd = "cat /sys/kernel/debug/gpio | grep gpio-" + gpioId;
        String strRes = execRootCmd(strCmd);
        // A non-empty grep result means the kernel already lists the line, so no export is needed.
        if(strRes != null && strRes.length() > 0)
        {
            return false;
        }

        return true;
    }


    public static String execRootCmd(String cmd)
    {
        String result = "";
        DataOutputStream dos = null;
        DataInputStream dis = null;
        Process p = null;

        try
        {
            p = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(p.getOutputStream());
            dis = new DataInputStream(p.getInputStream());

            // Writing exit after the command makes the shell end once the command finishes, so the
            // read loop below reaches end of stream.
            dos.writeBytes(cmd + "\n");
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();

            String line = null;
            // Stdout is drained before waitFor so a full pipe cannot stall the child; stderr is
            // never read.
            while ((line = dis.readLine()) != null) {
                result += line;
            }
            p.waitFor();
        }
        catch (Exception e)
        {
            // Any failure, including a missing su binary, is only printed; the caller receives
            // whatever output was read so far, possibly "".
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (dos != null) dos.close();
                if (dis != null) dis.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (p != null) p.destroy();
        }
        return result;
    }
}
