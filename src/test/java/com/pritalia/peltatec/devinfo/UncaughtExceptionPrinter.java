package com.pritalia.peltatec.devinfo;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (pom.xml): gives the test JVM a default uncaught-exception handler that prints the exception, as
 * a JVM without one does. AppCenter's crash handler, which MainActivity starts, hands an uncaught exception on to the
 * default handler, and without one it ends the process (exit code 10): a stray exception of a background thread that
 * outlives its test would end the whole run.
 */
public class UncaughtExceptionPrinter extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // Set once for the whole run. It prints the thread name in the JVM's usual wording, then
        // the stack trace to stderr.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
    }
}
