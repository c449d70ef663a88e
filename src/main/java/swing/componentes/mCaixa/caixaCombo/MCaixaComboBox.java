package swing.componentes.mCaixa.caixaCombo;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.combo.MComboBox;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

/**
 * A caption label paired with an MComboBox in one group. The constructor decides their order and
 * axis.
 */
public class MCaixaComboBox extends MGrupo implements MCaixa {

	private static final long serialVersionUID = 1L;
	
	private MLabel mLabel = new MLabel();
	private MComboBox mComponente = new MComboBox();
	
	// alinhamento: LEFT = label à esquerda, RIGHT = label à direita, TOP = label acima, outro = label abaixo
	public MCaixaComboBox(String strLabel, int alinhamento) {
		super();
		// LEFT and RIGHT pass HORIZONTAL to setAlinhamento, and TOP and the rest pass VERTICAL. The
		// caption is added first for LEFT and TOP, and second for RIGHT and any other value.
		if (alinhamento == SwingConstants.LEFT) {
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
		mLabel.setText(strLabel);
	}
	
	/**
	 * Same layouts, but espacamento goes only to the first component added: the caption for LEFT
	 * and TOP, the combo otherwise.
	 */
	public MCaixaComboBox(String strLabel, int alinhamento, int espacamento) {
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
	
	@Override
	public void setPosicao(int x, int y) {
		setLocation(x, y);
	}
	
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// Index 0 is whichever component the constructor added first, so this spacing lands on the
		// same component as the constructor's espacamento.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Kept after both setTamanho calls so the group is sized from the new values.
		definirTamanhoGrupo();
	}

	@Override
	public void setHabilitado(boolean valor) {
		this.setEnabled(valor);
		this.mLabel.setHabilitado(valor);
		this.mComponente.setHabilitado(valor);
	}

	@Override
	public MLabel getMLabel() {
		return mLabel;
	}
	
	public MComboBox getMComponente() {
		return mComponente;
	}

}
