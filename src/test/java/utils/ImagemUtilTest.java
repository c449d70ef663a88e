package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImagemUtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void jpgDeImagemComTransparencia() throws Exception {
		BufferedImage imagem = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
		imagem.setRGB(5, 5, Color.RED.getRGB());
		File arquivo = new File(pasta.getRoot(), "x.jpg");

		assertTrue(ImagemUtil.toArquivoJPG(imagem, arquivo.getPath(), 0.9f));

		BufferedImage lida = ImageIO.read(arquivo);
		assertEquals(40, lida.getWidth());
		assertEquals(30, lida.getHeight());
	}
}
