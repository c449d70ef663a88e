/*
 * Reads, writes and deletes Windows registry values and creates or deletes keys through
 * com.ice.jni.registry, all addressed by one backslash-separated path string. Each public method
 * splits the path at its first backslash. getRegistryRootKey maps the part before it to a hive
 * constant, and the rest is the subkey path under that hive. The class holds no state, so calls
 * may come in any order.
 */
package registro;

import com.ice.jni.registry.RegStringValue;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryKey;
import com.ice.jni.registry.RegistryValue;

public class Registro {
	
	/**
	 * Writes dados into the value valor under path. For example, HKEY_CURRENT_USER\Software\App
	 * splits at index 17 into root HKEY_CURRENT_USER and subkey Software\App. A path with no
	 * backslash makes indexOf return -1, so substring throws StringIndexOutOfBoundsException
	 * before any check runs.
	 */
	public static void setDados(String path, String valor, String dados) throws Exception {
		String rootPath = path.substring(0, path.indexOf('\\'));
		if (rootPath==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (1)");
		RegistryKey chaveRoot = getRegistryRootKey(rootPath);
		if (chaveRoot==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (2)");
		
		String valorPath = path.substring(path.indexOf('\\') + 1, path.length());
		RegistryKey key = Registry.openSubkey(chaveRoot, valorPath, 4);
		if (key==null)
			throw new Exception("key Inválida, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (3)");
		
		// An existing value is rewritten with the bytes of dados in the platform default charset.
		// Any exception during that attempt falls through to storing dados as a new REG_SZ string
		// value with the same name.
		try {
			RegistryValue rv = key.getValue(valor);
			rv.setByteData(dados.getBytes());
			key.setValue(rv);
		} catch (Exception e) {
			RegStringValue stringValue = new RegStringValue(key, valor, RegistryValue.REG_SZ);
			stringValue.setData(dados);
			key.setValue(stringValue);
		}
	}
	
	/**
	 * Opens the subkey with the single-argument openSubKey, not the flagged Registry.openSubkey
	 * that the write and delete methods use, and returns the named value as a string.
	 */
	public static String getDados(String path, String valor) throws Exception {
		String rootPath = path.substring(0, path.indexOf('\\'));
		if (rootPath==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (1)");
		RegistryKey chaveRoot = getRegistryRootKey(rootPath);
		if (chaveRoot==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (2)");
		
		String valorPath = path.substring(path.indexOf('\\') + 1, path.length());
		RegistryKey pastaKeys = chaveRoot.openSubKey(valorPath);
		if (pastaKeys==null)
			throw new Exception("valorPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (3)");
		
		return pastaKeys.getStringValue(valor);
	}
	
	/**
	 * Only the named value is deleted; the key and its other values stay.
	 */
	public static void removerValor(String path, String valor) throws Exception {
		String rootPath = path.substring(0, path.indexOf('\\'));
		if (rootPath==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (1)");
		RegistryKey chaveRoot = getRegistryRootKey(rootPath);
		if (chaveRoot==null)
			throw new Exception("rootPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (2)");
		
		String valorPath = path.substring(path.indexOf('\\') + 1, path.length());
		RegistryKey pastaKeys = Registry.openSubkey(chaveRoot, valorPath, 4);
		if (pastaKeys==null)
			throw new Exception("valorPath Inválido, verifique o path ("+path+"). Ele deve conter o endereço completo ate o valor (3)");

		pastaKeys.deleteValue(valor);
	}
	
	/**
	 * The whole path after the first backslash goes to createSubKey, and its return value is not
	 * used.
	 */
	public static void criarPasta(String pathPasta) throws Exception {
		String rootPath = pathPasta.substring(0, pathPasta.indexOf('\\'));
		if (rootPath==null)
			throw new Exception("rootPath Inválido, verifique o path ("+pathPasta+"). (1)");
		RegistryKey chaveRoot = getRegistryRootKey(rootPath);
		if (chaveRoot==null)
			throw new Exception("rootPath Inválido, verifique o path ("+pathPasta+"). (2)");
		
		String valorPath = pathPasta.substring(pathPasta.indexOf('\\') + 1, pathPasta.length());
		chaveRoot.createSubKey(valorPath, null);
	}
	
	/**
	 * Passes the whole remaining path to deleteSubKey on the hive key.
	 */
	public static void removerPasta(String pathPasta) throws Exception {
		String rootPath = pathPasta.substring(0, pathPasta.indexOf('\\'));
		if (rootPath==null)
			throw new Exception("rootPath Inválido, verifique o path ("+pathPasta+"). (1)");
		RegistryKey chaveRoot = getRegistryRootKey(rootPath);
		if (chaveRoot==null)
			throw new Exception("rootPath Inválido, verifique o path ("+pathPasta+"). (2)");
		
		String valorPath = pathPasta.substring(pathPasta.indexOf('\\') + 1, pathPasta.length());
		chaveRoot.deleteSubKey(valorPath);
	}
	
	/**
	 * Matching ignores case, so hkey_local_machine resolves the same as HKEY_LOCAL_MACHINE. Any
	 * other name, such as HKCU, gives null, which callers turn into the exception marked (2).
	 */
	private static RegistryKey getRegistryRootKey(String rootPath) {
		String rootPathUpper = rootPath.toUpperCase();
		if (rootPathUpper.equals("HKEY_CLASSES_ROOT")) {
	      return Registry.HKEY_CLASSES_ROOT;
	    } else if (rootPathUpper.equals("HKEY_CURRENT_USER")) {
	      return Registry.HKEY_CURRENT_USER;
	    } else if (rootPathUpper.equals("HKEY_USERS")) {
	      return Registry.HKEY_USERS;
	    } else if (rootPathUpper.equals("HKEY_CURRENT_CONFIG")) {
	      return Registry.HKEY_CURRENT_CONFIG;
	    } else if (rootPathUpper.equals("HKEY_LOCAL_MACHINE")) {
	      return Registry.HKEY_LOCAL_MACHINE;
	    }
	    return null;
	  }
}
