/*
 * Memberless abstract class; it can be subclassed but never instantiated directly.
 */
package com.pritalia.peltatec.devinfo.ui.main;

public abstract class MainUiTypeCarrier {}
