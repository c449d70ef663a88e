/*
 * Forwards a combo box's action and key events by reflection to public methods on the receiver.
 * Each event kind has its own name field and default: escutaCombos for actions, taking one
 * ActionEvent, and escutaComboPressed, escutaComboReleased and escutaComboTyped for keys, taking
 * one KeyEvent. Names are resolved on every event, so setters take effect on the next one;
 * failures are logged and never rethrown.
 */
package swing.eventos.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import logs.Logs;

public class EscutaCombos implements ActionListener, KeyListener {

	/**
	 * Object whose public methods receive the events; a null one makes each event fail with an
	 * error log.
	 */
	private Object classeReceptora;
	/**
	 * Name for action events only; the three key events ignore it.
	 */
	private String metodo;
	/**
	 * Per-key-event names, settable only through their setters; null selects the default name.
	 */
	private String metodoPressed;
	private String metodoReleased;
	private String metodoTyped;

	public EscutaCombos(Object destino) {
		classeReceptora = destino;
	}

	/**
	 * Sets only the action name; the key events keep their defaults until their setters run.
	 */
	public EscutaCombos(Object destino, String metodo) {
		this.metodo = metodo;
		classeReceptora = destino;
	}

	/**
	 * Looks up a public method, inherited ones included, taking exactly one ActionEvent; a
	 * non-public or differently typed one counts as not found and is logged as debug.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Method m;
			if (metodo == null) // MOTODO PADRAO
				m = classeReceptora.getClass().getMethod("escutaCombos", new Class[] { ActionEvent.class });
			else
				m = classeReceptora.getClass().getMethod(metodo, new Class[] { ActionEvent.class });
			if (m != null)
				m.invoke(classeReceptora, new Object[] { e });
		} catch (NoSuchMethodException nme) {
			Logs.addDebug("Metodo de evento nao encontrado", nme);
		} catch (Exception exc) {
			Logs.addError("Falha no escutaEvento", exc);
		}

	}

	/**
	 * The same lookup with a KeyEvent parameter; an exception thrown inside the target arrives
	 * wrapped and is logged as an error.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		try {
			Method m;
			// A null metodoPressed uses escutaComboPressed, whatever metodo holds.
			if (metodoPressed == null) // MOTODO PADRAO
				m = classeReceptora.getClass().getMethod("escutaComboPressed", new Class[] { KeyEvent.class });
			else
				m = classeReceptora.getClass().getMethod(metodoPressed, new Class[] { KeyEvent.class });
			if (m != null)
				m.invoke(classeReceptora, new Object[] { e });
		} catch (NoSuchMethodException nme) {
			Logs.addDebug("Metodo de evento nao encontrado", nme);
		} catch (Exception exc) {
			Logs.addError("Falha no escutaEvento", exc);
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {
		try {
			Method m;
			// A null metodoReleased uses escutaComboReleased.
			if (metodoReleased == null) // MOTODO PADRAO
				m = classeReceptora.getClass().getMethod("escutaComboReleased", new Class[] { KeyEvent.class });
			else
				m = classeReceptora.getClass().getMethod(metodoReleased, new Class[] { KeyEvent.class });
			if (m != null)
				m.invoke(classeReceptora, new Object[] { e });
		} catch (NoSuchMethodException nme) {
			Logs.addDebug("Metodo de evento nao encontrado", nme);
		} catch (Exception exc) {
			Logs.addError("Falha no escutaEvento", exc);
		}

	}

	@Override
	public void keyTyped(KeyEvent e) {
		try {
			Method m;
			// A null metodoTyped uses escutaComboTyped.
			if (metodoTyped == null) // MOTODO PADRAO
				m = classeReceptora.getClass().getMethod("escutaComboTyped", new Class[] { KeyEvent.class });
			else
				m = classeReceptora.getClass().getMethod(metodoTyped, new Class[] { KeyEvent.class });
			if (m != null)
				m.invoke(classeReceptora, new Object[] { e });
		} catch (NoSuchMethodException nme) {
			Logs.addDebug("Metodo de evento nao encontrado", nme);
		} catch (Exception exc) {
			Logs.addError("Falha no escutaEvento", exc);
		}

	}

	public String getMetodo() {
		return metodo;
	}

	public void setMetodo(String metodo) {
		this.metodo = metodo;
	}

	public Object getClasseReceptora() {
		return classeReceptora;
	}

	public void setClasseReceptora(Object classeReceptora) {
		this.classeReceptora = classeReceptora;
	}

	public String getMetodoPressed() {
		return metodoPressed;
	}

	public void setMetodoPressed(String metodoPressed) {
		this.metodoPressed = metodoPressed;
	}

	public String getMetodoReleased() {
		return metodoReleased;
	}

	public void setMetodoReleased(String metodoReleased) {
		this.metodoReleased = metodoReleased;
	}

	public String getMetodoTyped() {
		return metodoTyped;
	}

	public void setMetodoTyped(String metodoTyped) {
		this.metodoTyped = metodoTyped;
	}

}
