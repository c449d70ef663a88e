/*
 * Stand-in for the Windows registry JNI library (com.ice.jni.registry): a key held in memory, with
 * its subkeys and values. Paths are subkey names joined by backslashes; names ignore case.
 */
package com.ice.jni.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class RegistryKey {

	private final String name;
	private final Map<String, RegistryKey> subKeys = new HashMap<String, RegistryKey>();
	private final Map<String, RegistryValue> values = new HashMap<String, RegistryValue>();

	RegistryKey(String name) {
		this.name = name;
	}

	/**
	 * Gives null when any part of the path is missing.
	 */
	public RegistryKey openSubKey(String path) {
		RegistryKey key = this;
		for (String parte : path.split("\\\\")) {
			key = key.subKeys.get(parte.toUpperCase());
			if (key == null) {
				return null;
			}
		}
		return key;
	}

	/**
	 * Creates every missing key along the path and returns the last one.
	 */
	public RegistryKey createSubKey(String path, String className) {
		RegistryKey key = this;
		for (String parte : path.split("\\\\")) {
			RegistryKey sub = key.subKeys.get(parte.toUpperCase());
			if (sub == null) {
				sub = new RegistryKey(parte);
				key.subKeys.put(parte.toUpperCase(), sub);
			}
			key = sub;
		}
		return key;
	}

	public void deleteSubKey(String path) {
		int barra = path.lastIndexOf('\\');
		RegistryKey pai = barra < 0 ? this : openSubKey(path.substring(0, barra));
		if (pai == null || pai.subKeys.remove(path.substring(barra + 1).toUpperCase()) == null) {
			throw new NoSuchElementException("Key not found: " + name + "\\" + path);
		}
	}

	public RegistryValue getValue(String valueName) {
		RegistryValue value = values.get(valueName.toUpperCase());
		if (value == null) {
			throw new NoSuchElementException("Value not found: " + name + "\\" + valueName);
		}
		return value;
	}

	public void setValue(RegistryValue value) {
		values.put(value.getName().toUpperCase(), value);
	}

	public String getStringValue(String valueName) {
		return new String(getValue(valueName).getByteData());
	}

	public void deleteValue(String valueName) {
		if (values.remove(valueName.toUpperCase()) == null) {
			throw new NoSuchElementException("Value not found: " + name + "\\" + valueName);
		}
	}
}
