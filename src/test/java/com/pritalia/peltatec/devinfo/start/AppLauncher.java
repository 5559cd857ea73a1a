package com.pritalia.peltatec.devinfo.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start under Robolectric, outside surefire:
 * {@code mvn test-compile exec:exec@start -Dstart.taps="CPU;System"} (see {@link AppSession}).
 */
public final class AppLauncher {
    /**
     * Not to be instantiated.
     */
    private AppLauncher() {}

    /**
     * The session runs outside surefire. Each failure's stack trace goes to stderr. The exit code
     * is 0 only if all passed, so a script can check it.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
