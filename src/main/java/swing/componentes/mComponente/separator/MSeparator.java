/*
 * Gives a transparent 20x20 separator that maps the shared positioning, sizing and enabling calls
 * onto Swing's own. The second constructor also sets the orientation, turns off focus and
 * reinstalls the look-and-feel delegate.
 */
package swing.componentes.mComponente.separator;

import javax.swing.JSeparator;

import swing.componentes.mComponente.MComponente;

public class MSeparator extends JSeparator implements MComponente {
	private static final long serialVersionUID = 1L;

	public MSeparator(){
		super();
		this.setOpaque(false);
		this.setTamanho(20, 20);
	}

	public MSeparator(int alinhamento){
		//VERTICAL
		//HORIZONTAL
		super();
		this.setOpaque(false);
		this.setTamanho(20, 20);
		// JSeparator accepts only SwingConstants.HORIZONTAL or VERTICAL here and throws
		// IllegalArgumentException for any other value.
		this.setOrientation(alinhamento);
		this.setFocusable(false);// TODO pesquisar mais sobre comando
		this.updateUI();// TODO pesquisar mais sobre comando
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
}
