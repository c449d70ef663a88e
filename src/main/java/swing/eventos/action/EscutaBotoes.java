/*
 * Forwards each action event by reflection to a public method on the receiver taking one
 * ActionEvent: the name in metodo, or escutaBotoes when it is null. The name is resolved on every
 * event, so the setters take effect on the next one.
 */
package swing.eventos.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import logs.Logs;

public class EscutaBotoes implements ActionListener {

	private Object classeReceptora;
	private String metodo;

	public EscutaBotoes(Object destino) {
		classeReceptora = destino;
	}

	public EscutaBotoes(Object destino, String metodo) {
		this.metodo = metodo;
		classeReceptora = destino;
	}

	/**
	 * A missing or non-public method is logged as debug; any other failure, including an exception
	 * thrown by the target or a null receiver, is logged as an error and not rethrown.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Method m;
			if (metodo == null) // MOTODO PADRAO
				m = classeReceptora.getClass().getMethod("escutaBotoes", new Class[] { ActionEvent.class });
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

}
