/*
 * Returns the UserManager serial number for a user, keeping each result for one second per user so
 * that repeated cache-key builds avoid the system call. All reads and writes of the map and its
 * entries happen inside one synchronized block.
 */
package me.zhanghai.android.appiconloader;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

class UserSerialNumberCache {

    private static final long CACHE_DURATION = 1000;

    @NonNull
    private static final ArrayMap<UserHandle, long[]> serialNumberCache = new ArrayMap<>();

    public static long getSerialNumber(@NonNull UserHandle user, @NonNull Context context) {
        synchronized (serialNumberCache) {
            // Entry holds the serial number and the time it was last fetched
            long[] serialNumberCacheEntry = serialNumberCache.get(user);
            if (serialNumberCacheEntry == null) {
                serialNumberCacheEntry = new long[2];
                serialNumberCache.put(user, serialNumberCacheEntry);
            }
            long serialNumber;
            long currentTime = System.currentTimeMillis();
            // A new entry has time 0, so it is fetched at once. An entry stamped at 5000 ms is
            // reused through 5999 and refreshed at 6000.
            if (serialNumberCacheEntry[1] + CACHE_DURATION <= currentTime) {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                serialNumber = userManager.getSerialNumberForUser(user);
                serialNumberCacheEntry[0] = serialNumber;
                serialNumberCacheEntry[1] = currentTime;
            } else {
                serialNumber = serialNumberCacheEntry[0];
            }
            return serialNumber;
        }
    }
}
