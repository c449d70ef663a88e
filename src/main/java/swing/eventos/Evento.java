/*
 * Carries the source component and whichever mouse, key or change event triggered a callback;
 * fields not given stay null, and nothing here fills or checks them.
 */
package swing.eventos;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;

public class Evento {
	private Object componente;
	private MouseEvent mouseEvent;
	private KeyEvent keyEvent;
	private ChangeEvent changeEvent;

	public Evento() {

	}

	/**
	 * Any argument may be null; with the no-argument constructor a caller can instead set just the
	 * relevant event.
	 */
	public Evento(Object componente, MouseEvent mouseEvent, KeyEvent keyEvent, ChangeEvent changeEvent) {
		super();
		this.componente = componente;
		this.mouseEvent = mouseEvent;
		this.keyEvent = keyEvent;
		this.changeEvent = changeEvent;
	}

	public Object getComponente() {
		return componente;
	}

	public void setComponente(Object componente) {
		this.componente = componente;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	public void setMouseEvent(MouseEvent mouseEvent) {
		this.mouseEvent = mouseEvent;
	}

	public KeyEvent getKeyEvent() {
		return keyEvent;
	}

	public void setKeyEvent(KeyEvent keyEvent) {
		this.keyEvent = keyEvent;
	}

	public ChangeEvent getChangeEvent() {
		return changeEvent;
	}

	public void setChangeEvent(ChangeEvent changeEvent) {
		this.changeEvent = changeEvent;
	}

}
