/*
 * Abstract type declaring no members, so subclasses inherit nothing from it.
 */
package me.zhanghai.android.appiconloader;

public abstract class IconLoaderFactory {
}
