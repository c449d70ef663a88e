/*
 * Runs test work on the Swing event dispatch thread and fakes user input. Every helper funnels
 * through naEdt, which blocks until the work is done, so when a helper returns, the event and the
 * handlers it triggered have already run. Keyboard and mouse events are built here and handed to
 * the target's dispatchEvent. Frames opened by mostrar stay in a static list until fecharJanelas
 * disposes them.
 */
package swing;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Ajuda dos testes de componentes: mostra componentes numa janela e manda a eles eventos de
 * teclado e de mouse pela fila do AWT, como um usuário.
 */
public final class Tela {

	private static final List<JFrame> JANELAS = new ArrayList<JFrame>();

	private Tela() {
	}

	/**
	 * Runs inline when already on the event thread, since SwingUtilities.invokeAndWait throws an
	 * Error if called from it.
	 */
	public static void naEdt(Runnable acao) {
		if (SwingUtilities.isEventDispatchThread()) {
			acao.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(acao);
		} catch (Exception e) {
			// invokeAndWait wraps the action's failure in InvocationTargetException, so its cause
			// is rethrown to show the real error.
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	public static <T> T naEdt(Callable<T> acao) {
		// A list holds the result because a lambda cannot assign a captured local; after a normal
		// return it has exactly one element.
		List<T> resultado = new ArrayList<T>();
		naEdt(() -> {
			try {
				resultado.add(acao.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return resultado.get(0);
	}

	/**
	 * Abre uma janela sem layout em (0, 0) com os componentes nas posições que eles já têm.
	 */
	public static JFrame mostrar(JComponent... componentes) {
		JFrame janela = naEdt(() -> {
			JFrame frame = new JFrame("teste");
			frame.setLayout(null);
			frame.setBounds(0, 0, 600, 450);
			for (JComponent componente : componentes) {
				frame.getContentPane().add(componente);
			}
			frame.setVisible(true);
			return frame;
		});
		// Waiting here lets the events from showing the frame be handled before the test sends
		// input.
		JANELAS.add(janela);
		esperar();
		return janela;
	}

	public static void fecharJanelas() {
		naEdt(() -> {
			for (JFrame janela : JANELAS) {
				janela.dispose();
			}
			JANELAS.clear();
		});
	}

	/**
	 * Deixa a fila de eventos se esvaziar.
	 */
	public static void esperar() {
		// An empty task run through invokeAndWait returns only after the events queued before it
		// are processed.
		naEdt(() -> {
		});
	}

	/**
	 * KEY_TYPED carries the character with VK_UNDEFINED, while pressed and released carry the key
	 * code, so "x9" sends six events.
	 */
	public static void digitar(Component alvo, String texto) {
		for (char c : texto.toCharArray()) {
			int codigo = KeyEvent.getExtendedKeyCodeForChar(c);
			tecla(alvo, KeyEvent.KEY_PRESSED, codigo, KeyEvent.CHAR_UNDEFINED);
			tecla(alvo, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, c);
			tecla(alvo, KeyEvent.KEY_RELEASED, codigo, KeyEvent.CHAR_UNDEFINED);
		}
	}

	public static void tecla(Component alvo, int id, int codigo, char c) {
		naEdt(() -> alvo.dispatchEvent(new KeyEvent(alvo, id, System.currentTimeMillis(), 0, codigo, c)));
	}

	public static void clicar(Component alvo) {
		clicar(alvo, new Point(alvo.getWidth() / 2, alvo.getHeight() / 2), MouseEvent.BUTTON1, 1);
	}

	public static void clicar(Component alvo, Point ponto, int botao, int cliques) {
		// Any button other than BUTTON1 gets the button-3 mask, and only the press carries it.
		int mascara = botao == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK;
		mouse(alvo, MouseEvent.MOUSE_ENTERED, ponto, 0, 0, 0);
		// Click counts rise 1, 2, and so on, so cliques 2 gives a double click.
		for (int i = 1; i <= cliques; i++) {
			mouse(alvo, MouseEvent.MOUSE_PRESSED, ponto, mascara, botao, i);
			mouse(alvo, MouseEvent.MOUSE_RELEASED, ponto, 0, botao, i);
			mouse(alvo, MouseEvent.MOUSE_CLICKED, ponto, 0, botao, i);
		}
	}

	public static void mouse(Component alvo, int id, Point ponto, int modificadores, int botao, int cliques) {
		naEdt(() -> alvo.dispatchEvent(new MouseEvent(alvo, id, System.currentTimeMillis(), modificadores, ponto.x,
				ponto.y, cliques, botao == MouseEvent.BUTTON3, botao)));
	}

	/**
	 * Abre a lista do combo pela seta e clica na linha do índice.
	 */
	public static void escolher(JComboBox<?> combo, int indice) {
		for (Component filho : combo.getComponents()) {
			if (filho instanceof JButton) {
				clicar(filho);
			}
		}
		// Works only for look and feels whose accessible child 0 is a ComboPopup. An index outside
		// the list makes getCellBounds return null.
		JList<?> lista = ((ComboPopup) combo.getUI().getAccessibleChild(combo, 0)).getList();
		Rectangle linha = lista.getCellBounds(indice, indice);
		Point ponto = new Point(linha.x + linha.width / 2, linha.y + linha.height / 2);
		mouse(lista, MouseEvent.MOUSE_PRESSED, ponto, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, 1);
		mouse(lista, MouseEvent.MOUSE_RELEASED, ponto, 0, MouseEvent.BUTTON1, 1);
	}

	/**
	 * Desenha o componente numa imagem do seu tamanho.
	 */
	public static BufferedImage pintar(JComponent componente) {
		return naEdt(() -> {
			BufferedImage imagem = new BufferedImage(componente.getWidth(), componente.getHeight(), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = imagem.createGraphics();
			componente.paint(g);
			g.dispose();
			return imagem;
		});
	}
}
