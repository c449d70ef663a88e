/*
 * Checks the layout and selection logic of grouped components: the plain MGrupo row and column,
 * check and radio groups with ids, the two-option radio group, and the vertical and horizontal
 * scroll boxes. Layout is asserted through component positions and group sizes after each add or
 * remove, so items after a removed one are expected to move back. Selection is checked through
 * index, id and item, which must agree with each other. Item is a local MScrollBoxItem ordered by
 * its text. ordenados wraps values in Elemento to check how strings, numbers and dates are
 * ordered.
 */
package swing.componentes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mCaixa.caixaCheck.MCaixaCheck;
import swing.componentes.mCaixa.caixaRadio.MCaixaRadio;
import swing.componentes.mCaixa.caixaRadioDuplo.MCaixaRadioDuplo;
import swing.componentes.mComponentesEspeciais.mGrupoRadioDuplo.MGrupoRadioDuplo;
import swing.componentes.mGrupo.MGrupoElementoID;
import swing.componentes.mGrupo.mGrupoCheck.MGrupoCheck;
import swing.componentes.mGrupo.mGrupoRadio.MGrupoRadio;
import swing.containers.grupo.MGrupo;
import swing.containers.scrollBox.BaseMScrollBox;
import swing.containers.scrollBox.MScrollBoxItem;
import swing.containers.scrollBox.horizontal.MScrollBoxHorizontal;
import swing.containers.scrollBox.vertical.MScrollBoxVertical;
import swing.eventos.action.EscutaRadios;
import utils.data.Data;

public class GruposTest extends TesteDeTela {

	/**
	 * A bare label with a fixed size, so group positions can be worked out by hand.
	 */
	private static JLabel label(int largura, int altura) {
		JLabel label = new JLabel();
		label.setSize(largura, altura);
		return label;
	}

	@Test
	public void grupoEmLinhaEmColunaEAutoSize() {
		// With 0 the group lays items out in a row. The gap of 10 after a puts b at x 110, the
		// width becomes 110 + 50 = 160, and the height is the tallest item, 30.
		MGrupo linha = new MGrupo(0);
		JLabel a = label(100, 20), b = label(50, 30);
		linha.addComponente(a, 10);
		linha.addComponente(b);
		assertEquals(110, b.getX());
		assertEquals(160, linha.getWidth());
		assertEquals(30, linha.getHeight());

		// With 1 the items stack in a column.
		MGrupo coluna = new MGrupo(1);
		coluna.addComponente(label(100, 20), 5);
		JLabel c = label(40, 10);
		// With auto size off, the added c stays at y 0 and the height stays at 25, the first
		// label's 20 plus its gap of 5.
		coluna.setAutoSize(false);
		coluna.addComponente(c);
		assertEquals(0, c.getY());
		assertEquals(25, coluna.getHeight());
		// Turning auto size back on lays c out at y 25 and grows the column to 25 + 10 = 35, with
		// width equal to the widest label, 100.
		coluna.setAutoSize(true);
		assertEquals(25, c.getY());
		assertEquals(100, coluna.getWidth());
		assertEquals(35, coluna.getHeight());
	}

	@Test
	public void grupoDeChecksSelecionaERemove() {
		MGrupoCheck grupo = new MGrupoCheck(MGrupoCheck.HORIZONTAL, 0);
		grupo.addItem("A", 2, 15, 10);
		grupo.addItem("B", 2, 15, 20);
		grupo.addItem("C", 2, 15, 30);
		MCaixaCheck ultimo = grupo.getItem("C");
		// Each item takes 135 pixels here: the third starts at 2 × 135 = 270, and the row is 3 ×
		// 135 = 405 wide.
		assertEquals(270, ultimo.getX());
		assertEquals(405, grupo.getWidth());

		grupo.setSelectedIndex(0);
		// Check groups allow several selections, so index 0 and id 30 both stay set. The single
		// getters return the first selected item, index 0 with id 10.
		grupo.setSelectedID(30L);
		assertEquals(0, grupo.getSelectedIndex());
		assertEquals(Arrays.asList(0, 2), grupo.getSelectedIndices());
		assertEquals(Long.valueOf(10), grupo.getSelectedID());
		assertEquals(Arrays.asList(10L, 30L), grupo.getSelectedIDs());
		assertEquals("A", grupo.getSelectedItem());
		assertArrayEquals(new boolean[] { true, false, true }, grupo.getChecksStatus());
		// clearSelection drops both, leaving only the item picked afterwards by its text.
		grupo.clearSelection();
		grupo.setSelectedItem("B");
		assertEquals(Arrays.asList(20L), grupo.getSelectedIDs());

		// Removing B pulls C back one slot to 135 and shrinks the row to 270; removing index 0
		// then moves C to 0 and the width to 135.
		grupo.removerItem("B");
		assertEquals(135, ultimo.getX());
		assertEquals(270, grupo.getWidth());
		grupo.removerIndex(0);
		assertEquals(0, ultimo.getX());
		assertEquals(135, grupo.getWidth());

		MGrupoCheck coluna = new MGrupoCheck(Arrays.asList(new MGrupoElementoID(new MCaixaCheck("X", 2), 1L),
				new MGrupoElementoID(new MCaixaCheck("Y", 2), 2L)), MGrupoCheck.VERTICAL, 4);
		// Built from ready-made elements in a column with last argument 4, which puts Y at y 24.
		assertEquals(new Point(0, 24), coluna.getItem("Y").getLocation());
	}

	@Test
	public void grupoDeRadiosMantemUmSelecionado() {
		Receptor receptor = new Receptor();
		MGrupoRadio grupo = new MGrupoRadio(Arrays.asList(new MGrupoElementoID(new MCaixaRadio("A", 2), 1L),
				new MGrupoElementoID(new MCaixaRadio("B", 2), 2L)), MGrupoRadio.HORIZONTAL, 0);
		grupo.addItem("C", 2, 0, 3L);
		assertEquals(0, grupo.getItem("B").getY());
		assertTrue(grupo.getItem("B").getX() > 0);
		grupo.addEventoListener(new EscutaRadios(receptor));
		Tela.mostrar(grupo);

		// A click on the first radio's inner component reaches the listener.
		Tela.clicar(grupo.getItem(0).getMComponente());
		assertEquals(Arrays.asList("escutaRadios"), receptor.nomes);
		grupo.setSelectedID(3L);
		assertEquals(2, grupo.getSelectedIndex());
		assertEquals(Long.valueOf(3), grupo.getSelectedID());
		assertSame(grupo.getItem("C"), grupo.getSelectedItem());
		// Radios keep a single selection: choosing B clears C.
		grupo.setSelectedItem("B");
		assertFalse(grupo.getItem(2).getMComponente().isSelected());
		assertEquals(1, grupo.getSelectedIndex());
		// With nothing selected the index is -1.
		grupo.clearSelection();
		assertEquals(-1, grupo.getSelectedIndex());

		int larguraAntes = grupo.getWidth();
		int xDeC = grupo.getItem("C").getX();
		grupo.removerItem("B");
		// After B is removed, C starts right where A ends; removing A then puts C at x 0.
		assertEquals(grupo.getItem("A").getWidth(), grupo.getItem("C").getX());
		assertTrue(grupo.getWidth() < larguraAntes);
		grupo.removerIndex(0);
		assertEquals(0, grupo.getItem("C").getX());
		assertTrue(xDeC > 0);

		MGrupoRadio coluna = new MGrupoRadio(MGrupoRadio.VERTICAL, 0);
		coluna.addItem("X", 2, 0, 1L);
		coluna.addItem("Y", 2, 0, 2L);
		// In a column with last argument 0, the second radio sits at y 20.
		assertEquals(new Point(0, 20), coluna.getItem("Y").getLocation());
	}

	@Test
	public void radiosDuplos() {
		MGrupoRadioDuplo duplo = new MGrupoRadioDuplo("Sim", 1, "Nao", 2, MGrupoRadio.VERTICAL, 0);
		// Selecting id 2 after id 1 leaves only id 2 selected.
		duplo.setSelectedID(1L);
		duplo.setSelectedID(2L);
		assertEquals(Long.valueOf(2), duplo.getSelectedID());
		assertFalse(duplo.getItem("Sim").getMComponente().isSelected());

		MCaixaRadioDuplo caixa = new MCaixaRadioDuplo("Ativo", 2, "Sim", 1, "Nao", 2, MGrupoRadio.HORIZONTAL, 5);
		// setSelectedIndex(0) overrides the earlier "Nao" and picks "Sim", id 1.
		caixa.getMComponente().setSelectedItem("Nao");
		caixa.getMComponente().setSelectedIndex(0);
		assertEquals(Long.valueOf(1), caixa.getMComponente().getSelectedID());
		assertEquals("Sim", caixa.getMComponente().getSelectedItem().getMLabel().getText());
	}

	/**
	 * Item de caixa de rolagem feito pelo chamador.
	 */
	public static class Item extends JLabel implements MScrollBoxItem, Comparable<Item> {
		private static final long serialVersionUID = 1L;
		/**
		 * Set through setSelecionado; the test expects it to turn false on C once B is pressed.
		 */
		private boolean selecionado;

		public Item(String texto) {
			super(texto);
			// Fixed 80 by 20 size, which the expected positions rely on: y 40 is two items down,
			// and x 80 is one item across.
			setSize(80, 20);
		}

		public void setSelecionado(boolean selecionado) {
			this.selecionado = selecionado;
		}

		public boolean isSelecionado() {
			return selecionado;
		}

		/**
		 * Orders by text, which the DECRESCENTE ordering below relies on.
		 */
		public int compareTo(Item outro) {
			return getText().compareTo(outro.getText());
		}
	}

	/**
	 * Presses the left button at (2, 2) inside the item, which is enough to select it in the box;
	 * no release is sent.
	 */
	private static void pressionar(Item item) {
		Tela.mouse(item, MouseEvent.MOUSE_PRESSED, new Point(2, 2), InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, 1);
	}

	@Test
	public void caixaDeRolagemVertical() {
		MScrollBoxVertical caixa = new MScrollBoxVertical();
		caixa.setLimites(0, 0, 120, 100);
		Item a = new Item("A"), b = new Item("B"), c = new Item("C");
		// The last argument 0 in addComponente(c, 3, 0) inserts C first, so C is at y 0 and B, now
		// third, is at y 40.
		caixa.addComponente(a, 1);
		caixa.addComponente(b, 2);
		caixa.addComponente(c, 3, 0);
		Tela.mostrar(caixa);
		assertEquals(new Point(0, 0), c.getLocation());
		assertEquals(new Point(0, 40), b.getLocation());

		// Index 0 is C with id 3; pressing B then selects index 2 and clears C's flag.
		caixa.setSelectedIndex(0);
		assertSame(c, caixa.getSelectedItem());
		assertEquals(Long.valueOf(3), caixa.getSelectedID());
		pressionar(b);
		assertEquals(2, caixa.getSelectedIndex());
		assertFalse(c.isSelecionado());
		caixa.setSelectedID(1L);
		assertSame(a, caixa.getSelectedItem());

		// Descending order by text puts C first and A third at y 40, and the selected id 1 stays
		// with A.
		caixa.setOrdenar(BaseMScrollBox.DECRESCENTE);
		assertEquals(new Point(0, 0), c.getLocation());
		assertEquals(new Point(0, 40), a.getLocation());
		assertEquals(Long.valueOf(1), caixa.getSelectedID());

		// Each removal returns the removed element, read here by its id; an unknown id returns
		// null.
		assertEquals(Long.valueOf(3), caixa.removeIndex(0).getId());
		assertEquals(Long.valueOf(2), caixa.removeItem(b).getId());
		assertNull(caixa.removeID(9));
		assertEquals(new Point(0, 0), a.getLocation());
		// clear leaves the inner panel with no components.
		caixa.clear();
		assertEquals(0, caixa.getPainel().getComponentCount());
	}

	@Test
	public void caixaDeRolagemHorizontalComItensDados() {
		MScrollBoxHorizontal caixa = new MScrollBoxHorizontal();
		caixa.setLimites(0, 0, 300, 60);
		Item a = new Item("A"), b = new Item("B");
		// addItens takes prepared elements; B follows A at x 80.
		caixa.addItens(new ArrayList<Elemento>(Arrays.asList(new Elemento(a, 1L), new Elemento(b, 2L))));
		Tela.mostrar(caixa);
		assertEquals(new Point(80, 0), b.getLocation());

		pressionar(b);
		assertEquals(Long.valueOf(2), caixa.getSelectedID());
		// isContem accepts an id here and an item below.
		assertTrue(caixa.isContem(1));
		assertEquals(Long.valueOf(2), caixa.removeID(2).getId());
		assertFalse(caixa.isContem(b));
	}

	@Test
	public void elementoOrdenaPeloConteudo() {
		Locale padrao = Locale.getDefault();
		// The default locale is global, so it is set only for the string case and restored in
		// finally. Under pt-BR the order ignores case and accents: "abacate", "Ameixa", "árvore",
		// "Banana".
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			assertEquals(Arrays.asList("abacate", "Ameixa", "árvore", "Banana"), ordenados("Banana", "árvore", "Ameixa", "abacate"));
		} finally {
			Locale.setDefault(padrao);
		}
		// Numbers sort by value, 9 before 10 before 100, not by their text.
		assertEquals(Arrays.asList(9, 10, 100), ordenados(100, 9, 10));
		assertEquals(Arrays.asList(1.5, 2.25), ordenados(2.25, 1.5));
		Data cedo = new Data(1, 1, 2020), tarde = new Data(1, 1, 2021);
		assertEquals(Arrays.asList(cedo, tarde), ordenados(tarde, cedo));
		assertEquals(Arrays.asList(new Date(1), new Date(2)), ordenados(new Date(2), new Date(1)));
	}

	/**
	 * Wraps each value in an Elemento with id 0, sorts with Collections.sort and returns the
	 * contents in the new order.
	 */
	private static List<Object> ordenados(Object... conteudos) {
		List<Elemento> elementos = new ArrayList<Elemento>();
		for (Object conteudo : conteudos) {
			elementos.add(new Elemento(conteudo, 0L));
		}
		Collections.sort(elementos);
		List<Object> resultado = new ArrayList<Object>();
		for (Elemento elemento : elementos) {
			resultado.add(elemento.getConteudo());
		}
		return resultado;
	}
}
