/*
 * Tests of the camera tab. With the permission granted, two fake cameras are registered on the
 * shadow CameraManager and the test waits for one button per camera. It then pauses and resumes
 * the activity and checks each button's summary and the selected camera's details, before and
 * after choosing the second camera. Without the permission, the page shows only a notice, CAMERA
 * is requested, and the tip hides once dismissed.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.MainScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    /** The internal format of JPEG streams that StreamConfigurationMap keeps. */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;
    @Rule
    public final MainScreen main = new MainScreen();
    /**
     * Robolectric gives each test a fresh application, so permissions and cameras set here do not
     * carry over to the other test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsEachCameraAndTheSelectedOnesDetails() throws InterruptedException {
        // The permission is granted before show so the page takes the camera path; the second test
        // skips this step.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = app.getSystemService(CameraManager.class);
        // 4032 x 3024 = 12,192,768 pixels, shown as "12.2 MP" at 4:3. 3264 x 1836 = 5,992,704
        // pixels, shown as "6.0 MP" at 16:9.
        shadowOf(manager).addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK,
                new Size(4032, 3024), 4.38f, new SizeF(5.64f, 4.23f)));
        shadowOf(manager).addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT,
                new Size(3264, 1836), 2.9f, new SizeF(3.2f, 2.4f)));

        View page = main.show("tab_camera");
        ViewGroup buttons = page.findViewById(R.id.cameraButtonGroup);
        // the cameras are read off the main thread, again on each return to the page
        for (int i = 0; i < 100 && buttons.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pausing and resuming makes the page read the cameras again. The sleep and idle let that
        // second read finish, and the count of exactly 2 then shows that the reread does not add
        // duplicate buttons.
        main.controller().pause().resume();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, buttons.getChildCount());
        assertEquals(List.of("Camera 0", "12.2 MP - Back", "4:3", "4.38 mm"), texts(buttons.getChildAt(0)));
        assertEquals(List.of("Camera 1", "6.0 MP - Front", "16:9", "2.9 mm"), texts(buttons.getChildAt(1)));
        // the first camera is selected at the start
        assertEquals(List.of(
                app.getString(R.string.resolution), "4032 x 3024",
                app.getString(R.string.megapixels), "12.2 MP - Back",
                app.getString(R.string.aspect_ratio), "4:3",
                app.getString(R.string.focal_length), "4.38 mm",
                app.getString(R.string.sensor_size), "5.64 x 4.23 mm",
                app.getString(R.string.flash), app.getString(R.string.yes)),
                texts(page.findViewById(R.id.recyclerview)));

        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> details = texts(page.findViewById(R.id.recyclerview));
        // Index 1 is the resolution value and index 9 is the sensor size value, the second item of
        // the fifth pair. The size is printed with two decimals: 3.2 becomes "3.20".
        assertEquals("3264 x 1836", details.get(1));
        assertEquals("3.20 x 2.40 mm", details.get(9));
        // Only the selected camera's checkbox is visible; the others are INVISIBLE, which keeps
        // their space in the layout.
        assertEquals(View.VISIBLE, buttons.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.INVISIBLE, buttons.getChildAt(0).findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void withoutTheCameraPermissionAsksForItAndSaysSo() {
        View page = main.show("tab_camera");

        assertEquals(List.of(app.getString(R.string.tab_camera), app.getString(R.string.camera_permission)),
                texts(page.findViewById(R.id.recyclerview)));
        // getLastRequestedPermission records the activity's latest permission request; CAMERA must
        // be its only entry.
        assertEquals(List.of(Manifest.permission.CAMERA),
                List.of(shadowOf(main.activity()).getLastRequestedPermission().requestedPermissions));
        // the tip goes once it is dismissed
        page.findViewById(R.id.got_it).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.tip_container).getVisibility());
    }

    /**
     * Builds characteristics on the shadow. The single size goes under format 0x21, so the stream
     * map reports it as the JPEG output size. The focal length array holds one value, and a flash
     * is set only when the lens faces back.
     */
    private static CameraCharacteristics camera(int facing, Size jpeg, float focalLength, SizeF sensor) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(HAL_PIXEL_FORMAT_BLOB, jpeg).build());
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {focalLength});
        shadow.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, sensor);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
        return characteristics;
    }

    /** The visible texts under a view, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Any visibility other than VISIBLE drops the view and its whole subtree, so both
        // INVISIBLE and GONE children are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the list follows the layout's order.
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
