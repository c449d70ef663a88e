/*
 * Wraps a Swing check box as an MComponente. It starts transparent and 20 by 20 pixels, its size,
 * position and enable calls pass straight to Swing, and EscutaChecks instances are registered as
 * plain action listeners.
 */
package swing.componentes.mComponente.check;

import javax.swing.JCheckBox;

import swing.componentes.mComponente.MComponente;
import swing.eventos.action.EscutaChecks;

public class MCheck extends JCheckBox implements MComponente {

	/**
	 * UID
	 * */
	private static final long serialVersionUID = 1L;

	public MCheck() {
		super();

		// Not opaque, so the parent's background shows around the box.
		setOpaque(false);

		setTamanho(20, 20);
	}

	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
	}
	
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	// ///////// Eventos CheckBox //////////////////

	public void addEventoListener(EscutaChecks e) {
		this.addActionListener(e);
	}
}
