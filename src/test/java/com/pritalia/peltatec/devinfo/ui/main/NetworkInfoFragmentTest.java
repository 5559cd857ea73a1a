/*
 * Checks the network tab on a faked Wi-Fi connection. Before each test, connectWifi marks the
 * active network as Wi-Fi with internet and sets the Wi-Fi info, the DHCP gateway and one scan
 * result. The first test also serves a fixed JSON answer from a local HTTP server and points the
 * public IP lookup at it through the publicip.url system property. It then checks the header, the
 * Wi-Fi rows, the public IP details and the nearby network list. The second test leaves location
 * ungranted and checks that the rows needing it ask for it. stopServer undoes the property and the
 * server after each test.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainActivity;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.widget.DevSingleItem;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoFragmentTest {
    @Rule
    public final MainScreen main = new MainScreen();
    /**
     * Set only by the test that needs it, and null otherwise.
     */
    private HttpServer server;

    @Before
    public void connectWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the active network, so the page sees a Wi-Fi connection
        // with internet.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("ac:de:48:00:11:22");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setLinkSpeed(433);
        // COMPLETED is the state the status row shows as connected.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1
        shadowOf(wm).setDhcpInfo(dhcp);
        ScanResult near = new ScanResult();
        near.SSID = "Cafe";
        near.BSSID = "00:11:22:33:44:55";
        near.level = -70;
        near.frequency = 2437;
        near.capabilities = "[WPA2-PSK-CCMP][ESS]";
        // A single scan result, so the nearby list has one row.
        shadowOf(wm).setScanResults(Collections.singletonList(near));
    }

    @After
    public void stopServer() {
        // The property is global to the JVM, and clearing it keeps a later test from pointing at a
        // stopped server.
        System.clearProperty("publicip.url");
        if (server != null) {
            // Stops with no wait for exchanges in progress.
            server.stop(0);
        }
    }

    /**
     * Rows are DevSingleItem views tagged with the string resource of their title, looked up only
     * inside the given container.
     */
    private static String row(View root, int container, int tag) {
        return ((DevSingleItem) root.findViewById(container).findViewWithTag(tag)).getSecondaryText();
    }

    @Test
    public void showsTheWifiConnectionAndThePublicIpLookup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Port 0 takes any free port, which is read back below to build the URL. A backlog of 0
        // leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to /geoip gets the same 200 answer, sent with the body's exact length.
        server.createContext("/geoip", exchange -> {
            byte[] body = ("{\"ip\":\"203.0.113.7\",\"isp\":\"Example ISP\",\"country\":\"Iceland\","
                    + "\"organization\":\"Example Org\",\"timezone\":\"Atlantic/Reykjavik\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The page reads the lookup address from this property, so the click below reaches the
        // local server.
        System.setProperty("publicip.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/geoip");

        View root = main.show("tab_network");
        MainActivity activity = main.activity();

        assertEquals("HomeNet", ((TextView) root.findViewById(R.id.wifi_name)).getText().toString());
        assertEquals("192.168.1.23", ((TextView) root.findViewById(R.id.wifi_ip_tv)).getText().toString());
        // The strength text joins the RSSI in dBm with a percentage the page works out from it.
        assertEquals("-60 dBm, 88 %", ((TextView) root.findViewById(R.id.wifi_strength_tv)).getText().toString());
        assertEquals("HomeNet", row(root, R.id.wifi_root, R.string.network_ssid));
        assertEquals(activity.getString(R.string.network_connected), row(root, R.id.wifi_root, R.string.wifi_status));
        assertEquals("192.168.1.1", row(root, R.id.wifi_root, R.string.network_gateway));
        assertEquals("5180 MHz", row(root, R.id.wifi_root, R.string.frequency));
        // 5180 MHz is 5 GHz channel 36 under the 802.11 numbering: (5180 − 5000) / 5 = 36.
        assertEquals("36", row(root, R.id.wifi_root, R.string.network_channel));
        // The vendor row shows the first three bytes of the BSSID in upper case.
        assertEquals("AC:DE:48", row(root, R.id.wifi_root, R.string.vendor));

        root.findViewById(R.id.public_ip).performClick();
        TextView ip = null;
        // The lookup runs off the main thread, so this polls up to 100 rounds of 50 ms until its
        // result view appears in the activity's window.
        for (int i = 0; i < 100 && ip == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ip = activity.getWindow().getDecorView().findViewById(R.id.public_ip_address);
        }
        assertNotNull(ip);
        assertEquals("203.0.113.7", ip.getText().toString());
        // Each detail is formatted as a label and a value through the label_value string.
        assertEquals(activity.getString(R.string.label_value, activity.getString(R.string.organization), "Example Org"),
                ((TextView) activity.getWindow().getDecorView().findViewById(R.id.organization)).getText().toString());

        root.findViewById(R.id.near_wifi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.wifi_list);
        // One row for the one scan result.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutLocationPermissionTheSsidRowAsksForIt() {
        View root = main.show("tab_network");
        MainActivity activity = main.activity();
        String grant = activity.getString(R.string.global_grant_permission);
        // Without location, the SSID and vendor rows show the grant text in place of their values.
        assertEquals(grant, row(root, R.id.wifi_root, R.string.network_ssid));
        assertEquals(grant, row(root, R.id.wifi_root, R.string.vendor));

        // The row hands its click to its value
        DevSingleItem ssid = root.findViewById(R.id.wifi_root).findViewWithTag(R.string.network_ssid);
        // getChildAt(1) is that value view.
        ssid.getChildAt(1).performClick();
        // The request is read from the hosting activity's shadow.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
