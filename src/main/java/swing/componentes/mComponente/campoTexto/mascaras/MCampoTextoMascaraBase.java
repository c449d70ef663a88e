/*
 * MCampoTexto forwards each key event through this contract, passing itself so a mask can read and
 * rewrite its text.
 */
package swing.componentes.mComponente.campoTexto.mascaras;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public interface MCampoTextoMascaraBase {
	
	public void keyTyped(JTextField campoTexto, KeyEvent keyEvent);
	public void keyReleased(JTextField campoTexto, KeyEvent keyEvent);
	public void keyPressed(JTextField campoTexto, KeyEvent keyEvent);
	 
}
