/*
 * Tests ImagemUtil on tiny ARGB images built pixel by pixel, so exact pixel arrays can be compared
 * after resizing, rotating, flipping, converting, writing PNG or JPG files and copying to the
 * clipboard. The clipboard test needs a system clipboard and so a graphical environment.
 */
package utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImagemUtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private static final int VERMELHO = Color.RED.getRGB(), VERDE = Color.GREEN.getRGB(), AZUL = Color.BLUE.getRGB();

	/**
	 * Builds a one-row ARGB image whose pixels are the given values from left to right.
	 */
	private static BufferedImage linha(int... cores) {
		BufferedImage imagem = new BufferedImage(cores.length, 1, BufferedImage.TYPE_INT_ARGB);
		imagem.setRGB(0, 0, cores.length, 1, cores, 0, cores.length);
		return imagem;
	}

	/**
	 * Reads every pixel in row-major order as ARGB, with the alpha byte included, so transparency
	 * is compared too.
	 */
	private static int[] pixels(BufferedImage imagem) {
		return imagem.getRGB(0, 0, imagem.getWidth(), imagem.getHeight(), null, 0, imagem.getWidth());
	}

	@Test
	public void jpgDeImagemComTransparencia() throws Exception {
		BufferedImage imagem = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
		imagem.setRGB(5, 5, Color.RED.getRGB());
		File arquivo = new File(pasta.getRoot(), "x.jpg");

		// JPG has no alpha channel, yet an image with transparency must still be written with its
		// size unchanged.
		assertTrue(ImagemUtil.toArquivoJPG(imagem, arquivo.getPath(), 0.9f));

		BufferedImage lida = ImageIO.read(arquivo);
		assertEquals(40, lida.getWidth());
		assertEquals(30, lida.getHeight());
	}

	@Test
	public void redimensionaERoda() {
		BufferedImage imagem = new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB);
		// PROPORCIONAL for the height scales it with the width: 400x200 at width 100 gives 100x50.
		BufferedImage menor = ImagemUtil.redimensionar(imagem, 100, ImagemUtil.PROPORCIONAL);
		assertEquals(100, menor.getWidth());
		assertEquals(50, menor.getHeight());
		// Height 150 out of 200 is three quarters, so the width becomes 300.
		assertEquals(300, ImagemUtil.redimensionar(imagem, ImagemUtil.PROPORCIONAL, 150).getWidth());
		// When both sizes are proportional, the same image object comes back unchanged.
		assertSame(imagem, ImagemUtil.redimensionar(imagem, ImagemUtil.PROPORCIONAL, ImagemUtil.PROPORCIONAL));
		assertEquals(60, ImagemUtil.redimensionar(new ImageIcon(imagem), 60, 10).getIconWidth());

		BufferedImage deitada = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
		deitada.setRGB(0, 0, VERMELHO);
		BufferedImage rodada = ImagemUtil.rodar(deitada, 90);
		assertEquals(10, rodada.getWidth());
		assertEquals(20, rodada.getHeight());
		// The red top-left pixel of the 20x10 image lands at the top-right (9,0) of the 10x20
		// result, so 90 turns the image clockwise.
		assertEquals(VERMELHO, rodada.getRGB(9, 0));
	}

	@Test
	public void viraSubstituindoOsPixels() {
		BufferedImage imagem = linha(VERMELHO, VERDE, AZUL, 0);
		// flip changes the pixels of the image passed in and returns that same object. Horizontal
		// flipping reverses each row.
		assertSame(imagem, ImagemUtil.flip(imagem, true, false));
		assertArrayEquals(new int[] { 0, AZUL, VERDE, VERMELHO }, pixels(imagem));

		BufferedImage coluna = new BufferedImage(1, 4, BufferedImage.TYPE_INT_ARGB);
		coluna.setRGB(0, 0, 1, 4, new int[] { VERMELHO, VERDE, AZUL, 0 }, 0, 1);
		ImagemUtil.flip(coluna, false, true);
		assertArrayEquals(new int[] { 0, AZUL, VERDE, VERMELHO }, pixels(coluna));
	}

	@Test
	public void converteEGrava() throws Exception {
		BufferedImage imagem = linha(VERMELHO, VERDE, AZUL, 0);

		Image toolkit = ImagemUtil.toImage(imagem);
		// The round trip through a toolkit Image must keep every ARGB value, including the fully
		// transparent last pixel.
		assertArrayEquals(pixels(imagem), pixels(ImagemUtil.toBufferedImage(new ImageIcon(toolkit).getImage())));
		assertArrayEquals(pixels(imagem), pixels(ImageIO.read(new ByteArrayInputStream(ImagemUtil.toByteArray(new ImageIcon(imagem))))));

		File png = new File(pasta.getRoot(), "x.png");
		assertTrue(ImagemUtil.toArquivoPNG(imagem, png.getPath()));
		assertArrayEquals(pixels(imagem), pixels(ImageIO.read(png)));

		BufferedImage opaca = (BufferedImage) ImagemUtil.iconToImage(new ImageIcon(imagem));
		assertEquals(VERDE, opaca.getRGB(1, 0));
		// iconToImage gives an opaque image: the pixel that was fully transparent now has alpha
		// 255.
		assertEquals(255, opaca.getRGB(3, 0) >>> 24);
	}

	@Test
	public void copiaParaAAreaDeTransferencia() throws Exception {
		BufferedImage imagem = linha(VERMELHO, VERDE);
		assertTrue(ImagemUtil.toClipboard(imagem));
		// The image is read back from the system clipboard to confirm that toClipboard put it
		// there.
		Image copiada = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		assertEquals(2, copiada.getWidth(null));
		assertArrayEquals(pixels(imagem), pixels(ImagemUtil.toBufferedImage(copiada)));
	}
}
