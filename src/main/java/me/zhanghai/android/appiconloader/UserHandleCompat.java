/*
 * Maps a process uid to the UserHandle of the user that owns it. From API 24 the platform method
 * does this. On older releases the user id is computed by integer division, and a UserHandle is
 * built through its int constructor via reflection. The constructor is looked up once under a lock
 * and then cached, and reflection failures are rethrown as RuntimeException.
 */
package me.zhanghai.android.appiconloader;

import android.os.Build;
import android.os.UserHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

class UserHandleCompat {

    private static final boolean ENABLED = true;

    private static final int PER_USER_RANGE = 100000;
    private static final int ROOT_USER_ID = 0;

    @Nullable
    private static Constructor<UserHandle> userHandleConstructor;

    @NonNull
    private static final Object lock = new Object();

    private UserHandleCompat() {
    }

    @NonNull
    private static Constructor<UserHandle> getUserHandleConstructor() {
        synchronized (lock) {
            if (userHandleConstructor == null) {
                try {
                    userHandleConstructor = UserHandle.class.getDeclaredConstructor(int.class);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                }
            }
            return userHandleConstructor;
        }
    }

    @NonNull
    public static UserHandle getUserHandleForUid(int uid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UserHandle.getUserHandleForUid(uid);
        }
        int userId = getUserId(uid);
        Constructor<UserHandle> userHandleConstructor = getUserHandleConstructor();
        try {
            UserHandle userHandle = userHandleConstructor.newInstance(userId);
            return userHandle;
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static int getUserId(int uid) {
        // Each user owns a block of 100000 uids, so uid 1010123 gives user 10, and any uid below
        // 100000 gives user 0.
        return uid / PER_USER_RANGE;
    }
}
