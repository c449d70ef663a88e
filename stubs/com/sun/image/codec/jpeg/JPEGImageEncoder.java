/*
 * Stand-in for the JDK's old JPEG codec (com.sun.image.codec.jpeg): writes through ImageIO's JPEG
 * writer. Images with alpha are drawn onto an RGB image first, since that writer refuses them.
 */
package com.sun.image.codec.jpeg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

	private final OutputStream saida;

	JPEGImageEncoder(OutputStream saida) {
		this.saida = saida;
	}

	/**
	 * The image is ignored and a fixed quality default is returned, whereas the JDK codec derived
	 * its defaults from the image's colour model.
	 */
	public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage imagem) {
		return new JPEGEncodeParam();
	}

	public void encode(BufferedImage imagem, JPEGEncodeParam param) throws IOException {
		if (imagem.getColorModel().hasAlpha()) {
			BufferedImage rgb = new BufferedImage(imagem.getWidth(), imagem.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = rgb.createGraphics();
			g.drawImage(imagem, 0, 0, Color.WHITE, null);
			g.dispose();
			imagem = rgb;
		}
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam writeParam = writer.getDefaultWriteParam();
		writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		writeParam.setCompressionQuality(param.qualidade);
		ImageOutputStream ios = ImageIO.createImageOutputStream(saida);
		try {
			writer.setOutput(ios);
			writer.write(null, new IIOImage(imagem, null, null), writeParam);
		} finally {
			ios.close();
			writer.dispose();
		}
	}
}
