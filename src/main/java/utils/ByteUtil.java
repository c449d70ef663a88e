/*
 * Widens each byte to an unsigned char, so byte -1 becomes char 255.
 */
package utils;

public class ByteUtil {


	public static char[] byteArrayToCharArray( byte[] origem ) {
		char[] destino = new char[origem.length];
		for ( int i = 0; i < destino.length; i++ ) {
			destino[i] = (char) ( origem[i] & 0xFF );
		}
		return destino;
	}


}
