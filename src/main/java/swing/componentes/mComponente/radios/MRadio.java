/*
 * Gives a transparent 20x20 radio button that maps the shared positioning, sizing and enabling
 * calls onto Swing's own. Action listeners of type EscutaRadios are attached through
 * addEventoListener.
 */
package swing.componentes.mComponente.radios;

import javax.swing.JRadioButton;

import swing.componentes.mComponente.MComponente;
import swing.eventos.action.EscutaRadios;

public class MRadio extends JRadioButton implements MComponente{
	private static final long serialVersionUID = 1L;

	public MRadio(){
		this.setOpaque(false);
		this.setTamanho(20, 20);
	}

	@Override
	public void setTamanho(int largura, int altura) {
		this.setSize(largura, altura);
	}

	@Override
	public void setPosicao(int x, int y) {
		this.setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int largura, int altura) {
		this.setBounds(x, y, largura, altura);
	}

	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
	}

	public void addEventoListener(EscutaRadios escutaRadios){
		this.addActionListener(escutaRadios);
	}
}
