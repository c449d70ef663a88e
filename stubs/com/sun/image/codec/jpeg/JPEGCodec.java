/*
 * Stand-in for the JDK's old JPEG codec (com.sun.image.codec.jpeg), removed after Java 6. It hands
 * the work on to ImageIO's JPEG writer, with only the members that utils.ImagemUtil calls.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(OutputStream saida) {
		return new JPEGImageEncoder(saida);
	}
}
