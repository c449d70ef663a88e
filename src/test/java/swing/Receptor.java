/*
 * Records each callback as a name and its event, in arrival order. Tests can then compare nomes
 * with an exact expected sequence and inspect the last event. Each public method passes its own
 * name to receber, which appends to both lists together.
 */
package swing;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;

import swing.eventos.Evento;
import swing.eventos.calendario.EventoCalendario;
import swing.eventos.cronometro.EventoCronometro;

/**
 * Receptor dos ouvintes por reflexão: cada método público que os Escuta* procuram guarda o nome
 * com que foi chamado e o evento.
 */
public class Receptor {

	/**
	 * Indexes line up: nomes.get(i) names the call that delivered eventos.get(i).
	 */
	public final List<String> nomes = new ArrayList<String>();
	public final List<Object> eventos = new ArrayList<Object>();

	/**
	 * The one place both lists grow, which keeps them the same length.
	 */
	private void receber(String nome, Object evento) {
		nomes.add(nome);
		eventos.add(evento);
	}

	/**
	 * Null when nothing has been received yet; otherwise the event of the most recent call.
	 */
	public Object ultimo() {
		return eventos.isEmpty() ? null : eventos.get(eventos.size() - 1);
	}

	public void escutaBotoes(ActionEvent e) { receber("escutaBotoes", e); }
	public void escutaChecks(ActionEvent e) { receber("escutaChecks", e); }
	public void escutaRadios(ActionEvent e) { receber("escutaRadios", e); }
	public void escutaCombos(ActionEvent e) { receber("escutaCombos", e); }
	public void escutaComboPressed(KeyEvent e) { receber("escutaComboPressed", e); }
	public void escutaComboReleased(KeyEvent e) { receber("escutaComboReleased", e); }
	public void escutaComboTyped(KeyEvent e) { receber("escutaComboTyped", e); }
	/**
	 * Key callbacks are split by event kind, so one character sent through Tela.digitar adds three
	 * names: Pressed, Typed and Released.
	 */
	public void escutaCampoTextosPressed(KeyEvent e) { receber("escutaCampoTextosPressed", e); }
	public void escutaCampoTextosReleased(KeyEvent e) { receber("escutaCampoTextosReleased", e); }
	public void escutaCampoTextosTyped(KeyEvent e) { receber("escutaCampoTextosTyped", e); }
	public void escutaCampoSenhasPressed(KeyEvent e) { receber("escutaCampoSenhasPressed", e); }
	public void escutaCampoSenhasReleased(KeyEvent e) { receber("escutaCampoSenhasReleased", e); }
	public void escutaCampoSenhasTyped(KeyEvent e) { receber("escutaCampoSenhasTyped", e); }
	public void escutaAreasTextoPressed(KeyEvent e) { receber("escutaAreasTextoPressed", e); }
	public void escutaAreasTextoReleased(KeyEvent e) { receber("escutaAreasTextoReleased", e); }
	public void escutaAreasTextoTyped(KeyEvent e) { receber("escutaAreasTextoTyped", e); }
	public void escutaSpinners(ChangeEvent e) { receber("escutaSpinners", e); }
	public void escutaSelecionaCor(PropertyChangeEvent e) { receber("escutaSelecionaCor", e); }
	/**
	 * Evento carries the source mouse or key event, which tests read through getMouseEvent and
	 * getKeyEvent.
	 */
	public void escutaListas(Evento e) { receber("escutaListas", e); }
	public void escutaTabelas(Evento e) { receber("escutaTabelas", e); }
	public void escutaCalendarios(EventoCalendario e) { receber("escutaCalendarios", e); }
	public void escutaCronometro(EventoCronometro e) { receber("escutaCronometro", e); }
}
