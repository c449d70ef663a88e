/*
 * Stand-in for the Windows registry JNI library (com.ice.jni.registry): a REG_SZ value.
 */
package com.ice.jni.registry;

public class RegStringValue extends RegistryValue {

	public RegStringValue(RegistryKey key, String name, int type) {
		super(key, name, type);
	}

	public void setData(String data) {
		setByteData(data.getBytes());
	}
}
