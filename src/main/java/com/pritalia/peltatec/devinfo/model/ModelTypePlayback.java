/*
 * Abstract class with an empty body, adding nothing beyond what Object provides.
 */
package com.pritalia.peltatec.devinfo.model;

public abstract class ModelTypePlayback {}
