/*
 * Stand-in for the Windows registry JNI library (com.ice.jni.registry), which is not on Maven
 * Central and needs Windows. The five hives are kept in memory, with only the members that
 * registro.Registro calls.
 */
package com.ice.jni.registry;

public class Registry {

	public static final RegistryKey HKEY_CLASSES_ROOT = new RegistryKey("HKEY_CLASSES_ROOT");
	public static final RegistryKey HKEY_CURRENT_USER = new RegistryKey("HKEY_CURRENT_USER");
	public static final RegistryKey HKEY_USERS = new RegistryKey("HKEY_USERS");
	public static final RegistryKey HKEY_CURRENT_CONFIG = new RegistryKey("HKEY_CURRENT_CONFIG");
	public static final RegistryKey HKEY_LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");

	/**
	 * The access flags are not checked. A missing subkey gives null.
	 */
	public static RegistryKey openSubkey(RegistryKey topKey, String keyName, int access) {
		return topKey.openSubKey(keyName);
	}
}
