// Stand-in for the messenger client's BuildVars (outside code): build constants.
package org.telegram.messenger;

public class BuildVars {
    public static boolean DEBUG_VERSION = false;
    public static boolean LOGS_ENABLED = false;
    public static int BUILD_VERSION = 385;
    public static String BUILD_VERSION_STRING = "13.0.3";
}
