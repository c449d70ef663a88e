/*
 * Tests MComboBox, MComboCor and MLista, first without a window and then with one. The first part
 * covers adding, selecting by index, content or id, removing, sorting, filtering and clearing. The
 * second checks which selections by mouse, keys or setters reach listeners recorded by Receptor.
 */
package swing.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mComponente.combo.MComboBox;
import swing.componentes.mComponente.comboCor.MComboCor;
import swing.componentes.mComponente.list.MLista;
import swing.eventos.Evento;
import swing.eventos.action.EscutaCombos;
import swing.eventos.lista.EscutaListas;

public class CombosEListaTest extends TesteDeTela {

	/**
	 * Reads the inner JComboBox items through toString, in display order.
	 */
	private static List<String> itens(MComboBox combo) {
		String[] textos = new String[combo.getMComponente().getItemCount()];
		for (int i = 0; i < textos.length; i++) {
			textos[i] = combo.getMComponente().getItemAt(i).toString();
		}
		return Arrays.asList(textos);
	}

	@Test
	public void comboSelecionaRemoveEOrdena() {
		MComboBox combo = new MComboBox();
		combo.addItem("Banana", 1);
		combo.addItem("Abacaxi", 2);
		// The indexes checked below show the list ends as Ameixa, Banana, Abacaxi, Cereja,
		// Damasco. The repeated Banana and Abacaxi are not added twice, and Ameixa goes to
		// position 0.
		combo.addItens(new java.util.ArrayList<Elemento>(Arrays.asList(new Elemento("Banana", 1L), new Elemento("Abacaxi", 2L),
				new Elemento("Cereja", 3L), new Elemento("Damasco", 4L))));
		combo.addItem("Ameixa", 5, 0);

		combo.setSelectedIndex(0);
		assertEquals("Ameixa", combo.getSelectedItem());
		combo.setSelectedIndex(2);
		assertEquals("Abacaxi", combo.getSelectedItem());
		assertEquals(Long.valueOf(2), combo.getSelectedID());
		combo.setSelectedItem("Cereja");
		assertEquals(3, combo.getSelectedIndex());
		combo.setSelectedID(4);
		assertEquals("Damasco", combo.getSelectedItem());

		// Each removal returns the removed element: Cereja by index 3, Banana by id 1, Ameixa by
		// content. Index 9 is past the end and gives null.
		assertEquals("Cereja", combo.removeIndex(3).getConteudo());
		assertEquals(Long.valueOf(1), combo.removeID(1).getId());
		assertEquals("Ameixa", combo.removeItem("Ameixa").getConteudo());
		assertNull(combo.removeIndex(9));
		assertEquals(Arrays.asList("Abacaxi", "Damasco"), itens(combo));

		combo.addItem("Caju", 6);
		// Sorting reorders items already present, including Caju, which was added after the
		// others.
		combo.setOrdenar(MComboBox.DECRESCENTE);
		assertEquals(Arrays.asList("Damasco", "Caju", "Abacaxi"), itens(combo));
		combo.setOrdenar(MComboBox.CRESCENTE);
		assertEquals(Arrays.asList("Abacaxi", "Caju", "Damasco"), itens(combo));

		combo.clear();
		assertEquals(0, combo.getMComponente().getItemCount());
		// An empty combo reports SEM_ITEM, not null.
		assertEquals(MComboBox.SEM_ITEM, combo.getSelectedItem());
	}

	@Test
	public void comboEntregaAEscolhaComOMouseEAsTeclas() {
		Receptor receptor = new Receptor();
		MComboBox combo = new MComboBox();
		combo.addItem("Banana", 1);
		combo.addItem("Abacaxi", 2);
		combo.addItem("Cereja", 3);
		combo.addEventoListener(new EscutaCombos(receptor));
		combo.addEventoKeyListener(new EscutaCombos(receptor));
		combo.setTamanho(150, 22);
		Tela.mostrar(combo);

		// Setter selections, even the out-of-range 9, record nothing; only the popup choice below
		// does.
		combo.setSelectedIndex(1);
		combo.setSelectedIndex(9);
		assertTrue(receptor.nomes.isEmpty());
		Tela.escolher(combo.getMComponente(), 2);
		assertEquals("Cereja", combo.getSelectedItem());
		assertEquals(Arrays.asList("escutaCombos"), receptor.nomes);

		// With search on, typing targets the editor component. One character adds Pressed, Typed
		// and Released but no escutaCombos.
		combo.setBusca(true);
		Tela.digitar(combo.getMComponente().getEditor().getEditorComponent(), "x");
		assertEquals(Arrays.asList("escutaCombos", "escutaComboPressed", "escutaComboTyped", "escutaComboReleased"), receptor.nomes);
	}

	@Test
	public void comboComBuscaCompletaOTextoEMarcaOItem() {
		MComboBox combo = new MComboBox();
		combo.addItem("Abacaxi", 1);
		combo.addItem("Casa", 2);
		combo.addItem("Carro", 3);
		combo.setBusca(true);
		combo.setTamanho(150, 22);
		Tela.mostrar(combo);
		JComboBox<?> interno = combo.getMComponente();
		Component editor = interno.getEditor().getEditorComponent();

		// Empties the editor on the event thread before typing.
		Tela.naEdt(() -> combo.setText(""));
		// "ca" matches Casa and Carro regardless of case. The editor completes to Casa, the first
		// match in list order, and the open popup highlights row 1.
		Tela.digitar(editor, "ca");
		assertEquals("Casa", combo.getText());
		assertTrue(interno.isPopupVisible());
		assertEquals(1, ((ComboPopup) interno.getUI().getAccessibleChild(interno, 0)).getList().getSelectedIndex());

		Tela.escolher(interno, 1);
		assertEquals("Casa", combo.getSelectedItem());
		assertEquals(Long.valueOf(2), combo.getSelectedID());
	}

	@Test
	public void comboCorMostraAsCores() {
		Receptor receptor = new Receptor();
		MComboCor combo = new MComboCor();
		combo.addItem(Color.RED, 10);
		combo.addItem(Color.BLUE, 20);
		combo.addItem(Color.GREEN, 30);
		combo.addEventoListener(new EscutaCombos(receptor));
		combo.setTamanho(120, 24);
		Tela.mostrar(combo);

		// Unlike MComboBox, setter selections here do reach the listener: the two calls give two
		// names.
		combo.setSelectedItem(Color.BLUE);
		assertEquals(Long.valueOf(20), combo.getSelectedID());
		combo.setSelectedID(30L);
		assertEquals(Color.GREEN, combo.getSelectedItem());
		// (30, 12) sits at mid height of the 120x24 painting and must show the selected colour.
		assertEquals(Color.GREEN.getRGB(), Tela.pintar(combo).getRGB(30, 12));
		assertEquals(2, receptor.nomes.size());
		// With setActionSelect(false), the out-of-range selection adds no name, as the count of 3
		// after the mouse choice shows.
		combo.setActionSelect(false);
		combo.setSelectedIndex(9);
		combo.setActionSelect(true);

		Tela.escolher(combo.getComponente(), 0);
		assertEquals(Color.RED, combo.getSelectedItem());
		assertEquals(3, receptor.nomes.size());
		BufferedImage pintado = Tela.pintar(combo);
		assertEquals(Color.RED.getRGB(), pintado.getRGB(30, 12));

		// Removing BLUE moves GREEN from index 2 to 1.
		assertEquals(Color.BLUE, combo.removeID(20L).getConteudo());
		combo.setSelectedIndex(1);
		assertEquals(Color.GREEN, combo.getSelectedItem());
	}

	/**
	 * Mixed case and an accented letter exercise filtering and sorting.
	 */
	private static MLista lista() {
		MLista lista = new MLista();
		lista.addItem("Banana", 1);
		lista.addItem("abacate", 2);
		lista.addItem("Kiwi", 3);
		lista.addItem("Amora", 4);
		lista.addItem("Limão", 5);
		return lista;
	}

	/**
	 * getListaFiltrada yields the visible elements, after filter and sort.
	 */
	private static List<Object> visiveis(MLista lista) {
		List<Object> conteudos = new java.util.ArrayList<Object>();
		for (Elemento elemento : lista.getListaFiltrada()) {
			conteudos.add(elemento.getConteudo());
		}
		return conteudos;
	}

	@Test
	public void listaFiltraSelecionaERemove() {
		MLista lista = lista();

		// Case-sensitive "A" matches only Amora. Ignoring case also brings Banana and abacate, but
		// not Limão, whose ã does not match.
		lista.setCaseSensitive(true);
		lista.setFiltro("A");
		assertEquals(Arrays.asList("Amora"), visiveis(lista));
		lista.setCaseSensitive(false);
		lista.setFiltro("A");
		assertEquals(Arrays.asList("Banana", "abacate", "Amora"), visiveis(lista));
		lista.setFiltro("");

		// Indexes 0 and 2 are Banana and Kiwi, with ids 1 and 3.
		lista.setSelectedIndices(Arrays.asList(0, 2));
		assertEquals(Arrays.<Object>asList("Banana", "Kiwi"), lista.getSelectedItens());
		assertEquals(Arrays.asList(1L, 3L), lista.getSelectedIDs());
		// Single selection keeps only the last index given.
		lista.setTipoSelecao(MLista.SELECAO_SIMPLES);
		lista.setSelectedIndices(Arrays.asList(0, 2));
		assertEquals(Arrays.asList(2), lista.getSelectedIndices());
		lista.setTipoSelecao(MLista.SELECAO_MULTIPLA);

		lista.setSelectedItem("Amora");
		assertEquals(3, lista.getSelectedIndex());
		assertEquals(Long.valueOf(4), lista.getSelectedID());
		lista.setSelectedID(5L);
		assertEquals("Limão", lista.getSelectedItem());

		// Unknown contents and ids, Figo and 99, are skipped.
		lista.setSelectedItens(Arrays.<Object>asList("Kiwi", "Figo"));
		assertEquals(Arrays.<Object>asList("Kiwi"), lista.getSelectedItens());
		lista.setSelectedIDs(Arrays.asList(4L, 99L));
		assertEquals(Arrays.asList(4L), lista.getSelectedIDs());

		// Filtering to Kiwi and Limão hides Amora, and the hidden selection is dropped instead of
		// kept.
		lista.setFiltro("i");
		assertEquals(Arrays.asList("Kiwi", "Limão"), visiveis(lista));
		assertEquals(Collections.emptyList(), lista.getSelectedItens());
		assertEquals(Collections.emptyList(), lista.getSelectedIDs());
		lista.setFiltro("");

		// Um campo de texto filtra pelo documento, com a última linha selecionada.
		JTextField campo = new JTextField();
		campo.getDocument().addDocumentListener(lista.getFiltraJListModel());
		// Limão, at index 4, disappears under filter "a", so the selection empties.
		lista.setSelectedIndex(4);
		campo.setText("a");
		assertEquals(Arrays.asList("Banana", "abacate", "Amora"), visiveis(lista));
		assertEquals(Collections.emptyList(), lista.getSelectedIDs());
		assertEquals(Collections.emptyList(), lista.getSelectedItens());
		// Index 1 is abacate in both the filtered and the full list.
		assertEquals("abacate", lista.removeIndex(1).getConteudo());
		campo.setText("");

		assertEquals("Kiwi", lista.removeID(3L).getConteudo());
		assertEquals("Amora", lista.removeItem("Amora").getConteudo());
		assertEquals(Arrays.asList("Banana", "Limão"), visiveis(lista));
		lista.clear();
		// getListaElementos is the full list, empty after clear.
		assertEquals(0, lista.getListaElementos().size());
	}

	@Test
	public void listaOrdena() {
		MLista lista = lista();
		// Ordering ignores case: abacate sorts before Amora.
		lista.setOrdenar(MLista.CRESCENTE);
		assertEquals(Arrays.asList("abacate", "Amora", "Banana", "Kiwi", "Limão"), visiveis(lista));
		lista.setOrdenar(MLista.DECRESCENTE);
		assertEquals(Arrays.asList("Limão", "Kiwi", "Banana", "Amora", "abacate"), visiveis(lista));
	}

	@Test
	public void escutaListasNoMouseENaTecla() {
		Receptor receptor = new Receptor();
		MLista lista = lista();
		lista.addEventoListener(new EscutaListas(receptor));
		lista.setTamanho(150, 120);
		Tela.mostrar(lista);

		// Row 2 is Kiwi; the click goes 5 px in from its left edge, at mid height.
		java.awt.Rectangle linha = lista.getList().getCellBounds(2, 2);
		Tela.clicar(lista.getList(), new Point(linha.x + 5, linha.y + linha.height / 2), java.awt.event.MouseEvent.BUTTON1, 1);
		assertEquals("Kiwi", lista.getSelectedItem());
		assertEquals(Arrays.asList("escutaListas"), receptor.nomes);
		assertTrue(((Evento) receptor.ultimo()).getMouseEvent() != null);

		// The down arrow moves from Kiwi to Amora. Pressed plus released adds one name, carrying
		// the key event.
		Tela.tecla(lista.getList(), KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		Tela.tecla(lista.getList(), KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		assertEquals("Amora", lista.getSelectedItem());
		assertEquals(2, receptor.nomes.size());
		assertEquals(KeyEvent.VK_DOWN, ((Evento) receptor.ultimo()).getKeyEvent().getKeyCode());
	}
}
