/*
 * Hosts SystemInfoFragment with a title and the host's system info text passed as arguments and
 * checks that the title and content views show them. It then clicks back and checks that the page
 * has left the view tree.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.utils.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoFragmentTest {

    @Test
    public void showsTheCpuInfoTextAndBackClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String cpuInfo = DeviceInfo.INSTANCE.systemInfo();
        SystemInfoFragment page = new SystemInfoFragment();
        Bundle args = new Bundle();
        args.putString("title", activity.getString(R.string.view_cpu_info));
        args.putString("content", cpuInfo);
        page.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        // Adding to the back stack gives the back click a transaction to pop; commit alone only
        // schedules the change, so executePendingTransactions runs it at once.
        fm.beginTransaction().replace(android.R.id.content, page).addToBackStack("view_system_info").commit();
        fm.executePendingTransactions();

        assertEquals(activity.getString(R.string.view_cpu_info), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // /proc/cpuinfo of the host: a "processor" line per core
        assertTrue(cpuInfo.contains("processor"));
        assertEquals(cpuInfo, ((TextView) activity.findViewById(R.id.content)).getText().toString());

        activity.findViewById(R.id.back).performClick();
        fm.executePendingTransactions();
        // A null lookup shows the page's views were removed, not just hidden.
        assertNull(activity.findViewById(R.id.content));
    }
}
