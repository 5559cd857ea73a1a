/*
 * Tests ManifestOverlayReader.readManifestMetadata against a small APK built in a temporary
 * folder. AxmlWriter encodes a binary AndroidManifest.xml with manifest, uses-sdk, overlay and
 * application attributes. The first test checks that each requested name comes back with its typed
 * value, plus an overlay entry that was not requested. A plain text file must give no package key.
 */
package com.pritalia.peltatec.devinfo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pxb.android.axml.AxmlWriter;
import pxb.android.axml.NodeVisitor;

public class ManifestOverlayReaderTest {
    /**
     * The namespace URI of the android: attributes written below.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An APK whose binary manifest names an overlay, its package, SDK and application label. */
    private File overlayApk() throws Exception {
        AxmlWriter writer = new AxmlWriter();
        // Declares the android prefix before any element uses it.
        writer.ns("android", ANDROID, -1);
        NodeVisitor manifest = writer.child(null, "manifest");
        // package is written without the android namespace, as in a real manifest.
        manifest.attr(null, "package", -1, NodeVisitor.TYPE_STRING, "com.example.theme");
        NodeVisitor sdk = manifest.child(null, "uses-sdk");
        // Each android attribute carries a resource id as well as its name, and an int type so the
        // reader returns Integer values.
        sdk.attr(ANDROID, "minSdkVersion", 0x0101020c, NodeVisitor.TYPE_FIRST_INT, 24);
        sdk.attr(ANDROID, "targetSdkVersion", 0x01010270, NodeVisitor.TYPE_FIRST_INT, 33);
        // Each child is ended before its next sibling starts, and the manifest and writer end
        // last.
        sdk.end();
        NodeVisitor overlay = manifest.child(null, "overlay");
        overlay.attr(ANDROID, "targetPackage", 0x01010021, NodeVisitor.TYPE_STRING, "com.example.notes");
        overlay.attr(ANDROID, "priority", 0x0101001c, NodeVisitor.TYPE_FIRST_INT, 1);
        overlay.end();
        NodeVisitor application = manifest.child(null, "application");
        application.attr(ANDROID, "label", 0x01010001, NodeVisitor.TYPE_STRING, "Dark theme");
        application.end();
        manifest.end();
        writer.end();

        File apk = folder.newFile("theme.apk");
        // try-with-resources closes the zip, which writes its central directory before the reader
        // opens the file.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(writer.toByteArray());
            zip.closeEntry();
        }
        return apk;
    }

    @Test
    public void readsTheAllowedAttributesOfManifestSdkOverlayAndApplication() throws Exception {
        Map<String, Object> metadata = ManifestOverlayReader.readManifestMetadata(overlayApk(),
                new String[] {"package", "minSdkVersion", "targetSdkVersion", "targetPackage", "priority",
                        "label"});

        assertEquals("com.example.theme", metadata.get("package"));
        assertEquals(24, metadata.get("minSdkVersion"));
        assertEquals(33, metadata.get("targetSdkVersion"));
        assertEquals("com.example.notes", metadata.get("targetPackage"));
        assertEquals(1, metadata.get("priority"));
        assertEquals("Dark theme", metadata.get("label"));
        // The reader also reports true for overlay when the manifest has an overlay element, even
        // though it was not among the requested names.
        assertEquals(true, metadata.get("overlay"));
    }

    @Test
    public void aFileThatIsNotAnApkGivesNothing() throws Exception {
        File notApk = folder.newFile("notes.txt");

        // An input that is not a zip gives a map without the key instead of an exception.
        assertFalse(ManifestOverlayReader.readManifestMetadata(notApk, new String[] {"package"}).containsKey("package"));
    }
}
