package com.pritalia.peltatec.devinfo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.pritalia.peltatec.devinfo.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's database as MainApplication opens it: its table, the tabs seeded in order, and a stored reorder. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void firstRunSeedsEveryTabInOrderAndKeepsEdits() {
        MainApplication app = MainApplication.Companion.getInstance();
        AppDatabase db = app.getAppDatabase();

        // sqlite_master lists the schema, so exactly one row means the categories table exists.
        Cursor tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'categories'", null);
        assertEquals(1, tables.getCount());
        tables.close();

        List<Category> tabs = db.categoryDao().getAll();
        List<String> names = new ArrayList<>();
        for (Category tab : tabs) {
            names.add(tab.getName());
            assertTrue(tab.getShown());
            // PageAdapter labels each tab with the string resource of that name.
            assertNotEquals(0, app.getResources().getIdentifier(tab.getName(), "string", app.getPackageName()));
        }
        assertEquals(Arrays.asList("tab_dashboard", "tab_system", "tab_device", "tab_cpu", "tab_battery",
                "tab_network", "tab_display", "tab_memory", "tab_camera", "tab_thermal", "tab_location",
                "tab_apps"), names);

        // Moving the last tab first and hiding the second is what the tab dialogs store.
        Category apps = tabs.remove(tabs.size() - 1);
        tabs.add(0, apps);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setPosition(i);
        }
        // Index 1 now holds tab_dashboard, so that is the tab that gets hidden.
        tabs.get(1).setShown(false);
        db.categoryDao().update(tabs);

        List<Category> stored = db.categoryDao().getAll();
        assertEquals("tab_apps", stored.get(0).getName());
        assertEquals("tab_dashboard", stored.get(1).getName());
        // Only the hidden tab changes, and tab_system after it is still shown.
        assertTrue(!stored.get(1).getShown() && stored.get(2).getShown());
    }
}
