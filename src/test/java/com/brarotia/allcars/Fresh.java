/*
 * Sets one named static field of a class to null by reflection, so a test starts without the
 * instance that earlier tests left.
 */
package com.brarotia.allcars;

import java.lang.reflect.Field;

/** Starts a test from a fresh copy of one of the app's static singletons. */
public final class Fresh {

	private Fresh() {
	}

	public static void singleton(Class<?> owner, String field) throws Exception {
		Field instance = owner.getDeclaredField(field);
		instance.setAccessible(true);
		instance.set(null, null);
	}
}
