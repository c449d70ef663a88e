/*
 * Checks every MCaixa kind, a label paired with an inner component, for each of four alignments.
 * It tests layout against the rule in conferirDisposicao, the explicit bounds from setLimites, and
 * enabling. A second test places all sixteen boxes in one window and drives each inner component
 * with Tela input or setters. It compares the resulting values and the exact sequence of listener
 * callbacks collected by one shared Receptor.
 */
package swing.componentes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mCaixa.caixaAreaTexto.MCaixaAreaTexto;
import swing.componentes.mCaixa.caixaCampoSenha.MCaixaCampoSenha;
import swing.componentes.mCaixa.caixaCampoTexto.MCaixaCampoTexto;
import swing.componentes.mCaixa.caixaCampoTextoLabel.MCaixaCampoTextoLabel;
import swing.componentes.mCaixa.caixaCheck.MCaixaCheck;
import swing.componentes.mCaixa.caixaCombo.MCaixaComboBox;
import swing.componentes.mCaixa.caixaComboCor.MCaixaComboCor;
import swing.componentes.mCaixa.caixaData.MCaixaData;
import swing.componentes.mCaixa.caixaLabel.MCaixaLabel;
import swing.componentes.mCaixa.caixaLista.MCaixaLista;
import swing.componentes.mCaixa.caixaProgressao.MCaixaProgressao;
import swing.componentes.mCaixa.caixaRadio.MCaixaRadio;
import swing.componentes.mCaixa.caixaRadioDuplo.MCaixaRadioDuplo;
import swing.componentes.mCaixa.caixaSelecionaCor.MCaixaSelecionaCor;
import swing.componentes.mCaixa.caixaSpinner.MCaixaSpinner;
import swing.componentes.mCaixa.caixaTabela.MCaixaTabela;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraData;
import swing.componentes.mGrupo.mGrupoRadio.MGrupoRadio;
import swing.eventos.action.EscutaChecks;
import swing.eventos.action.EscutaCombos;
import swing.eventos.action.EscutaRadios;
import swing.eventos.change.EscutaSelecionaCor;
import swing.eventos.change.EscutaSpinners;
import swing.eventos.key.EscutaAreasTexto;
import swing.eventos.key.EscutaCampoTextos;
import swing.eventos.lista.EscutaListas;
import swing.eventos.tabela.EscutaTabelas;
import utils.data.Data;

public class CaixasTest extends TesteDeTela {

	/**
	 * Shared icon for the three button images that MCaixaData takes.
	 */
	private static final ImageIcon BOTAO = ComponentesExibicaoTest.imagem(Color.GRAY, 20, 20);

	/**
	 * Cada caixa, criada com um alinhamento e um espaçamento.
	 */
	private static Map<String, BiFunction<Integer, Integer, MCaixa>> caixas() {
		// Insertion order is kept, and componenteInternoTrabalhaNaCaixa casts its array by
		// position, so reordering or inserting an entry breaks those casts.
		Map<String, BiFunction<Integer, Integer, MCaixa>> caixas = new LinkedHashMap<>();
		// a is the alignment and e the spacing, both passed straight to each constructor.
		caixas.put("AreaTexto", (a, e) -> new MCaixaAreaTexto("Rotulo", a, e));
		caixas.put("CampoSenha", (a, e) -> new MCaixaCampoSenha("Rotulo", a, e));
		// A natural-number field, which is why the test later expects "x9" to leave only "9".
		caixas.put("CampoTexto", (a, e) -> new MCaixaCampoTexto("Rotulo", a, MCaixaCampoTexto.TIPO_NUMERO_NATURAL,
				MCaixaCampoTexto.FORMATO_TEXTO_LIVRE, e));
		// "kg" is the second label, which the test expects just after the field, one spacing away.
		caixas.put("CampoTextoLabel", (a, e) -> new MCaixaCampoTextoLabel("Rotulo", a, MCaixaCampoTexto.TIPO_LIVRE,
				MCaixaCampoTexto.FORMATO_TEXTO_LIVRE, e, "kg"));
		caixas.put("Check", (a, e) -> new MCaixaCheck("Rotulo", a, e));
		caixas.put("ComboBox", (a, e) -> new MCaixaComboBox("Rotulo", a, e));
		caixas.put("ComboCor", (a, e) -> new MCaixaComboCor("Rotulo", a, e));
		caixas.put("Data", (a, e) -> new MCaixaData("Rotulo", a, e, "dd/mm/aaaa", new MCampoTextoMascaraData(), BOTAO, BOTAO, BOTAO, "Data", null));
		caixas.put("Label", (a, e) -> new MCaixaLabel("Rotulo", a, e));
		caixas.put("Lista", (a, e) -> new MCaixaLista("Rotulo", a, e));
		caixas.put("Progressao", (a, e) -> new MCaixaProgressao("Rotulo", a, 0, 100, e));
		caixas.put("Radio", (a, e) -> new MCaixaRadio("Rotulo", a, e));
		caixas.put("RadioDuplo", (a, e) -> new MCaixaRadioDuplo("Rotulo", a, e, "Sim", 1, "Nao", 2, 4, 5, MGrupoRadio.HORIZONTAL, 10));
		caixas.put("SelecionaCor", (a, e) -> new MCaixaSelecionaCor("Rotulo", a, e));
		caixas.put("Spinner", (a, e) -> new MCaixaSpinner("Rotulo", a, e));
		caixas.put("Tabela", (a, e) -> new MCaixaTabela("Rotulo", a, e));
		return caixas;
	}

	/**
	 * Looked up by reflection on the concrete class so one helper serves every kind; a class
	 * without a public getMComponente turns into an AssertionError.
	 */
	private static JComponent componente(MCaixa caixa) {
		try {
			return (JComponent) caixa.getClass().getMethod("getMComponente").invoke(caixa);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * 2 põe o rótulo antes, 4 depois, 1 acima e qualquer outro abaixo, com o espaço após a
	 * primeira parte.
	 */
	private static void conferirDisposicao(String nome, MCaixa caixa, int alinhamento, int espaco) {
		// Positions are relative to the box and come from the parts' current sizes. Take a 60x20
		// label, an 80x30 component and spacing 3. Alignment 2 puts the component at (63, 0), 4
		// puts the label at (83, 0), 1 puts the component at (0, 23), and 3 puts the label at (0,
		// 33).
		Component rotulo = caixa.getMLabel();
		Component componente = componente(caixa);
		Point esperadoRotulo, esperadoComponente;
		if (alinhamento == 2) {
			esperadoRotulo = new Point(0, 0);
			esperadoComponente = new Point(rotulo.getWidth() + espaco, 0);
		} else if (alinhamento == 4) {
			esperadoComponente = new Point(0, 0);
			esperadoRotulo = new Point(componente.getWidth() + espaco, 0);
		} else if (alinhamento == 1) {
			esperadoRotulo = new Point(0, 0);
			esperadoComponente = new Point(0, rotulo.getHeight() + espaco);
		} else {
			esperadoComponente = new Point(0, 0);
			esperadoRotulo = new Point(0, componente.getHeight() + espaco);
		}
		// Messages carry the box name and alignment, so a failure names the case.
		assertEquals(nome + " " + alinhamento, esperadoRotulo, rotulo.getLocation());
		assertEquals(nome + " " + alinhamento, esperadoComponente, componente.getLocation());
	}

	@Test
	public void cadaCaixaDispoeDimensionaEHabilitaAsDuasPartes() {
		for (Map.Entry<String, BiFunction<Integer, Integer, MCaixa>> fabrica : caixas().entrySet()) {
			// 3 falls into the final branch of conferirDisposicao, with the label below.
			for (int alinhamento : new int[] { 2, 4, 1, 3 }) {
				// Spacing 7 at construction is checked before setLimites changes it to 3.
				MCaixa caixa = fabrica.getValue().apply(alinhamento, 7);
				String nome = fabrica.getKey();
				assertEquals(nome, "Rotulo", caixa.getMLabel().getText());
				conferirDisposicao(nome, caixa, alinhamento, 7);

				// Box at (5, 6), label 60x20, component 80x30 and spacing 3, as the assertions
				// below read them.
				caixa.setLimites(5, 6, 60, 20, 80, 30, 3);
				JComponent grupo = (JComponent) caixa;
				JComponent componente = componente(caixa);
				assertEquals(nome, new Point(5, 6), grupo.getLocation());
				assertEquals(nome, new Dimension(60, 20), caixa.getMLabel().getSize());
				// RadioDuplo and Data are not held to the exact 80x30 component size.
				if (!nome.equals("RadioDuplo") && !nome.equals("Data")) {
					assertEquals(nome, new Dimension(80, 30), componente.getSize());
				}
				conferirDisposicao(nome, caixa, alinhamento, 3);
				// The box must fit both parts. With an 80x30 component that means at least 60 + 3
				// + 80 = 143 wide side by side, or 20 + 3 + 30 = 53 high when stacked.
				if (alinhamento == 2 || alinhamento == 4) {
					assertTrue(nome, grupo.getWidth() >= 60 + 3 + componente.getWidth());
				} else {
					assertTrue(nome, grupo.getHeight() >= 20 + 3 + componente.getHeight());
				}

				// Disabling must reach both parts; after re-enabling, only the component is
				// checked.
				caixa.setHabilitado(false);
				assertFalse(nome, caixa.getMLabel().isEnabled());
				assertFalse(nome, componente.isEnabled());
				caixa.setHabilitado(true);
				assertTrue(nome, componente.isEnabled());
			}
		}
	}

	@Test
	public void componenteInternoTrabalhaNaCaixa() {
		// One Receptor serves all listeners, so names are recorded in the order of the actions
		// below.
		Receptor receptor = new Receptor();
		Map<String, BiFunction<Integer, Integer, MCaixa>> fabricas = caixas();
		MCaixa[] caixas = new MCaixa[fabricas.size()];
		int i = 0;
		for (BiFunction<Integer, Integer, MCaixa> fabrica : fabricas.values()) {
			// Label first with spacing 5, each box 26 px below the previous. The last one, index
			// 15, sits at y = 390, inside the 450-high window that Tela.mostrar opens.
			caixas[i] = fabrica.apply(2, 5);
			((JComponent) caixas[i]).setLocation(0, i * 26);
			i++;
		}
		// Indexes follow the insertion order of caixas(); index 8, the Label box, needs no cast.
		MCaixaAreaTexto area = (MCaixaAreaTexto) caixas[0];
		MCaixaCampoSenha senha = (MCaixaCampoSenha) caixas[1];
		MCaixaCampoTexto texto = (MCaixaCampoTexto) caixas[2];
		MCaixaCampoTextoLabel textoLabel = (MCaixaCampoTextoLabel) caixas[3];
		MCaixaCheck check = (MCaixaCheck) caixas[4];
		MCaixaComboBox combo = (MCaixaComboBox) caixas[5];
		MCaixaComboCor comboCor = (MCaixaComboCor) caixas[6];
		MCaixaData data = (MCaixaData) caixas[7];
		MCaixaLista lista = (MCaixaLista) caixas[9];
		MCaixaProgressao progressao = (MCaixaProgressao) caixas[10];
		MCaixaRadio radio = (MCaixaRadio) caixas[11];
		MCaixaRadioDuplo radioDuplo = (MCaixaRadioDuplo) caixas[12];
		MCaixaSelecionaCor cor = (MCaixaSelecionaCor) caixas[13];
		MCaixaSpinner spinner = (MCaixaSpinner) caixas[14];
		MCaixaTabela tabela = (MCaixaTabela) caixas[15];

		// Only some inner components get listeners. CampoTextoLabel, Data, Label, Progressao and
		// RadioDuplo get none, so their actions add no names.
		area.getMComponente().addEventoListener(new EscutaAreasTexto(receptor));
		senha.getMComponente().addEventoListener(new EscutaCampoTextos(receptor));
		texto.getMComponente().addEventoListener(new EscutaCampoTextos(receptor));
		check.getMComponente().addEventoListener(new EscutaChecks(receptor));
		// Items are added before the listener, so any event fired while filling is not recorded.
		combo.getMComponente().addItem("Um", 1);
		combo.getMComponente().addItem("Dois", 2);
		combo.getMComponente().addEventoListener(new EscutaCombos(receptor));
		comboCor.getMComponente().addItem(Color.RED, 1);
		comboCor.getMComponente().addItem(Color.BLUE, 2);
		comboCor.getMComponente().addEventoListener(new EscutaCombos(receptor));
		lista.getMComponente().addItem("Linha", 1);
		lista.getMComponente().addEventoListener(new EscutaListas(receptor));
		radio.getMComponente().addEventoListener(new EscutaRadios(receptor));
		cor.getMComponente().addEventoListener(new EscutaSelecionaCor(receptor));
		// The spinner model is also set before its listener is attached.
		spinner.getMComponente().setModeloNumerico(1, 0, 5, 1);
		spinner.getMComponente().addEventoListener(new EscutaSpinners(receptor));
		tabela.getMComponente().addColuna("Coluna", String.class);
		tabela.getMComponente().addItem(new Object[] { "valor" }, 7);
		tabela.getMComponente().addEventoListener(new EscutaTabelas(receptor));
		JComponent[] componentes = new JComponent[caixas.length];
		for (i = 0; i < caixas.length; i++) {
			componentes[i] = (JComponent) caixas[i];
		}
		Tela.mostrar(componentes);

		// Keys for the area go to its inner text area; the other fields take them on
		// getMComponente itself.
		Tela.digitar(area.getMComponente().getTextArea(), "a");
		assertEquals("a", area.getMComponente().getText());
		Tela.digitar(senha.getMComponente(), "s");
		assertEquals("s", senha.getMComponente().getText());
		// The rejected "x" still reaches the listener. This call adds six names and the senha one
		// three, for nine escutaCampoTextos entries in all.
		Tela.digitar(texto.getMComponente(), "x9");
		assertEquals("9", texto.getMComponente().getText());
		// The second label sits one spacing, 5, past the field's right edge.
		assertEquals(textoLabel.getMComponente().getX() + textoLabel.getMComponente().getWidth() + 5, textoLabel.getMLabel2().getX());
		assertEquals("kg", textoLabel.getMLabel2().getText());
		Tela.clicar(check.getMComponente());
		Tela.escolher(combo.getMComponente().getMComponente(), 1);
		assertEquals("Dois", combo.getMComponente().getSelectedItem());
		Tela.escolher(comboCor.getMComponente().getComponente(), 1);
		assertEquals(Color.BLUE, comboCor.getMComponente().getSelectedItem());
		// Day, month and year, shown through the dd/mm/aaaa mask as 02/01/2027.
		data.setData(new Data(2, 1, 2027));
		assertEquals("02/01/2027", data.getMComponente().getMCampoTexto().getText());
		Tela.clicar(lista.getMComponente().getList(), new Point(5, 5), MouseEvent.BUTTON1, 1);
		assertEquals("Linha", lista.getMComponente().getSelectedItem());
		// Sets the bar value and replaces the box's label text.
		progressao.setProgresso(40, "Quarenta");
		assertEquals(40, progressao.getMComponente().getProgresso());
		assertEquals("Quarenta", progressao.getMLabel().getText());
		Tela.clicar(radio.getMComponente());
		// Moves to 2 and back to 1; with no listener attached, nothing is recorded.
		radioDuplo.getMComponente().setSelectedID(2L);
		radioDuplo.getMComponente().setSelectedID(1L);
		assertEquals(Long.valueOf(1), radioDuplo.getMComponente().getSelectedID());
		// These setters each add one name, escutaSelecionaCor and then escutaSpinners, though no
		// input is sent.
		cor.getMComponente().setCor(Color.ORANGE);
		spinner.getMComponente().setValue(3.0);
		// Point (5, 5) lands in the single row, whose id is 7.
		Tela.clicar(tabela.getMComponente().getMComponente(), new Point(5, 5), MouseEvent.BUTTON1, 1);
		assertEquals(Long.valueOf(7), tabela.getMComponente().getSelectedID());

		// Names follow the actions above. Each combo adds one escutaCombos, and the list, radio
		// and table add one name per click.
		assertEquals(Arrays.asList("escutaAreasTextoPressed", "escutaAreasTextoTyped", "escutaAreasTextoReleased",
				"escutaCampoTextosPressed", "escutaCampoTextosTyped", "escutaCampoTextosReleased",
				"escutaCampoTextosPressed", "escutaCampoTextosTyped", "escutaCampoTextosReleased",
				"escutaCampoTextosPressed", "escutaCampoTextosTyped", "escutaCampoTextosReleased",
				"escutaChecks", "escutaCombos", "escutaCombos", "escutaListas", "escutaRadios", "escutaSelecionaCor",
				"escutaSpinners", "escutaTabelas"), receptor.nomes);
	}
}
