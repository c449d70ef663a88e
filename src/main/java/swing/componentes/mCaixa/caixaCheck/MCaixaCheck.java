/*
 * Builds a check-box entry that pairs an MLabel caption with an MCheck inside an MGrupo and
 * implements the MCaixa operations on that pair. The constructors create both children, use
 * alinhamento to choose a horizontal or vertical group and the add order, and set the caption text
 * last. setLimites moves the group, sets spacing on its first entry, sizes both children and ends
 * by recomputing the group size. setHabilitado toggles the group and both children at once.
 */
package swing.componentes.mCaixa.caixaCheck;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.check.MCheck;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

/**
 * Classe que representa uma Caixa Check Box (MLabel + MCheck).
 */
public class MCaixaCheck extends MGrupo implements MCaixa {
	//---------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	//---------------------------------------------------------------------------------------------
	private MLabel mLabel;
	/**
	 * Assigned only in the constructors, so getMComponente always returns the same check box for a
	 * given instance.
	 */
	private MCheck mComponente;
	//---------------------------------------------------------------------------------------------
	/*
	 * ------------------------------------
	 * |                   |     N        |
	 * ------------------------------------
	 * @alinhamento SwingConstants.LEFT 
	 * ----------------------
	 * |     L  |     C     |
	 * ----------------------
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
	 * @alinhamento SwingConstants.BOTTOM 
	 * ----------
	 * |   C    |
	 * ----------
	 * |   L    |
	 * ----------
	 */  
	//---------------------------------------------------------------------------------------------
	public MCaixaCheck(String strLabel,int alinhamento){
		// The branch order is LEFT, RIGHT, TOP, then a fallback. An unexpected value such as
		// SwingConstants.CENTER therefore gets the BOTTOM layout, with the check box above the
		// caption.
		super();
		
		mLabel = new MLabel();
		mComponente = new MCheck();
		
		if (alinhamento == SwingConstants.LEFT) {
			// The caption is right-aligned only when it sits left of the check box, so it ends
			// next to it.
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			addComponente(mLabel);
			addComponente(mComponente);
			
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			// For RIGHT the check box is added first and the caption follows it horizontally.
			addComponente(mComponente);
			addComponente(mLabel);
			
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mLabel);
			addComponente(mComponente);
			
		} else {//Por padrão o MLabel vem em baixo (SwingConstants.BOTTOM)
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mComponente);
			addComponente(mLabel);
		}
		
		// The caption text is applied after both children are placed; strLabel passes unchanged to
		// setText.
		mLabel.setText(strLabel);
	}
	//---------------------------------------------------------------------------------------------
	/*
	 * Com espacamento
	 * ------------------------------------
	 * |                   |     N        |
	 * ------------------------------------
	 * @alinhamento SwingConstants.LEFT 
	 * ----------------------
	 * |     L  |     C     |
	 * ----------------------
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
	 * @alinhamento SwingConstants.BOTTOM 
	 * ----------
	 * |   C    |
	 * ----------
	 * |   L    |
	 * ----------
	 */  
	public MCaixaCheck(String strLabel,int alinhamento,int espacamento){
		// Same four layouts as the two-argument constructor. espacamento is passed only with the
		// child added first, and the second child gets none.
		super();
		
		mLabel = new MLabel();
		mComponente = new MCheck();
		
		if (alinhamento == SwingConstants.LEFT) {
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
			
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
			
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
			
		} else {//Por padrão o MLabel vem em baixo (SwingConstants.BOTTOM)
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		
		mLabel.setText(strLabel);		
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public MLabel getMLabel(){return mLabel;}	
	/**
	 * Returns the concrete MCheck so callers reach check-box methods without a cast.
	 */
	public MCheck getMComponente(){return mComponente;}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setPosicao(int x, int y) {
		// Repositions without touching sizes or spacing, unlike setLimites.
		setLocation(x, y);
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// The spacing goes to index 0 of the inherited componentes list, independent of the
		// alignment chosen earlier.
		componentes.get(0).setEspacamento(espacamento);
		
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		
		// Placed after sizing both children so the group size is derived from their new
		// dimensions.
		definirTamanhoGrupo();
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setHabilitado(boolean valor){
		// Because Swing's setEnabled does not propagate to child components, caption and check box
		// are each switched explicitly.
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}
	//---------------------------------------------------------------------------------------------
}
