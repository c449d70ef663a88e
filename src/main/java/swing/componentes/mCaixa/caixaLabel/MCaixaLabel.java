/*
 * Pairs a caption label with a second label that shows a read-only value, placed side by side or
 * stacked in the group by the alignment rule. The constructors fix which label comes first.
 * setLimites later resizes both labels, puts the spacing on whichever label was added first, and
 * resizes the group. The value label's text is never set here; callers reach it through
 * getMComponente.
 */
package swing.componentes.mCaixa.caixaLabel;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

public class MCaixaLabel extends MGrupo implements MCaixa {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Caption; its text comes from the constructor argument.
	 */
	private MLabel mLabel = new MLabel();
	/**
	 * Value label; left empty by this class.
	 */
	private MLabel mComponente = new MLabel();
	
	// alinhamento: LEFT = label à esquerda, RIGHT = label à direita, TOP = label acima, outro = label abaixo
	public MCaixaLabel(String strLabel, int alinhamento) {
		super();
		// LEFT and RIGHT lay out with HORIZONTAL, and TOP and the rest with VERTICAL. The caption is
		// added first for LEFT and TOP, and second otherwise.
		if (alinhamento == SwingConstants.LEFT) {
			// Right-aligned so the caption text sits next to the value label on its right.
			mLabel.setHorizontalAlignment(MLabel.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mLabel);
			this.addComponente(mComponente);
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mComponente);
			this.addComponente(mLabel);
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mLabel);
			this.addComponente(mComponente);
		} else {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mComponente);
			this.addComponente(mLabel);
		}
		// Set after placement; the text does not affect which label is added first.
		mLabel.setText(strLabel);
	}
	
	/**
	 * espacamento goes only to the first component added: the caption for LEFT and TOP, the value label
	 * otherwise.
	 */
	public MCaixaLabel(String strLabel, int alinhamento, int espacamento) {
		super();
		if (alinhamento == SwingConstants.LEFT) {
			mLabel.setHorizontalAlignment(MLabel.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mLabel, espacamento);
			this.addComponente(mComponente);
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			this.addComponente(mComponente, espacamento);
			this.addComponente(mLabel);
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mLabel, espacamento);
			this.addComponente(mComponente);
		} else {
			mLabel.setHorizontalAlignment(MLabel.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			this.addComponente(mComponente, espacamento);
			this.addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Moves the group only; sizes and spacing stay as they are.
	 */
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}
	
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// Overrides any spacing given to the constructor, on the label at index 0.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Called after both sizes change, so the group size is computed from the new sizes.
		definirTamanhoGrupo();
	}

	@Override
	public void setHabilitado(boolean valor) {
		// Switches the group and both labels together, so they never disagree.
		this.setEnabled(valor);
		this.mLabel.setHabilitado(valor);
		this.mComponente.setHabilitado(valor);
	}

	@Override
	public MLabel getMLabel() {
		return mLabel;
	}
	
	/**
	 * Callers show the value by setting this label's text.
	 */
	public MLabel getMComponente() {
		return mComponente;
	}

}
