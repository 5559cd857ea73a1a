package com.pritalia.peltatec.devinfo.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import entity.CleanConstraint;
import entity.FileDeletionHistory;

/**
 * The app's Room database (AppDatabase_Impl is written by hand, as Room would generate it).
 */
@Database(entities = {Category.class, CleanConstraint.class, FileDeletionHistory.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    // The file Room opens. A new name starts a new, empty database, which gets freshly seeded
    // tabs.
    public static final String NAME = "device_info.db";

    /**
     * The pages of the main pager by their tab string names, in the order the tabs first appear.
     */
    static final String[] TABS = {
            "tab_dashboard", "tab_system", "tab_device", "tab_cpu", "tab_battery", "tab_network",
            "tab_display", "tab_memory", "tab_camera", "tab_thermal", "tab_location", "tab_apps"
    };

    public abstract CategoryDao categoryDao();

    public abstract ConstraintDao constraintDao();

    public abstract FileDeletionHistoryDao fileDeletionHistoryDao();

    /**
     * Opens the database and, when it is created, fills categories with every tab, all shown.
     * MainActivity reads the tabs on the main thread, so main-thread queries are allowed.
     */
    public static AppDatabase open(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, NAME)
                .allowMainThreadQueries()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Each tab's position is its index in TABS, so the pager first shows TABS
                        // order. onCreate runs only when the file is first made, so later edits to
                        // TABS never reach an existing database.
                        for (int i = 0; i < TABS.length; i++) {
                            db.execSQL("INSERT INTO categories (name, position, shown) VALUES (?, ?, 1)",
                                    new Object[]{TABS[i], i});
                        }
                    }
                })
                .build();
    }
}
