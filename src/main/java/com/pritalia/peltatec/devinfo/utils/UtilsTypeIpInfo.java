/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.pritalia.peltatec.devinfo.utils;

public abstract class UtilsTypeIpInfo {}
