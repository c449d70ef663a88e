/*
 * Builds a labelled text area as an MGrupo holding an MLabel and an MAreaTexto, with the label's
 * side fixed at construction. The alignment constant sets both the group's orientation and the
 * order in which the two parts are added. setLimites later sizes both parts and has the group
 * recompute its own size. Enabling or disabling reaches the group and both parts together.
 */
package swing.componentes.mCaixa.caixaAreaTexto;

import static javax.swing.SwingConstants.*;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.areaTexto.MAreaTexto;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

public class MCaixaAreaTexto extends MGrupo implements MCaixa {
	
	private static final long serialVersionUID = 1L;
	// Componentes internos do MCaixaAreaTexto
	private MLabel mLabel = new MLabel();
	private MAreaTexto mComponente = new MAreaTexto();
	
	/**
	 * LEFT puts the label first in a horizontal row, with its text right-aligned toward the area.
	 * RIGHT reverses that order. TOP stacks the label above the area, and any other value, such as
	 * BOTTOM, stacks the area above the label.
	 */
	public MCaixaAreaTexto(String strLabel, int alinhamento) {
		if (alinhamento==LEFT) {
			mLabel.setHorizontalAlignment(RIGHT);
			setAlinhamento(HORIZONTAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else if (alinhamento==RIGHT) {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(HORIZONTAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		else if (alinhamento==TOP) {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(VERTICAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(VERTICAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Uses the same layouts, but espacamento goes with whichever part is added first.
	 */
	public MCaixaAreaTexto(String strLabel, int alinhamento, int espacamento) {
		if (alinhamento==LEFT) {
			mLabel.setHorizontalAlignment(RIGHT);
			setAlinhamento(HORIZONTAL);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
		}
		else if (alinhamento==RIGHT) {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(HORIZONTAL);
			addComponente(mComponente, espacamento);
			addComponente(mLabel);
		}
		else if (alinhamento==TOP) {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(VERTICAL);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
		}
		else {
			mLabel.setHorizontalAlignment(LEFT);
			setAlinhamento(VERTICAL);
			addComponente(mComponente, espacamento);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	
	// setPosicao
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}
	
	// setLimites
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x,y);
		// Spacing goes to the first entry of the inherited componentes list: the label for LEFT
		// and TOP, the text area otherwise. definirTamanhoGrupo runs after both sizes are set.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		definirTamanhoGrupo();
	}
	
	@Override
	public void setHabilitado(boolean valor) {
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}

	@Override
	public MLabel getMLabel() {
		return mLabel;
	}

	public MAreaTexto getMComponente() {
		return mComponente;
	}


}
