/*
 * Stand-in for the Windows registry JNI library (com.ice.jni.registry): a named value of a key,
 * kept as bytes.
 */
package com.ice.jni.registry;

public class RegistryValue {

	public static final int REG_SZ = 1;

	private final String name;
	private byte[] data = new byte[0];

	public RegistryValue(RegistryKey key, String name, int type) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	byte[] getByteData() {
		return data;
	}

	public void setByteData(byte[] data) {
		this.data = data.clone();
	}
}
