/*
 * Checks the NetworkInformation plugin through Example.execute against Robolectric's shadowed
 * Wi-Fi and telephony services. One test fakes a connection and two scan results, then compares
 * the exact JSON reply. The other confirms that an unknown action is refused. JUnit builds a new
 * instance for each test, so each test gets its own callback.
 */
package com.weldavex;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.*;

import java.net.InetAddress;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkInformationTest {
    final CallbackContext callback = new CallbackContext();

    /**
     * The SSID is always n plus the BSSID and the frequency is fixed at 2412, so only BSSID and
     * level vary between entries; scan("aa", -70) gives SSID naa.
     */
    static ScanResult scan(String bssid, int level) {
        ScanResult result = new ScanResult();
        result.SSID = "n" + bssid;
        result.BSSID = bssid;
        result.level = level;
        result.frequency = 2412;
        return result;
    }

    @Test
    public void getInfo() {
        WifiManager wifi = getApplication().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // BSSID bb matches the second scan entry. That is why only that entry is marked Connected
        // in the expected JSON and carries link speed 54 and the IP address.
        shadowOf(info).setBSSID("bb");
        shadowOf(info).setLinkSpeed(54);
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(getApplication().getSystemService(android.telephony.TelephonyManager.class)).setNetworkOperatorName("op");
        shadowOf(wifi).setScanResults(List.of(scan("aa", -70), scan("bb", -40)));

        assertTrue(Example.execute("GetInfo", callback));
        // Single quotes are swapped for double quotes so the expected JSON needs no escaping. The
        // match is on the exact string, so key order and LinkSpeed 0 on the unconnected entry both
        // count. The MAC address is never set, so it is whatever the shadowed WifiInfo reports by
        // default.
        assertEquals(("{'WifiEnabled':true,'AvailableNetworks':["
            + "{'SSID':'naa','BSSID':'aa','SignalStrength':-70,'Frequency':2412,'Connected':false,'LinkSpeed':0},"
            + "{'SSID':'nbb','BSSID':'bb','SignalStrength':-40,'Frequency':2412,'Connected':true,"
            + "'MacAddress':'02:00:00:00:00:00','LinkSpeed':54,'IPAddress':'127.0.0.1'}],'NetworkOperator':'op'}").replace('\'', '"'),
            callback.message);
    }

    @Test
    public void unknownActionFails() {
        // The plugin does not handle Scan, so it returns false and reports the error through the
        // callback.
        assertFalse(Example.execute("Scan", callback));
        assertFalse(callback.succeeded);
        assertEquals("No method specified", callback.message);
    }
}
