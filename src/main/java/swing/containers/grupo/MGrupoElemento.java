/*
 * Holds one MGrupo component together with the gap MGrupo leaves after it along the layout
 * direction; the no-argument constructor leaves the component null and the gap 0.
 */
package swing.containers.grupo;

import javax.swing.JComponent;

public class MGrupoElemento {

	private JComponent componente;
	private int espacamento;

	public MGrupoElemento() {
	}

	public MGrupoElemento(JComponent componente, int espacamento) {
		this.componente = componente;
		this.espacamento = espacamento;
	}

	public JComponent getComponente() {
		return componente;
	}

	public void setComponente(JComponent componente) {
		this.componente = componente;
	}

	
	public int getEspacamento() {
		return espacamento;
	}

	public void setEspacamento(int espacamento) {
		this.espacamento = espacamento;
	}
}
