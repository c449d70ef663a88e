/*
 * Drives the input components on screen through Tela and checks two things: what each component
 * ends up holding, and which listener callbacks reach a Receptor. Each test builds fresh
 * components and shows them with Tela.mostrar before typing or clicking, then reads the result
 * back. Callbacks are checked through Receptor.nomes in the order they arrive. Text fields are
 * tested for per-key filtering, case formatting, the placeholder text and the date and time masks.
 * The other tests cover the spinner models, the progress bar bounds, check and radio clicks and
 * the color picker's change notice.
 */
package swing.componentes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.util.Arrays;

import org.junit.Test;

import swing.Receptor;
import swing.Tela;
import swing.TesteDeTela;
import swing.componentes.mComponente.areaTexto.MAreaTexto;
import swing.componentes.mComponente.campoSenha.MCampoSenha;
import swing.componentes.mComponente.campoTexto.MCampoTexto;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraData;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraHora;
import swing.componentes.mComponente.check.MCheck;
import swing.componentes.mComponente.progressao.MProgressao;
import swing.componentes.mComponente.radios.MRadio;
import swing.componentes.mComponente.selecionaCor.MSelecionaCor;
import swing.componentes.mComponente.spinner.MSpinner;
import swing.eventos.action.EscutaChecks;
import swing.eventos.action.EscutaRadios;
import swing.eventos.change.EscutaSelecionaCor;
import swing.eventos.change.EscutaSpinners;
import swing.eventos.key.EscutaAreasTexto;
import swing.eventos.key.EscutaCampoSenhas;
import swing.eventos.key.EscutaCampoTextos;

public class ComponentesEntradaTest extends TesteDeTela {

	/**
	 * Builds a field with the given type and format, types the text key by key and returns what
	 * the field kept, so each assertion below compares typed input with filtered output.
	 */
	private static String digitado(int tipo, int formato, String texto) {
		MCampoTexto campo = new MCampoTexto(tipo, formato);
		Tela.mostrar(campo);
		Tela.digitar(campo, texto);
		return campo.getText();
	}

	@Test
	public void campoTextoFiltraEFormataATeclaDigitada() {
		assertEquals("aB1.", digitado(MCampoTexto.TIPO_LIVRE, MCampoTexto.FORMATO_TEXTO_LIVRE, "aB1."));
		// Natural numbers keep digits only: "a1.b2" loses the letters and the dot and leaves "12".
		assertEquals("12", digitado(MCampoTexto.TIPO_NUMERO_NATURAL, MCampoTexto.FORMATO_TEXTO_LIVRE, "a1.b2"));
		// Real numbers keep only the first decimal separator. In "1.2,3x" the dot is kept and the
		// later comma and the letter are dropped, giving "1.23"; on the next line the comma comes
		// first, so "1,.5" becomes "1,5".
		assertEquals("1.23", digitado(MCampoTexto.TIPO_NUMERO_REAL, MCampoTexto.FORMATO_TEXTO_LIVRE, "1.2,3x"));
		assertEquals("1,5", digitado(MCampoTexto.TIPO_NUMERO_REAL, MCampoTexto.FORMATO_TEXTO_LIVRE, "1,.5"));
		assertEquals("ab", digitado(MCampoTexto.TIPO_LETRA, MCampoTexto.FORMATO_TEXTO_LIVRE, "a1b"));
		assertEquals("ABC", digitado(MCampoTexto.TIPO_LIVRE, MCampoTexto.FORMATO_TEXTO_MAIUSCULO, "abc"));
		assertEquals("Abc", digitado(MCampoTexto.TIPO_LIVRE, MCampoTexto.FORMATO_TEXTO_PRIMEIRA_MAIUSCULO, "abc"));
	}

	@Test
	public void campoTextoMostraEApagaAMascaraDeTexto() {
		MCampoTexto campo = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		// The placeholder is returned as the field's text and painted in getMascaraCor, yet
		// isVazio still reports the field empty.
		campo.setMascaraTexto("Nome");
		assertEquals("Nome", campo.getText());
		assertTrue(campo.isVazio());
		assertEquals(campo.getMascaraCor(), campo.getForeground());

		campo.setText("Ana");
		assertFalse(campo.isVazio());
		// Real text switches the foreground to black, and limpar brings the placeholder back
		// rather than leaving an empty string.
		assertEquals(Color.BLACK, campo.getForeground());
		campo.limpar();
		assertEquals("Nome", campo.getText());

		// Without a placeholder, limpar leaves "" and the field counts as empty.
		MCampoTexto semMascara = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		semMascara.setText("Ana");
		semMascara.limpar();
		assertEquals("", semMascara.getText());
		assertTrue(semMascara.isVazio());
	}

	@Test
	public void mascarasDeDataEHora() {
		MCampoTexto data = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		data.setMascara(new MCampoTextoMascaraData());
		MCampoTexto hora = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		hora.setMascara(new MCampoTextoMascaraHora());
		MCampoTexto horaSegundos = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		horaSegundos.setMascara(new MCampoTextoMascaraHora(MCampoTextoMascaraHora.HHMMSS));
		Tela.mostrar(data, hora, horaSegundos);

		// The letter is dropped and digits past the eighth are ignored, so "25a12202699" fills the
		// date as "25/12/2026".
		Tela.digitar(data, "25a12202699");
		assertEquals("25/12/2026", data.getText());
		Tela.digitar(hora, "1x234");
		assertEquals("12:34", hora.getText());
		// The HHMMSS variant takes six digits and inserts both colons.
		Tela.digitar(horaSegundos, "123456");
		assertEquals("12:34:56", horaSegundos.getText());
	}

	@Test
	public void escutaCampoTextosEntregaAsTresTeclas() {
		Receptor receptor = new Receptor();
		MCampoTexto campo = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
		campo.addEventoListener(new EscutaCampoTextos(receptor));
		Tela.mostrar(campo);
		Tela.digitar(campo, "x");
		// One typed character yields the pressed, typed and released callbacks, in that order.
		assertEquals(Arrays.asList("escutaCampoTextosPressed", "escutaCampoTextosTyped", "escutaCampoTextosReleased"), receptor.nomes);
	}

	@Test
	public void campoSenha() {
		Receptor receptor = new Receptor();
		MCampoSenha senha = new MCampoSenha();
		assertTrue(senha.isVazio());
		// Two listeners on the same field: the added event listener and a plain key listener.
		senha.addEventoListener(new EscutaCampoTextos(receptor));
		senha.addKeyListener(new EscutaCampoSenhas(receptor));
		Tela.mostrar(senha);

		Tela.digitar(senha, "segredo");
		assertEquals("segredo", senha.getText());
		assertFalse(senha.isVazio());
		senha.selecionarTexto();
		assertEquals(0, senha.getSelectionStart());
		assertEquals(7, senha.getSelectionEnd());
		// For each key the two listeners alternate, event listener first. The total of 42 names
		// equals the 7 keys of "segredo" times the six names seen for the first key.
		assertEquals(Arrays.asList("escutaCampoTextosPressed", "escutaCampoSenhasPressed", "escutaCampoTextosTyped",
				"escutaCampoSenhasTyped", "escutaCampoTextosReleased", "escutaCampoSenhasReleased"), receptor.nomes.subList(0, 6));
		assertEquals(42, receptor.nomes.size());
	}

	@Test
	public void areaTextoEntregaEDeixaDeEntregar() {
		Receptor receptor = new Receptor();
		MAreaTexto area = new MAreaTexto();
		EscutaAreasTexto escuta = new EscutaAreasTexto(receptor);
		area.addEventoListener(escuta);
		area.setText("linha\n");
		Tela.mostrar(area);

		// Moves the caret to 6, just past "linha\n", on the event thread, so the typing appends at
		// the end.
		Tela.naEdt(() -> area.getTextArea().setCaretPosition(6));
		Tela.digitar(area.getTextArea(), "ok");
		assertEquals("linha\nok", area.getText());
		assertEquals(Arrays.asList("escutaAreasTextoPressed", "escutaAreasTextoTyped", "escutaAreasTextoReleased"), receptor.nomes.subList(0, 3));
		// Two typed characters times three callbacks gives 6.
		assertEquals(6, receptor.nomes.size());

		area.removeEventoListener(escuta);
		Tela.digitar(area.getTextArea(), "!");
		assertEquals("linha\nok!", area.getText());
		// After removeEventoListener the typed "!" still reaches the text but adds no names.
		assertEquals(6, receptor.nomes.size());
	}

	@Test
	public void spinnerNumericoEDeLista() {
		Receptor receptor = new Receptor();
		MSpinner spinner = new MSpinner();
		spinner.setModeloNumerico(5, 0, 10, 0.5);
		spinner.addEventoListener(new EscutaSpinners(receptor));
		Tela.mostrar(spinner);
		assertEquals(MSpinner.MODELO_NUMERICO, spinner.getModelo());

		Tela.clicar(botao(spinner, "Spinner.nextButton"));
		// Values come back as value, step, minimum, maximum: 5 plus step 0.5 gives 5.5, inside the
		// 0 to 10 range.
		assertArrayEquals(new double[] { 5.5, 0.5, 0, 10 }, spinner.getValoresModeloNumerico(), 0);
		assertEquals(Arrays.asList("escutaSpinners"), receptor.nomes);

		// After switching to a list model, next moves from "a" to "b".
		spinner.setModeloLista(Arrays.asList("a", "b", "c"));
		assertEquals(MSpinner.MODELO_LISTA, spinner.getModelo());
		Tela.clicar(botao(spinner, "Spinner.nextButton"));
		assertEquals("b", spinner.getValue());
	}

	/**
	 * Finds the spinner's child by component name, failing the test with that name if none
	 * matches.
	 */
	private static Component botao(MSpinner spinner, String nome) {
		for (Component filho : spinner.getComponents()) {
			if (nome.equals(filho.getName())) {
				return filho;
			}
		}
		throw new AssertionError(nome);
	}

	@Test
	public void progressao() {
		MProgressao progressao = new MProgressao(10, 100);
		// 30 is accepted; the following setProgresso(5) leaves the value at 30.
		progressao.setProgresso(30);
		assertEquals(30, progressao.getProgresso());
		progressao.setProgresso(5);
		assertEquals(30, progressao.getProgresso());
		progressao.addProgresso(50);
		assertEquals(80, progressao.getProgresso());
		// 80 plus 50 would be 130, but the value stops at the maximum 100; resetProgresso then
		// returns to the constructor's first value, 10.
		progressao.addProgresso(50);
		assertEquals(100, progressao.getProgresso());
		progressao.resetProgresso();
		assertEquals(10, progressao.getProgresso());
	}

	@Test
	public void checkERadioEntregamOClique() {
		Receptor receptor = new Receptor();
		MCheck check = new MCheck();
		check.addEventoListener(new EscutaChecks(receptor));
		MRadio radio = new MRadio();
		radio.setPosicao(0, 30);
		radio.addEventoListener(new EscutaRadios(receptor));
		Tela.mostrar(check, radio);

		Tela.clicar(check);
		Tela.clicar(radio);
		assertTrue(check.isSelected());
		assertTrue(radio.isSelected());
		assertEquals(Arrays.asList("escutaChecks", "escutaRadios"), receptor.nomes);
	}

	@Test
	public void selecionaCorAvisaQuandoACorMuda() {
		Receptor receptor = new Receptor();
		MSelecionaCor seletor = new MSelecionaCor();
		seletor.addEventoListener(new EscutaSelecionaCor(receptor));

		// Setting red also paints the picker's background red.
		seletor.setCor(Color.RED);
		assertEquals(Color.RED, seletor.getCorSelecionada());
		assertEquals(Color.RED, seletor.getBackground());
		// Setting the same color again sends no second notice, so only one name is recorded, and
		// that event carries red as its new value.
		seletor.setCor(Color.RED);
		assertEquals(1, receptor.nomes.size());
		assertEquals(Color.RED, ((PropertyChangeEvent) receptor.ultimo()).getNewValue());
	}
}
