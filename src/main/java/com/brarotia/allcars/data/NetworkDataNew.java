/*
 * Holds one lazily created instance; getInstance is synchronized, so concurrent callers share it.
 */
package com.brarotia.allcars.data;

public class NetworkDataNew {
	private NetworkDataNew() {
	}

	private static NetworkDataNew instance;

	public static synchronized NetworkDataNew getInstance() {
		if (instance == null) {
			instance = new NetworkDataNew();
		}
		return instance;

	}

}
