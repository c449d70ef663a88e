/*
 * Reads the stream to its end in 512-byte chunks and turns each byte into a char from 0 to 255;
 * the stream is left open.
 */
package utils;

import java.io.InputStream;

public class StreamUtil {

	public static String inputStreamToString( InputStream inputStream ) throws Exception {
		byte[] conteudo = new byte[512];
		StringBuffer stringBuffer = new StringBuffer();
		int quantidade = 0;
		while ( ( quantidade = inputStream.read( conteudo ) ) != -1 ) {
			stringBuffer.append( ByteUtil.byteArrayToCharArray( conteudo ), 0, quantidade );

		}
		return stringBuffer.toString();
	}
	
}
