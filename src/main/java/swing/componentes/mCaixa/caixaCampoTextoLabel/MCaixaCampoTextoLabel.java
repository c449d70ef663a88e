/*
 * Builds a text-entry box with a leading caption, an MCampoTexto field and a second MLabel, all
 * held in one MGrupo behind the MCaixa operations. The alinhamento argument orders the caption and
 * field and sets the group direction. The second label is then appended after that pair in every
 * case, and both label texts are set last. setLimites positions the group, sets spacing on its
 * first entry, sizes the first label and the field, then recomputes the group size. setHabilitado
 * switches the group, the first label and the field.
 */
package swing.componentes.mCaixa.caixaCampoTextoLabel;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.campoTexto.MCampoTexto;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

/**
 * Classe que representa uma Caixa Campo Texto (MLabel + MCampoTexto + MLabel)
 */
public class MCaixaCampoTextoLabel extends MGrupo implements MCaixa {
	//---------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	//---------------------------------------------------------------------------------------------
	private MLabel mLabel;
	/**
	 * Built from the constructor's tipo and formato, which are passed through unchanged.
	 */
	private MCampoTexto mComponente;
	/**
	 * Second caption, assigned only in the constructors and always added last to the group.
	 */
	private MLabel mLabel2;
	//---------------------------------------------------------------------------------------------
	/*
	 * ----------------------------------------------
	 * |                   |     N1      |     N2   |
	 * ----------------------------------------------
	 * @alinhamento SwingConstants.LEFT 
	 * ---------------------------------------------------
	 * |     L  |     C     |              |      N2     |
	 * ---------------------------------------------------
	 * @alinhamento SwingConstants.RIGHT 
	 * ----------------------
	 * |     C  |      L    |
	 * ----------------------
	 * @alinhamento SwingConstants.TOP 
	 * ----------
	 * |   L    |
	 * ----------
	 * |   C    |
	 * ----------
	 * |        |
	 * |   N2   |
	 * ----------
	 * @alinhamento SwingConstants.BOTTOM 
	 * ----------
	 * |   C    |
	 * ----------
	 * |   L    |
	 * ----------
	 * |        |
	 * |   N2   |
	 * ----------
	 */ 

	//---------------------------------------------------------------------------------------------
	public MCaixaCampoTextoLabel(String strLabel,int alinhamento,int tipo,int formato,String strLabel2){
		// For example, alinhamento TOP gives a vertical group ordered mLabel, mComponente,
		// mLabel2. RIGHT gives a horizontal order of mComponente, mLabel, mLabel2.
		super();
		
		mLabel = new MLabel();
		mComponente = new MCampoTexto(tipo,formato);
		mLabel2 = new MLabel();
		
		if (alinhamento == SwingConstants.LEFT) {
			// The first caption is right-aligned only when it sits left of the field; every other
			// branch left-aligns it.
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			addComponente(mLabel);
			addComponente(mComponente);

		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			addComponente(mComponente);
			addComponente(mLabel);

		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mLabel);
			addComponente(mComponente);

		} else {
			// Any alinhamento other than LEFT, RIGHT or TOP lands here and puts the field before
			// the first caption in a vertical group.
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mComponente);
			addComponente(mLabel);
		}
		
		// Added outside the branches, so mLabel2 always trails the caption and field, whichever
		// way they were ordered.
		addComponente(mLabel2);

		mLabel.setText(strLabel);
		// Both texts are set after placement; strLabel2 goes to the second label as given.
		mLabel2.setText(strLabel2);
	}
	//---------------------------------------------------------------------------------------------
	/*
	 * Com espacamento
	 * ----------------------------------------------
	 * |                   |     N1      |     N2   |
	 * ----------------------------------------------
	 * @alinhamento SwingConstants.LEFT 
	 * ---------------------------------------------------
	 * |     L  |     C     |              |      N2     |
	 * ---------------------------------------------------
	 * @alinhamento SwingConstants.RIGHT 
	 * ----------------------
	 * |     C  |      L    |
	 * ----------------------
	 * @alinhamento SwingConstants.TOP 
	 * ----------
	 * |   L    |
	 * ----------
	 * |   C    |
	 * ----------
	 * |        |
	 * |   N2   |
	 * ----------
	 * @alinhamento SwingConstants.BOTTOM 
	 * ----------
	 * |   C    |
	 * ----------
	 * |   L    |
	 * ----------
	 * |        |
	 * |   N2   |
	 * ----------
	 */ 
	public MCaixaCampoTextoLabel(String strLabel,int alinhamento,int tipo,int formato,int espacamento,String strLabel2){
		super();
		
		mLabel = new MLabel();
		mComponente = new MCampoTexto(tipo,formato);
		mLabel2 = new MLabel();
		
		if (alinhamento == SwingConstants.LEFT) {
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			addComponente(mLabel,espacamento);
			// Unlike the other boxes, this constructor passes espacamento with both the first and
			// the second child. mLabel2 is then added without one.
			addComponente(mComponente,espacamento);

		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			addComponente(mComponente,espacamento);
			addComponente(mLabel,espacamento);

		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mLabel,espacamento);
			addComponente(mComponente,espacamento);

		} else {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mComponente,espacamento);
			addComponente(mLabel,espacamento);
		}
		
		addComponente(mLabel2);

		mLabel.setText(strLabel);
		mLabel2.setText(strLabel2);
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public MLabel getMLabel(){return mLabel;}	
	/**
	 * Gives callers direct access to the trailing label, which the MCaixa getter does not cover.
	 */
	public MLabel getMLabel2(){return mLabel2;}	
	public MCampoTexto getMComponente(){return mComponente;}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setPosicao(int x, int y) {
		// Moves the group only; no sizes or spacing change.
		setLocation(x, y);
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// Spacing is applied to index 0 of the inherited componentes list, whichever alignment was
		// used.
		componentes.get(0).setEspacamento(espacamento);
		
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		
		// Comes after the setTamanho calls so the group size uses the updated sizes of the first
		// label and the field.
		definirTamanhoGrupo();
	}
	//---------------------------------------------------------------------------------------------	
	@Override
	public void setHabilitado(boolean valor){
		// setEnabled on the container does not cascade to children, so the first label and the
		// field are each switched directly.
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}
	//---------------------------------------------------------------------------------------------
}
