/*
 * Empty public concrete class, instantiable through its implicit no-argument constructor only.
 */
package com.pritalia.peltatec.devinfo.utils;

public class UtilsTypeActivityEntry {}
