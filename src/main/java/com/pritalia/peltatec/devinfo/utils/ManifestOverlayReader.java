/*
 * Opens an APK as a jar, reads its binary AndroidManifest.xml into memory and walks it with axml
 * visitors. It collects the values of attributes whose names appear in allowedKeys on the manifest
 * element and on its overlay, uses-sdk and application children. Other children pass through
 * unwrapped, so their attributes are never collected. An overlay child also adds a true marker
 * under "overlay". readManifestMetadata builds a reader and returns its map. Any exception during
 * reading or parsing is swallowed, so the result may be empty or partial.
 */
package com.pritalia.peltatec.devinfo.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.JarFile;

import pxb.android.axml.AxmlReader;
import pxb.android.axml.AxmlVisitor;
import pxb.android.axml.NodeVisitor;

public class ManifestOverlayReader {
    /**
     * Exact, case-sensitive names to collect. matchesAllowedKey scans them on every attribute.
     */
    private final String[] allowedKeys;
    /**
     * Filled only during construction. A later put under the same name replaces the earlier value.
     */
    private final androidx.collection.ArrayMap<String, Object> metadata = new androidx.collection.ArrayMap<>();

    /**
     * Parses the AndroidManifest.xml of the given APK and collects the attributes whose names are allowed.
     *
     * @param apkFile The APK file to analyze.
     * @param allowedKeys Names of the manifest attributes to collect.
     */
    private ManifestOverlayReader(File apkFile, String[] allowedKeys) throws IOException {
        this.allowedKeys = allowedKeys;
        // Try-with-resources closes the jar. If the manifest entry is missing, the exception this
        // causes is caught below, leaving the map empty.
        try (final var myCompressedFile = new JarFile(apkFile)) {
            var myin = myCompressedFile.getInputStream(myCompressedFile.getEntry("AndroidManifest.xml"));
            var buf = readAllBytes(myin);
            // A null from readAllBytes becomes an empty array, so a read failure goes on to the
            // parser instead of failing here.
            new AxmlReader(buf == null ? new byte[0] : buf).accept(new AxmlVisitor() {
                @Override
                public NodeVisitor child(String uri, String name) {
                    // Only the root element is wrapped here. Deeper levels get their visitors from
                    // ManifestAttributeVisitor.child.
                    var xmlVisitor = super.child(uri, name);
                    return new ManifestAttributeVisitor(xmlVisitor);
                }
            });
        } catch (Exception e) {}
    }

    /**
     * Reads metadata from a file with the allowed key filter.
     *
     * @param f The file to read metadata from.
     * @param allowed Names of the manifest attributes to collect.
     * @return The metadata read from the file.
     * @throws IOException if an I/O error occurs.
     */
    public static Map<String, Object> readManifestMetadata(File f, String[] allowed) throws java.io.IOException {
        // Returns the reader's own map, not a copy.
        return new ManifestOverlayReader(f, allowed).metadata;
    }
    /**
     * Reads all bytes from an InputStream and returns them as a byte array.
     *
     * @param inputStream The InputStream to read from.
     * @return The byte array containing the read data, or null if an error occurred.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        // Reads in 1024-byte chunks until read returns -1. A 2500-byte stream takes reads of 1024,
        // 1024 and 452 bytes. Any exception prints its trace and makes the method return null.
        try (var outputStream = new ByteArrayOutputStream()) {
            final var buffer = new byte[1024];
            while (true) {
                final var bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                outputStream.write(buffer, 0, bytesRead);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean matchesAllowedKey(String s) {
        // Linear scan with equals. A null name never matches, because equals(null) is false.
        for (var word: allowedKeys) {
            if (word.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Visitor class for application elements.
     */
    private class ApplicationVisitor extends NodeVisitor {
        /**
         * Hold the last matching attribute seen on this element. end() writes that pair again.
         */
        public String attrName = null;
        public Object attrValue = null;

        public ApplicationVisitor(NodeVisitor parent) {
            super(parent);
        }

        @Override
        public void attr(String ns, String name, int resourceId, int type, Object obj) {
            if (matchesAllowedKey(name)) {
                attrName = name;
                attrValue = obj;
                if (name != null && attrValue != null) {
                    // Stored immediately, so a matching attribute is kept even if the walk later
                    // fails.
                    metadata.put(attrName, attrValue);
                }
            }
            // Forwarding to super keeps the underlying visitor chain receiving every attribute,
            // matched or not.
            super.attr(ns, name, resourceId, type, obj);
        }

        @Override
        public void end() {
            // attr already stored this pair. Writing it again changes the map only if a nested
            // element stored a different value under the same name in the meantime.
            if (attrName != null && attrValue != null) {
                metadata.put(attrName, attrValue);
            }
            super.end();
        }
    }

    /**
     * Visitor class for uses-sdk elements.
     */
    private class UsesSdkVisitor extends NodeVisitor {
        public String attrName = null;
        public Object attrValue = null;

        public UsesSdkVisitor(NodeVisitor parent) {
            super(parent);
        }

        @Override
        public void attr(String ns, String name, int resourceId, int type, Object obj) {
            // Same collection rule as for application: matched attributes go straight into the
            // shared map.
            if (matchesAllowedKey(name)) {
                attrName = name;
                attrValue = obj;
                if (name != null && attrValue != null) {
                    metadata.put(attrName, attrValue);
                }
            }
            super.attr(ns, name, resourceId, type, obj);
        }

        @Override
        public void end() {
            // Writes the last matched uses-sdk attribute again when the element closes.
            if (attrName != null && attrValue != null) {
                metadata.put(attrName, attrValue);
            }
            super.end();
        }
    }

    /**
     * Visitor class for overlay elements.
     */
    private class OverlayVisitor extends NodeVisitor {
        public String attrName = null;
        public Object attrValue = null;

        public OverlayVisitor(NodeVisitor parent) {
            super(parent);
        }

        @Override
        public void attr(String ns, String name, int resourceId, int type, Object obj) {
            // Overlay attributes are collected after the "overlay" marker was set, so an allowed
            // attribute literally named overlay would replace it.
            if (matchesAllowedKey(name)) {
                attrName = name;
                attrValue = obj;
                if (name != null && attrValue != null) {
                    metadata.put(attrName, attrValue);
                }
            }
            super.attr(ns, name, resourceId, type, obj);
        }

        @Override
        public void end() {
            // Writes the last matched overlay attribute again when the element closes.
            if (attrName != null && attrValue != null) {
                metadata.put(attrName, attrValue);
            }
            super.end();
        }
    }

    /**
     * Visitor class for the manifest element and its children.
     */
    private class ManifestAttributeVisitor extends NodeVisitor {
        public String attrName = null;
        public Object attrValue = null;

        public ManifestAttributeVisitor(NodeVisitor parent) {
            super(parent);
        }

        @Override
        public void attr(String ns, String name, int resourceId, int type, Object obj) {
            // Collects matching attributes on the manifest element itself.
            if (matchesAllowedKey(name)) {
                attrName = name;
                attrValue = obj;
                if (name != null && attrValue != null) {
                    metadata.put(attrName, attrValue);
                }
            }
            super.attr(ns, name, resourceId, type, obj);
        }

        @Override
        public NodeVisitor child(String ns, String name) {
            var parent = super.child(ns, name);
            // Decides, per child of manifest, which visitor collects its attributes. Unlisted
            // names get the plain parent visitor, so nothing below them is collected.
            switch (name) {
                case "overlay" -> {
                    // The marker is set whether or not "overlay" is an allowed key.
                    metadata.put("overlay", true);
                    return new OverlayVisitor(parent);
                }
                case "uses-sdk" -> {
                    return new UsesSdkVisitor(parent);
                }
                case "application" -> {
                    return new ApplicationVisitor(parent);
                }
                default -> {
                    return parent;
                }
            }
        }

        @Override
        public void end() {
            // This runs after all children have ended, so the manifest's last matched pair
            // overwrites a child's value stored under the same name.
            if (attrName != null && attrValue != null) {
                metadata.put(attrName, attrValue);
            }
            super.end();
        }
    }
}
