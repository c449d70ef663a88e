/*
 * Exercises the shared windows and loaded resources, so it needs a graphical environment. The
 * tests cover Janela's stacking order, size and centering, and that closing only hides it. They
 * cover the modal Dialog blocking until a timer closes it, and the Splash running its progress to
 * the end and hiding itself. They also cover the font, icon and sound loaded as constants.
 */
package modelos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

import logs.Logs;
import modelos.fontes.Fontes;
import modelos.imagem.Imagens;
import modelos.janelas.Dialog;
import modelos.janelas.Janela;
import modelos.janelas.Splash;
import modelos.sons.Sounds;
import swing.componentes.mCaixa.caixaProgressao.MCaixaProgressao;

public class ModelosTest {

	@BeforeClass
	public static void iniciarLogs() {
		Logs.inicializar(null);
	}

	@Test
	public void janelaAbreCentralizadaEFecharSoEsconde() throws Exception {
		Janela janela = Janela.getInstance();
		assertSame(janela, Janela.getInstance());

		JLabel primeiro = new JLabel("1");
		JLabel segundo = new JLabel("2");
		janela.addComponente(primeiro);
		janela.addComponente(segundo);
		// Each component added goes in front of the earlier ones: z-order 0 is the topmost, so the
		// second label sits above the first.
		assertEquals(0, janela.getContentPane().getComponentZOrder(segundo));
		assertEquals(1, janela.getContentPane().getComponentZOrder(primeiro));

		// invokeAndWait runs abrir on the event thread and returns only after it has finished, so
		// the asserts see the opened window.
		SwingUtilities.invokeAndWait(janela::abrir);
		assertTrue(janela.isVisible());
		assertEquals("Titulo", janela.getTitle());
		assertEquals(800, janela.getWidth());
		assertEquals(600, janela.getHeight());
		Point centro = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		// An 800x600 window is centered, so its left edge is 400 left of the screen center and its
		// top edge 300 above it.
		assertEquals(centro.x - 400, janela.getX());
		assertEquals(centro.y - 300, janela.getY());

		// A window-closing event only hides the window: it stays displayable and abrir can show it
		// again.
		SwingUtilities.invokeAndWait(() -> janela.dispatchEvent(new WindowEvent(janela, WindowEvent.WINDOW_CLOSING)));
		assertFalse(janela.isVisible());
		assertTrue(janela.isDisplayable());
		SwingUtilities.invokeAndWait(janela::abrir);
		assertTrue(janela.isVisible());
		SwingUtilities.invokeAndWait(janela::fechar);
	}

	@Test
	public void dialogoModalBloqueiaAteFechar() throws Exception {
		Dialog dialogo = Dialog.getInstance();
		// An array so the timer lambdas can store what they saw.
		boolean[] visivel = new boolean[2];

		// The Timer fires on the event thread while the modal abrir blocks the caller; it records
		// that the dialog was visible and closes it, so abrir returns after at least 300 ms.
		Timer fechar = new Timer(300, e -> {
			visivel[0] = dialogo.isVisible();
			dialogo.fechar();
		});
		fechar.setRepeats(false);
		fechar.start();
		long inicio = System.currentTimeMillis();
		dialogo.abrir();
		assertTrue(System.currentTimeMillis() - inicio >= 300);
		assertTrue(visivel[0]);
		assertFalse(dialogo.isVisible());

		// Same check again, this time closing through a window-closing event instead of fechar.
		Timer fecharPeloBotao = new Timer(300, e -> {
			visivel[1] = dialogo.isVisible();
			dialogo.dispatchEvent(new WindowEvent(dialogo, WindowEvent.WINDOW_CLOSING));
		});
		fecharPeloBotao.setRepeats(false);
		fecharPeloBotao.start();
		dialogo.abrir();
		assertTrue(visivel[1]);
		assertFalse(dialogo.isVisible());
	}

	@Test
	public void splashCarregaEEsconde() throws Exception {
		Splash splash = Splash.getInstance();
		assertTrue(splash.isUndecorated());
		splash.abrir();

		// Polls for up to 10 s until the splash hides itself, then expects its progress box at
		// full progress with the final label.
		long limite = System.currentTimeMillis() + 10000;
		while (splash.isVisible() && System.currentTimeMillis() < limite) {
			Thread.sleep(20);
		}
		assertFalse(splash.isVisible());
		MCaixaProgressao caixa = (MCaixaProgressao) splash.getContentPane().getComponent(0);
		assertEquals(100, caixa.getMComponente().getProgresso());
		assertEquals("Abrindo Sistema...", caixa.getMLabel().getText());
	}

	@Test
	public void recursosCarregados() {
		Font fonte = Fontes.FONTE;
		assertNotNull(fonte);
		assertEquals(18f, fonte.getSize2D(), 0f);
		assertEquals("DejaVu Sans Mono", fonte.getFamily());

		assertEquals(32, Imagens.NOME_DA_IMAGEM.getIconWidth());
		assertEquals(32, Imagens.NOME_DA_IMAGEM.getIconHeight());

		assertNotNull(Sounds.SOM);
		// Only needs to run without throwing.
		Sounds.playSound(Sounds.SOM);
	}
}
