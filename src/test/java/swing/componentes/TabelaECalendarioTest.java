/*
 * Checks the table wrapper, the calendar, its dialog and the date box. tabela builds the same
 * three-column, three-row table for each test with ids 1 to 3. ids reads those ids in the order
 * the rows are shown, so sorting and removals can be asserted as id arrays. Calendar tests find a
 * day label by its text and its cell index in getLabelsDias, then assert where a month's first day
 * lands and what a single or double click sends. The dialog tests run the call that opens the
 * calendar on another thread and poll until the window shows before clicking a day.
 */
package swing.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mCaixa.caixaData.MCaixaData;
import swing.componentes.mComponente.calendario.MCalendario;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraData;
import swing.componentes.mComponente.tabela.MTabela;
import swing.componentes.mComponente.tabela.MTable;
import swing.componentes.mComponente.tabela.MTableHeader;
import swing.componentes.mComponentesEspeciais.mCalendarioDialog.MCalendarioDialog;
import swing.eventos.Evento;
import swing.eventos.calendario.EscutaCalendarios;
import swing.eventos.calendario.EventoCalendario;
import swing.eventos.tabela.EscutaTabelas;
import utils.data.Data;
import utils.data.DataUtil;

public class TabelaECalendarioTest extends TesteDeTela {

	/**
	 * The columns have different types (String, Integer, Data), so header sorting can be checked
	 * per type; the fourth addColuna argument, 120, becomes the preferred width.
	 */
	private static MTabela tabela() {
		MTabela tabela = new MTabela();
		tabela.addColuna("Nome", String.class);
		tabela.addColuna("Qtd", Integer.class, SwingConstants.RIGHT);
		tabela.addColuna("Data", Data.class, SwingConstants.CENTER, 120);
		// Rows get ids 1, 2 and 3, in this order.
		tabela.addItem(new Object[] { "Caneta", 10, new Data(1, 2, 2026) }, 1);
		tabela.addItem(new Object[] { "Papel", 9, new Data(15, 1, 2026) }, 2);
		tabela.addItem(new Object[] { "Agenda", 100, new Data(3, 3, 2025) }, 3);
		tabela.setLimites(0, 0, 400, 200);
		return tabela;
	}

	/**
	 * Reads each row's id by view index, so the result follows the current sort.
	 */
	private static long[] ids(MTabela tabela) {
		long[] ids = new long[tabela.getMComponente().getRowCount()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = tabela.getRegistro(i).getId();
		}
		return ids;
	}

	/**
	 * Clicks the center of the header cell for the given column, using the given button.
	 */
	private static void clicarCabecalho(MTabela tabela, int coluna, int botao) {
		Rectangle area = tabela.getCabecalho().getHeaderRect(coluna);
		Tela.clicar(tabela.getCabecalho(), new Point(area.x + area.width / 2, area.y + area.height / 2), botao, 1);
	}

	@Test
	public void tabelaOrdenaPeloCabecalhoComOTipoDaColuna() {
		MTabela tabela = tabela();
		Tela.mostrar(tabela);
		MTableHeader cabecalho = tabela.getCabecalho();
		assertSame(tabela.getMComponente().getColumnModel(), cabecalho.getColumnModel());
		assertEquals("Qtd", cabecalho.getColumnModel().getColumn(1).getHeaderValue());
		assertEquals(120, tabela.getColunaTabela("Data").getPreferredWidth());
		assertEquals(SwingConstants.RIGHT, tabela.getColunaCellRender(1).getHorizontalAlignment());
		// No row is selected yet, so both getters return null.
		assertNull(tabela.getSelectedID());
		assertNull(tabela.getSelectedItem());

		// Qtd sorts as integers: 9, 10, 100 gives ids 2, 1, 3, whereas text order would put "9"
		// last.
		clicarCabecalho(tabela, 1, MouseEvent.BUTTON1);
		assertTrue(Arrays.equals(new long[] { 2, 1, 3 }, ids(tabela)));
		// Data sorts chronologically: 03/03/2025, 15/01/2026, 01/02/2026 gives ids 3, 2, 1.
		clicarCabecalho(tabela, 2, MouseEvent.BUTTON1);
		assertTrue(Arrays.equals(new long[] { 3, 2, 1 }, ids(tabela)));

		tabela.setSelectedIndex(0);
		assertEquals(Long.valueOf(3), tabela.getSelectedID());
		assertEquals("Agenda", tabela.getSelectedItem().getCelulas()[0].getConteudo());
		tabela.clearSelection();
		tabela.setSelectedID(2);
		assertEquals(1, tabela.getSelectedIndex());
		tabela.clearSelection();
		// A new array with equal values selects the row with id 1, so matching goes by cell
		// contents.
		tabela.setSelectedItem(new Object[] { "Caneta", 10, new Data(1, 2, 2026) });
		assertEquals(Arrays.asList(1L), tabela.getSelectedIDs());

		// The right button brings back ids 1, 2, 3, the order of insertion.
		clicarCabecalho(tabela, 1, MouseEvent.BUTTON3);
		assertTrue(Arrays.equals(new long[] { 1, 2, 3 }, ids(tabela)));
	}

	@Test
	public void tabelaProcuraERemove() {
		MTabela tabela = tabela();
		// contem compares every cell: changing only Qtd from 9 to 8 no longer matches.
		assertTrue(tabela.contem(new Object[] { "Papel", 9, new Data(15, 1, 2026) }));
		assertFalse(tabela.contem(new Object[] { "Papel", 8, new Data(15, 1, 2026) }));
		assertTrue(tabela.contemID(3));

		tabela.removerItem(new Object[] { "Papel", 9, new Data(15, 1, 2026) });
		assertFalse(tabela.contemID(2));
		tabela.removerID(3);
		assertFalse(tabela.contemID(3));
		// Index 0 puts id 4 first, giving ids 4, 1; removing index 1 then leaves only 4.
		tabela.addItem(new Object[] { "Lápis", 1, new Data() }, 4, 0);
		tabela.removerIndex(1);
		assertTrue(Arrays.equals(new long[] { 4 }, ids(tabela)));
		tabela.setSelectedIndex(0);
		tabela.removerSelectedIndex();
		assertEquals(0, tabela.getMComponente().getRowCount());
	}

	@Test
	public void tabelaPintaCoresDeLinhaColunaECelula() {
		MTabela tabela = tabela();
		// Colors are set on a column, a row, a single cell and all even rows, to see which one
		// each painted cell shows.
		tabela.getColunaTabela(1).setBackground(Color.YELLOW);
		tabela.getRegistro(1).setBackground(Color.GREEN);
		tabela.getRegistro(2).getCelulas()[1].setBackground(Color.MAGENTA);
		tabela.getMComponente().setBackgroundLinhasPares(Color.CYAN);
		Tela.mostrar(tabela);
		MTable tabelaInterna = tabela.getMComponente();
		BufferedImage pintada = Tela.pintar(tabelaInterna);

		// Row 0 has only the even-row color, cyan.
		assertEquals(Color.CYAN.getRGB(), pixel(pintada, tabelaInterna, 0, 0));
		// In row 0 the column's yellow wins over the even-row cyan.
		assertEquals(Color.YELLOW.getRGB(), pixel(pintada, tabelaInterna, 0, 1));
		assertEquals(Color.GREEN.getRGB(), pixel(pintada, tabelaInterna, 1, 0));
		// The cell's magenta wins over its column's yellow.
		assertEquals(Color.MAGENTA.getRGB(), pixel(pintada, tabelaInterna, 2, 1));
	}

	private static int pixel(BufferedImage imagem, MTable tabela, int linha, int coluna) {
		// Reads the pixel 2 in from the left and 2 up from the bottom of the cell rectangle.
		Rectangle celula = tabela.getCellRect(linha, coluna, false);
		return imagem.getRGB(celula.x + 2, celula.y + celula.height - 2);
	}

	@Test
	public void tabelaEntregaMouseETeclaEMTableSoTemCabecalhoDasSuasColunas() {
		Receptor receptor = new Receptor();
		MTabela tabela = tabela();
		tabela.addEventoListener(new EscutaTabelas(receptor));
		Tela.mostrar(tabela);
		MTable interna = tabela.getMComponente();

		// Row 1 still holds id 2 at this point, since nothing has sorted the table.
		Rectangle celula = interna.getCellRect(1, 0, false);
		Tela.clicar(interna, new Point(celula.x + 5, celula.y + 5), MouseEvent.BUTTON1, 1);
		assertEquals(Long.valueOf(2), tabela.getSelectedID());
		assertNotNull(((Evento) receptor.ultimo()).getMouseEvent());
		// Releasing the down arrow sends a second event, and this one carries a key event.
		Tela.tecla(interna, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		assertEquals(Arrays.asList("escutaTabelas", "escutaTabelas"), receptor.nomes);
		assertNotNull(((Evento) receptor.ultimo()).getKeyEvent());

		// A standalone MTable with two columns added through its model. Its header shares the
		// table's column model and so holds just those 2 columns.
		MTable simples = new MTable();
		simples.getTabelModel().addColumn("A");
		simples.getTabelModel().addColumn("B");
		assertSame(simples.getColumnModel(), simples.getTableHeader().getColumnModel());
		assertEquals(2, simples.getTableHeader().getColumnModel().getColumnCount());
	}

	/**
	 * Finds the day label by its text, failing the test when none matches.
	 */
	private static JLabel dia(MCalendario calendario, String texto) {
		for (JLabel label : calendario.getLabelsDias()) {
			if (label.getText().equals(texto)) {
				return label;
			}
		}
		throw new AssertionError(texto);
	}

	private static int celula(MCalendario calendario, String texto) {
		return Arrays.asList(calendario.getLabelsDias()).indexOf(dia(calendario, texto));
	}

	@Test
	public void calendarioMostraOMesSelecionaEAvisaNoDuploClique() {
		Locale padrao = Locale.getDefault();
		// The locale is global, so it is set only around the constructor and restored in finally.
		// The weekday and month names asserted later are still in pt-BR.
		Locale.setDefault(new Locale("pt", "BR"));
		MCalendario calendario;
		try {
			calendario = new MCalendario();
		} finally {
			Locale.setDefault(padrao);
		}
		Receptor receptor = new Receptor();
		calendario.addEventoListener(new EscutaCalendarios(receptor));
		Tela.mostrar(calendario);
		Locale ptBR = new Locale("pt", "BR");
		assertEquals(DataUtil.getDiaSemana(1, Data.ABREVIADO, ptBR), calendario.getLabelsDiasSemana()[0].getText());
		assertEquals(DataUtil.getDiaSemana(7, Data.ABREVIADO, ptBR), calendario.getLabelsDiasSemana()[6].getText());
		assertEquals("dezembro", calendario.getCcMeses().getMComponente().getItemAt(11).toString());

		// For 17/12/2026, day 1 falls in cell 2, so day 17 is cell 2 + 16 = 18, highlighted
		// orange; the month combo and year spinner follow the date.
		calendario.selecionarData(new Data(17, 12, 2026));
		assertEquals(2, celula(calendario, "1"));
		assertEquals(Color.ORANGE, calendario.getLabelsDias()[2 + 16].getBackground());
		assertEquals(Long.valueOf(12), calendario.getCcMeses().getSelectedID());
		assertEquals(2026, calendario.getCsAnos().getValue());

		// Changing month or year on the event thread redraws the grid. February 2026 starts in
		// cell 0 and ends with 28 in cell 27. In 2028 it starts in cell 2 and has a day 29, in
		// cell 2 + 28 = 30.
		Tela.naEdt(() -> calendario.getCcMeses().setSelectedID(2));
		assertEquals(0, celula(calendario, "1"));
		assertEquals(27, celula(calendario, "28"));
		Tela.naEdt(() -> calendario.getCsAnos().setValue(2028));
		assertEquals(2, celula(calendario, "1"));
		assertEquals(30, celula(calendario, "29"));

		JLabel dia10 = dia(calendario, "10");
		// A single click selects and highlights the day but sends no event; a double click sends
		// one whose date is the clicked day.
		Tela.clicar(dia10, new Point(5, 5), MouseEvent.BUTTON1, 1);
		assertEquals("10/02/2028", calendario.getDataSelecionada().toString());
		assertEquals(Color.ORANGE, dia10.getBackground());
		assertTrue(receptor.nomes.isEmpty());
		Tela.clicar(dia10, new Point(5, 5), MouseEvent.BUTTON1, 2);
		assertEquals(Arrays.asList("escutaCalendarios"), receptor.nomes);
		assertEquals("10/02/2028", ((EventoCalendario) receptor.ultimo()).getData().toString());
	}

	@Test
	public void dialogoDevolveODiaDoDuploClique() throws Exception {
		MCalendarioDialog dialogo = new MCalendarioDialog("Escolha", null);
		// abrirCalendario only returns once a day is chosen, so it runs on another thread while
		// this one waits for the dialog and clicks.
		CompletableFuture<Data> escolhida = CompletableFuture.supplyAsync(() -> dialogo.abrirCalendario(new Data(17, 12, 2026), 40, 50));
		esperarVisivel(dialogo);
		// The dialog is placed at the x and y passed to abrirCalendario.
		assertEquals(new Point(40, 50), dialogo.getLocation());

		// The calendar is the first component of the dialog's content pane.
		MCalendario calendario = (MCalendario) dialogo.getContentPane().getComponent(0);
		Tela.clicar(dia(calendario, "20"), new Point(5, 5), MouseEvent.BUTTON1, 2);
		// get waits for the double-clicked date, and by then the dialog is hidden.
		assertEquals("20/12/2026", escolhida.get().toString());
		assertFalse(dialogo.isVisible());
	}

	/**
	 * Polls every 20 ms for up to 10 seconds, then calls Tela.esperar before asserting, so a
	 * window that never shows fails here.
	 */
	private static void esperarVisivel(java.awt.Window janela) throws InterruptedException {
		long limite = System.currentTimeMillis() + 10000;
		while (!janela.isVisible() && System.currentTimeMillis() < limite) {
			Thread.sleep(20);
		}
		Tela.esperar();
		assertTrue(janela.isVisible());
	}

	@Test
	public void caixaDataEscreveODiaEscolhido() throws Exception {
		// One 20 by 20 icon serves all three button states.
		javax.swing.ImageIcon botao = ComponentesExibicaoTest.imagem(Color.GRAY, 20, 20);
		JFrame dona = new JFrame();
		MCaixaData caixa = new MCaixaData("Data", 2, 5, "dd/mm/aaaa", new MCampoTextoMascaraData(), botao, botao, botao, "Escolha a data", dona);
		// The title and owner passed in reach the dialog; the owner frame is disposed once
		// checked.
		assertEquals("Escolha a data", caixa.getMCalendarioDialog().getTitle());
		assertSame(dona, caixa.getMCalendarioDialog().getOwner());
		dona.dispose();

		caixa.setData(new Data(5, 3, 2027));
		caixa.setAbrirMouseFalse(10, 10);
		Tela.mostrar(caixa);
		// The click is queued with invokeLater so this thread does not wait on it and can poll for
		// the dialog.
		SwingUtilities.invokeLater(() -> Tela.clicar(caixa.getMComponente().getBotaoImagem()));
		esperarVisivel(caixa.getMCalendarioDialog());

		MCalendario calendario = (MCalendario) caixa.getMCalendarioDialog().getContentPane().getComponent(0);
		// Double-clicking 9 in the month set by setData writes "09/03/2027" into the field and
		// into getData.
		Tela.clicar(dia(calendario, "9"), new Point(5, 5), MouseEvent.BUTTON1, 2);
		Tela.esperar();
		assertEquals("09/03/2027", caixa.getMComponente().getMCampoTexto().getText());
		assertEquals("09/03/2027", caixa.getData().toString());

		// A null date makes getData return null and brings the "dd/mm/aaaa" placeholder back.
		caixa.setData(null);
		assertNull(caixa.getData());
		assertEquals("dd/mm/aaaa", caixa.getMComponente().getMCampoTexto().getText());
	}
}
