/*
 * Contract for a labelled box that can be positioned, sized with separate label and component
 * dimensions, and enabled.
 */
package swing.componentes.mCaixa;

import swing.componentes.mComponente.label.MLabel;

public interface MCaixa {
	
	public void setPosicao(int x, int y);
	
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento);
	
	public void setHabilitado(boolean valor);
	
	public MLabel getMLabel();

}
