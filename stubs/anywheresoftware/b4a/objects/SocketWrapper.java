// Stand-in for B4A's Network library (anywheresoftware.b4a.objects.SocketWrapper): only its server
// socket's address look-ups, read from java.net.NetworkInterface.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        /** Nothing here calls Listen, so no socket is opened. */
        public void Initialize(BA ba, int port, String eventName) {
        }

        /** The first IPv4 address of an interface that is up and not loopback, else 127.0.0.1. */
        public String GetMyIP() throws SocketException {
            return firstAddress(null);
        }

        /** As GetMyIP, from the Wi-Fi interface (wlan...) only. */
        public String GetMyWifiIP() throws SocketException {
            return firstAddress("wlan");
        }

        private static String firstAddress(String namePrefix) throws SocketException {
            java.util.Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all != null) {
                for (NetworkInterface ni : Collections.list(all)) {
                    if (!ni.isUp() || ni.isLoopback() || (namePrefix != null && !ni.getName().startsWith(namePrefix)))
                        continue;
                    for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                        if (a instanceof Inet4Address && !a.isLoopbackAddress())
                            return a.getHostAddress();
                    }
                }
            }
            return "127.0.0.1";
        }
    }
}
