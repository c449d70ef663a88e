/*
 * Checks how display components size, place and paint themselves, and how image buttons react to
 * the mouse. imagem makes solid-colored icons, so each image state can be told apart by identity
 * or by pixel colors read back from Tela.pintar. tinta reduces a painted image to the box around
 * its non-transparent pixels; the label test uses it to compare the text's extent before and after
 * rotation. The remaining tests cover the underlined label's line placement, the titled panel
 * border, the text field with an attached button, and delivery of timer events to a Receptor.
 */
package swing.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mComponente.botaoImagem.MBotaoImagem;
import swing.componentes.mComponente.botaoImagem.MBotaoImagemProjeto;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraData;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.painel.MPainel;
import swing.componentes.mComponentesEspeciais.mCampoTextoBotao.MCampoTextoBotao;
import swing.componentes.mComponentesEspeciais.mLabelSublinhado.MLabelSublinhado;
import swing.eventos.action.EscutaBotoes;
import swing.eventos.cronometro.EscutaCronometros;
import swing.eventos.cronometro.EventoCronometro;

public class ComponentesExibicaoTest extends TesteDeTela {

	/**
	 * Four distinct 30 by 20 icons, one per button state. They are compared with assertSame, so a
	 * test can see which one is showing.
	 */
	private static final ImageIcon NORMAL = imagem(Color.GRAY, 30, 20);
	private static final ImageIcon SOBRE = imagem(Color.YELLOW, 30, 20);
	private static final ImageIcon PRESSIONADA = imagem(Color.BLUE, 30, 20);
	private static final ImageIcon DESLIGADA = imagem(Color.DARK_GRAY, 30, 20);

	/**
	 * Fills the whole image with one opaque color, so any pixel read from a painted area of it
	 * returns that color's RGB.
	 */
	static ImageIcon imagem(Color cor, int largura, int altura) {
		BufferedImage imagem = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = imagem.createGraphics();
		g.setColor(cor);
		g.fillRect(0, 0, largura, altura);
		g.dispose();
		return new ImageIcon(imagem);
	}

	/**
	 * Retângulo que cobre os pixels não transparentes.
	 */
	private static Rectangle tinta(BufferedImage imagem) {
		// Stays null if every pixel is transparent. Otherwise each pixel whose alpha byte (the top
		// 8 bits, read with >>>) is non-zero is merged in with union.
		Rectangle area = null;
		for (int y = 0; y < imagem.getHeight(); y++) {
			for (int x = 0; x < imagem.getWidth(); x++) {
				if ((imagem.getRGB(x, y) >>> 24) != 0) {
					Rectangle ponto = new Rectangle(x, y, 1, 1);
					area = area == null ? ponto : area.union(ponto);
				}
			}
		}
		return area;
	}

	@Test
	public void labelAjustaTamanhoEDesenhaGirado() {
		MLabel label = new MLabel("Texto comprido");
		// Before setAutoSize the label keeps a width of 100; afterwards its width and height
		// follow the font metrics of its text.
		assertEquals(100, label.getWidth());
		label.setAutoSize(true);
		int largura = label.getFontMetrics(label.getFont()).stringWidth("Texto comprido");
		assertEquals(largura, label.getWidth());
		assertEquals(label.getFontMetrics(label.getFont()).getHeight(), label.getHeight());
		Rectangle deitado = tinta(Tela.pintar(label));
		// Horizontal text inks a box more than three times wider than it is tall.
		assertTrue(deitado.width > 3 * deitado.height);

		// After a 90-degree turn, width and height both equal the text width, and the ink box
		// becomes more than three times taller than it is wide.
		label.setRotacao(90);
		assertEquals(largura, label.getWidth());
		assertEquals(largura, label.getHeight());
		Rectangle girado = tinta(Tela.pintar(label));
		assertTrue(girado.height > 3 * girado.width);
	}

	@Test
	public void labelSublinhadoPoeALinhaJuntoAoTexto() {
		// The second argument picks where a 2-pixel line goes. With 2 the line sits to the right
		// of the text at x equal to the text width, adding 2 to the total width.
		MLabelSublinhado antes = new MLabelSublinhado("Titulo", 2);
		MLabel texto = antes.getMLabel();
		assertEquals(new Rectangle(texto.getWidth(), 0, 2, texto.getHeight()), antes.getComponente().getBounds());
		assertEquals(texto.getWidth() + 2, antes.getWidth());

		// With 4 the line takes x 0 and the text moves right by 2.
		MLabelSublinhado depois = new MLabelSublinhado("Titulo", 4);
		assertEquals(new Rectangle(0, 0, 2, texto.getHeight()), depois.getComponente().getBounds());
		assertEquals(2, depois.getMLabel().getX());
		assertEquals(texto.getWidth() + 2, depois.getWidth());

		// With 1 the line runs along the text's width at y equal to the text height, adding 2 to
		// the total height.
		MLabelSublinhado acima = new MLabelSublinhado("Titulo", 1);
		assertEquals(new Rectangle(0, texto.getHeight(), texto.getWidth(), 2), acima.getComponente().getBounds());
		assertEquals(texto.getHeight() + 2, acima.getHeight());

		// With 3 the line is at y 0 and the text moves down by 2; the extra color argument becomes
		// the line's foreground.
		MLabelSublinhado abaixo = new MLabelSublinhado("Titulo", 3, 0, Color.RED);
		assertEquals(new Rectangle(0, 0, texto.getWidth(), 2), abaixo.getComponente().getBounds());
		assertEquals(2, abaixo.getMLabel().getY());
		assertEquals(texto.getHeight() + 2, abaixo.getHeight());
		assertEquals(Color.RED, abaixo.getComponente().getForeground());
	}

	@Test
	public void botaoImagemTrocaImagensEEntregaOClique() {
		Receptor receptor = new Receptor();
		MBotaoImagem botao = new MBotaoImagem(NORMAL, SOBRE, PRESSIONADA, DESLIGADA);
		botao.addEventoListener(new EscutaBotoes(receptor));
		Tela.mostrar(botao);
		// Center of the 30 by 20 icons.
		Point centro = new Point(15, 10);

		assertSame(NORMAL, botao.getIcon());
		// Each mouse event swaps the icon. Entering shows SOBRE, pressing shows PRESSIONADA,
		// releasing delivers the click to the listener, and leaving returns to NORMAL.
		Tela.mouse(botao, MouseEvent.MOUSE_ENTERED, centro, 0, 0, 0);
		assertSame(SOBRE, botao.getIcon());
		Tela.mouse(botao, MouseEvent.MOUSE_PRESSED, centro, MouseEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, 1);
		assertSame(PRESSIONADA, botao.getIcon());
		Tela.mouse(botao, MouseEvent.MOUSE_RELEASED, centro, 0, MouseEvent.BUTTON1, 1);
		assertEquals(Arrays.asList("escutaBotoes"), receptor.nomes);
		Tela.mouse(botao, MouseEvent.MOUSE_EXITED, centro, 0, 0, 0);
		assertSame(NORMAL, botao.getIcon());

		// A locked image stays shown even when the mouse enters; unlocking goes back to NORMAL.
		botao.travarImagem(MBotaoImagem.IMAGEM_PRESS);
		Tela.mouse(botao, MouseEvent.MOUSE_ENTERED, centro, 0, 0, 0);
		assertSame(PRESSIONADA, botao.getIcon());
		botao.destravarImagem();
		assertSame(NORMAL, botao.getIcon());

		// While disabled the button shows DESLIGADA and a click adds no name. Enabling restores
		// NORMAL, and clicks count again.
		botao.setHabilitado(false);
		assertSame(DESLIGADA, botao.getIcon());
		Tela.clicar(botao);
		assertEquals(1, receptor.nomes.size());
		botao.setHabilitado(true);
		assertSame(NORMAL, botao.getIcon());
		Tela.clicar(botao);
		assertEquals(2, receptor.nomes.size());
	}

	@Test
	public void botaoDesabilitadoComOMouseEmCimaVoltaAImagemNormal() {
		// Built with three icons only, with no disabled image.
		MBotaoImagem botao = new MBotaoImagem(NORMAL, SOBRE, PRESSIONADA);
		Tela.mostrar(botao);
		Tela.mouse(botao, MouseEvent.MOUSE_ENTERED, new Point(5, 5), 0, 0, 0);
		assertSame(SOBRE, botao.getIcon());

		// Disabling while the mouse is over the button locks the image on NORMAL; enabling unlocks
		// it.
		botao.setEnabled(false);
		assertTrue(botao.isImagemTravada());
		assertSame(NORMAL, botao.getIcon());
		botao.setEnabled(true);
		assertFalse(botao.isImagemTravada());
	}

	@Test
	public void botaoProjetoPoeIconeETextoSobreAImagem() {
		Receptor receptor = new Receptor();
		ImageIcon icone = imagem(Color.RED, 10, 10);
		MBotaoImagemProjeto botao = new MBotaoImagemProjeto("Salvar", icone, SwingConstants.LEFT, SwingConstants.LEFT, 4, true, 3,
				imagem(Color.GRAY, 120, 30), imagem(Color.YELLOW, 120, 30), imagem(Color.BLUE, 120, 30), imagem(Color.DARK_GRAY, 120, 30));
		botao.addEventoListener(new EscutaBotoes(receptor));
		Tela.mostrar(botao);

		assertEquals(120, botao.getWidth());
		JLabel iconeLabel = null;
		JLabel textoLabel = null;
		for (Component filho : botao.getComponents()) {
			if (filho instanceof MLabel && ((MLabel) filho).getIcon() == icone) {
				iconeLabel = (JLabel) filho;
			} else if (filho instanceof MLabel) {
				textoLabel = (JLabel) filho;
			}
		}
		// The icon sits 3 from the left and at y 10, which centers a 10-pixel icon in the 30-pixel
		// height: (30 - 10) / 2 = 10.
		assertEquals(new Point(3, 10), iconeLabel.getLocation());
		assertEquals("Salvar", textoLabel.getText());
		// The text starts after the margin 3, the icon width 10 and the gap 4, so at x 17.
		assertEquals(3 + 10 + 4, textoLabel.getX());
		BufferedImage pintado = Tela.pintar(botao);
		// Pixel (8, 15) falls inside the icon, which spans x 3 to 12 and y 10 to 19; (110, 2) lies
		// on the gray normal image.
		assertEquals(Color.RED.getRGB(), pintado.getRGB(8, 15));
		assertEquals(Color.GRAY.getRGB(), pintado.getRGB(110, 2));

		// The click goes to the inner component returned by getMComponente.
		Tela.clicar(botao.getMComponente());
		assertEquals(Arrays.asList("escutaBotoes"), receptor.nomes);

		// A null text ends up as an empty string in the text label.
		Tela.naEdt(() -> botao.setText(null));
		assertEquals("", textoLabel.getText());
	}

	@Test
	public void painelDesenhaAMolduraEGuardaOsComponentes() {
		// The 4 by 4 blue image shows along the edges and the 8 by 8 red one at the corners, as
		// the pixel checks below confirm.
		MPainel painel = new MPainel("Dados", imagem(Color.BLUE, 4, 4), imagem(Color.RED, 8, 8));
		painel.setBounds(0, 0, 200, 150);
		JLabel filho = new JLabel("dentro");
		filho.setBounds(10, 10, 60, 20);
		painel.addComponente(filho);
		Tela.mostrar(painel);

		int meioTitulo = painel.getTitulo().getHeight() / 2;
		assertSame(painel, filho.getParent());
		// addComponente shifts the child 4 across and the title height down, from (10, 10) to (14,
		// 10 + title height).
		assertEquals(new Point(14, 10 + painel.getTitulo().getHeight()), filho.getLocation());
		BufferedImage pintado = Tela.pintar(painel);
		// The top border runs halfway down the title: the red corner is at (2, meio + 2) and the
		// blue edge at (180, meio + 1). The bottom-right corner is red, and the left, bottom and
		// right edges are blue.
		assertEquals(Color.RED.getRGB(), pintado.getRGB(2, meioTitulo + 2));
		assertEquals(Color.RED.getRGB(), pintado.getRGB(197, 147));
		assertEquals(Color.BLUE.getRGB(), pintado.getRGB(1, 80));
		assertEquals(Color.BLUE.getRGB(), pintado.getRGB(100, 148));
		assertEquals(Color.BLUE.getRGB(), pintado.getRGB(198, 80));
		assertEquals(Color.BLUE.getRGB(), pintado.getRGB(180, meioTitulo + 1));
	}

	@Test
	public void campoTextoComBotao() {
		Receptor receptor = new Receptor();
		MCampoTextoBotao campo = new MCampoTextoBotao("dd/mm/aaaa", new MCampoTextoMascaraData(), NORMAL, SOBRE, PRESSIONADA);
		campo.getBotaoImagem().addEventoListener(new EscutaBotoes(receptor));
		Tela.mostrar(campo);

		assertEquals("dd/mm/aaaa", campo.getMCampoTexto().getText());
		// The button sits after the 100-pixel field plus a 5-pixel gap, and the whole component
		// ends 30 pixels later, the icon width.
		assertEquals(100 + 5, campo.getBotaoImagem().getX());
		assertEquals(100 + 5 + 30, campo.getWidth());
		// A focus-gained event on the field removes the "dd/mm/aaaa" placeholder before typing.
		Tela.naEdt(() -> campo.getMCampoTexto().dispatchEvent(new FocusEvent(campo.getMCampoTexto(), FocusEvent.FOCUS_GAINED)));
		assertEquals("", campo.getMCampoTexto().getText());
		Tela.digitar(campo.getMCampoTexto(), "01022027");
		// Eight digits through the date mask give "01/02/2027".
		assertEquals("01/02/2027", campo.getMCampoTexto().getText());
		Tela.clicar(campo.getBotaoImagem());
		assertEquals(Arrays.asList("escutaBotoes"), receptor.nomes);
	}

	@Test
	public void escutaCronometrosEntregaOuSoRegistra() {
		Receptor receptor = new Receptor();
		// Sent directly, without a display; a Receptor target gets the very same event object.
		EventoCronometro evento = new EventoCronometro(this, 1500);
		new EscutaCronometros(receptor).enviarEvento(evento);
		assertSame(evento, receptor.ultimo());

		// With a plain Object as target the call completes, and the receptor gains no name.
		new EscutaCronometros(new Object()).enviarEvento(evento);
		assertEquals(1, receptor.nomes.size());
	}
}
