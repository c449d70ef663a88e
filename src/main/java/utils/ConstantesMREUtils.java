/*
 * Holds the library's version string as a single shared constant.
 */
package utils;

public class ConstantesMREUtils {
		
	public static final String VERSAO = "1.11.07.21.1";
	
}
