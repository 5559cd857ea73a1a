/*
 * Drives the device tab under Robolectric: it fakes build fields, the Android ID, the IMEI, a
 * paired and a discovered Bluetooth device and an input device, runs the start-up name lookup,
 * opens the page through the MainScreen rule and reads back what the page shows. The text helper
 * flattens a card's visible TextViews into a list so that each card can be checked in order. The
 * second test grants nothing and turns Bluetooth off, then checks that the ID card offers a grant
 * row whose tap requests the phone-state permission.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;
import com.pritalia.peltatec.devinfo.task.InitDisplayTask;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowInputDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {
    /**
     * Each test opens its page through this rule and reaches the hosting activity through it.
     */
    @Rule
    public final MainScreen main = new MainScreen();
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        // The default EventBus lives for the whole run and keeps sticky events until they are
        // removed, so clearing them stops a result posted in an earlier test from reaching this
        // test's page.
        EventBus.getDefault().removeAllStickyEvents();
        app = RuntimeEnvironment.getApplication();
        // Both tests shadow this same adapter, so the state set on it is what the page reads.
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
    }

    @Test
    public void showsTheLookedUpNameIdsBluetoothAndInputDevices() throws InterruptedException {
        ShadowBuild.setDevice("beyond1");
        ShadowBuild.setModel("SM-G973F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setSerial("R58M123ABC");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Without these grants the ID and Bluetooth cards take their permission paths, as the
        // second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("356938035643809");
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        shadowOf(headset).setBondState(BluetoothDevice.BOND_BONDED);
        // The headset is marked bonded and is also put in the adapter's bonded set, which gives
        // the paired row its name, address and paired label.
        shadowOf(adapter).setBondedDevices(Collections.singleton(headset));
        shadowOf(app.getSystemService(InputManager.class))
                .addInputDevice(ShadowInputDevice.makeInputDeviceNamed("Keyboard"));

        // the start-up probe looks the name up in the library's device database
        Thread probe = new Thread(new InitDisplayTask());
        // Joining the thread makes the lookup finish before the page is built, and idling the main
        // looper then runs anything the lookup posted to the main thread.
        probe.start();
        probe.join();
        shadowOf(Looper.getMainLooper()).idle();

        View page = main.show("tab_device");
        // The speaker appears only after the page is open, so it reaches the card through the
        // page's ACTION_FOUND receiver and not through the bonded list.
        BluetoothDevice speaker = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(speaker).setName("Speaker");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, speaker)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60));
        // Robolectric queues the broadcast on the main looper, and idling delivers it.
        shadowOf(Looper.getMainLooper()).idle();

        // The display name comes from the lookup run above, not from any build field set here. The
        // description line joins the manufacturer and the model with a space.
        assertEquals("Galaxy S10", text(page.findViewById(R.id.device_name)).get(0));
        assertEquals("samsung SM-G973F", text(page.findViewById(R.id.device_name_desc)).get(0));
        // The logo is checked by the drawable resource it was made from, which is the one matched
        // to the manufacturer set above.
        assertEquals(R.drawable.ic_samsung,
                shadowOf(((android.widget.ImageView) page.findViewById(R.id.phone_logo)).getDrawable())
                        .getCreatedFromResId());
        assertTrue(text(page.findViewById(R.id.phone_container)).containsAll(
                List.of(app.getString(R.string.model), "SM-G973F", "samsung", "beyond1")));
        // The ID card lists label and value pairs in this fixed order: Android ID, then IMEI, then
        // serial.
        assertEquals(List.of(app.getString(R.string.android_id), "9774d56d682e549c",
                        app.getString(R.string.imei), "356938035643809",
                        app.getString(R.string.serial), "R58M123ABC"),
                text(page.findViewById(R.id.id_container)));
        List<String> bluetooth = text(page.findViewById(R.id.bluetooth_container));
        // Paired devices come before found ones. A paired row ends with the paired label, and a
        // found row ends with its RSSI: the short -60 from the broadcast, printed with dBm.
        assertEquals(List.of(app.getString(R.string.status), app.getString(R.string.on),
                "Headset", "00:11:22:33:44:55", app.getString(R.string.bluetooth_paired),
                "Speaker", "66:77:88:99:AA:BB", "-60 dBm"), bluetooth);
        // Opening the page starts a discovery scan.
        assertTrue(adapter.isDiscovering());
        assertTrue(text(page.findViewById(R.id.other_container)).contains("Keyboard"));
    }

    @Test
    public void withoutThePhonePermissionTheIdCardAsksForIt() {
        // Nothing is granted in this test, so READ_PHONE_STATE is missing.
        shadowOf(adapter).setEnabled(false);
        View page = main.show("tab_device");

        List<String> ids = text(page.findViewById(R.id.id_container));
        assertEquals(app.getString(R.string.global_grant_permission), ids.get(ids.size() - 1));
        // With Bluetooth off, the card shows only its status pair and lists no devices.
        assertEquals(List.of(app.getString(R.string.status), app.getString(R.string.off)),
                text(page.findViewById(R.id.bluetooth_container)));

        // the row's value takes the tap
        ViewGroup idContainer = page.findViewById(R.id.id_container);
        // The grant row is the card's last child, and its value view is that row's last child.
        ViewGroup permissionRow = (ViewGroup) idContainer.getChildAt(idContainer.getChildCount() - 1);
        permissionRow.getChildAt(permissionRow.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request goes through the hosting activity, so it is read from the activity's shadow
        // together with the request code the page uses.
        assertEquals(1001, shadowOf(main.activity()).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE),
                List.of(shadowOf(main.activity()).getLastRequestedPermission().requestedPermissions));
    }

    /** The visible texts under a view, in order, empty ones left out. */
    private static List<String> text(View view) {
        List<String> out = new ArrayList<>();
        // A view that is invisible or gone drops its whole subtree, so rows the page hides never
        // reach the list.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons and other TextView subclasses count as text too. Any other leaf view adds
        // nothing.
        if (view instanceof TextView) {
            String s = ((TextView) view).getText().toString();
            if (!s.isEmpty()) {
                out.add(s);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are walked in index order, so the list reads depth first, in the group's
            // child order.
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(text(group.getChildAt(i)));
            }
        }
        return out;
    }
}
