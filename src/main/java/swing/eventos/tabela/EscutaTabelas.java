/*
 * Passes mouse-release and key-release events to a receiver object through reflection, each
 * wrapped in an Evento that carries the source component and the AWT event. dispararEvento
 * resolves a public one-argument Evento method on classeReceptora, named by metodo or by
 * "escutaTabelas" when metodo is null, and calls it. Every other listener callback is empty. The
 * method is resolved again on each event, so later calls to setMetodo or setClasseReceptora apply
 * from the next release on, and setMetodo(null) restores the default name.
 */
package swing.eventos.tabela;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;

import logs.Logs;

import swing.eventos.Evento;

public class EscutaTabelas implements MouseListener, KeyListener{

	/**
	 * Pode ser qualquer classe
	 */
	private Object classeReceptora;
	/**
	 * Metodo a ser chamado pela classe receptora
	 */
	private String metodo;
	
	/**
	 * Dispara no metodo padrao "escutaTabelas"
	 * @param classeReceptora - Classe de Eventos
	 */
	public EscutaTabelas(Object classeReceptora){
		this.classeReceptora = classeReceptora;
	}
	
	/**
	 * 
	 * @param classeReceptora - Classe de Eventos
	 * @param metodo - Metodo especifico
	 */
	public EscutaTabelas(Object classeReceptora, String metodo){
		this.metodo = metodo;
		this.classeReceptora = classeReceptora;
	}
	
	public void dispararEvento(Evento evento) {
		try{
			Method method = null;
			if(metodo == null){
				method = classeReceptora.getClass().getMethod("escutaTabelas", Evento.class);
			}else{
				method = classeReceptora.getClass().getMethod(metodo, Evento.class);			
			}
			if(method != null){
				method.invoke(classeReceptora, new Object[]{evento});
			}
		}catch(NoSuchMethodException e){
			// When no such public method exists, the miss is only logged at debug level and the
			// event is discarded.
			Logs.addDebug("Metodo de evento nao encontrado", e);
		}catch (Exception e) {
			// Other errors are logged and swallowed here, including a null classeReceptora and
			// exceptions raised inside the receiver's method, which reach this point wrapped by
			// invoke.
			Logs.addError("Falha no escutaEvento", e);
		}
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
		
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		
		
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		Evento evento = new Evento();
		evento.setComponente(e.getSource());
		evento.setMouseEvent(e);
		dispararEvento(evento);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		
		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		Evento evento = new Evento();
		evento.setComponente(e.getSource());
		evento.setKeyEvent(e);
		dispararEvento(evento);
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
		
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
