/*
 * Builds a text-entry box that joins an MLabel caption and an MCampoTexto field in an MGrupo,
 * behind the MCaixa operations. The tipo and formato arguments pass straight to the field, and the
 * class republishes the field's type and format constants so callers can name those values through
 * the box. The alinhamento argument decides whether the group runs horizontally or vertically and
 * which child comes first. Once the box is built, setLimites places and sizes it, ending with a
 * group resize, and setHabilitado toggles the group together with both children.
 */
package swing.componentes.mCaixa.caixaCampoTexto;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.campoTexto.MCampoTexto;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

public class MCaixaCampoTexto extends MGrupo implements MCaixa {
	//---------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	//---------------------------------------------------------------------------------------------
	public static final int TIPO_LIVRE  = MCampoTexto.TIPO_LIVRE;
	public static final int TIPO_NUMERO_NATURAL = MCampoTexto.TIPO_NUMERO_NATURAL;
	public static final int TIPO_NUMERO_REAL    = MCampoTexto.TIPO_NUMERO_REAL;
	public static final int TIPO_LETRA     = MCampoTexto.TIPO_LETRA;
	//---------------------------------------------------------------------------------------------
	public static final int FORMATO_TEXTO_MAIUSCULO  = MCampoTexto.FORMATO_TEXTO_MAIUSCULO;
	public static final int FORMATO_TEXTO_PRIMEIRA_MAIUSCULO = MCampoTexto.FORMATO_TEXTO_PRIMEIRA_MAIUSCULO;
	public static final int FORMATO_TEXTO_LIVRE     = MCampoTexto.FORMATO_TEXTO_LIVRE;
	//---------------------------------------------------------------------------------------------
	private MLabel mLabel;
	/**
	 * Assigned only in the constructors, so getMComponente keeps returning the same field for the
	 * life of the box.
	 */
	private MCampoTexto mComponente;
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
	public MCaixaCampoTexto(String strLabel,int alinhamento,int tipo,int formato){
		super();
		
		mLabel = new MLabel();
		// The field is built from tipo and formato before any layout choice; the box itself never
		// checks either value.
		mComponente = new MCampoTexto(tipo,formato);
		
		if (alinhamento == SwingConstants.LEFT) {
			// With the caption on the left, its text is right-aligned so it ends beside the field.
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			addComponente(mLabel);
			addComponente(mComponente);

		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);

			// RIGHT reverses the add order: field first, caption second, in a horizontal group.
			addComponente(mComponente);
			addComponente(mLabel);

		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mLabel);
			addComponente(mComponente);

		} else {
			// The fallback branch covers BOTTOM and any other alinhamento value, such as
			// SwingConstants.CENTER, producing a vertical group with the field above the caption.
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);

			addComponente(mComponente);
			addComponente(mLabel);
		}

		// The caption is set after placement; strLabel goes to setText as given.
		mLabel.setText(strLabel);		
	}
	//---------------------------------------------------------------------------------------------
	/* Com espacamento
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
	public MCaixaCampoTexto(String strLabel,int alinhamento,int tipo,int formato,int espacamento){
		super();
		
		mLabel = new MLabel();
		// This constructor behaves like the four-argument one, except that espacamento is passed
		// only with the first child added in each branch.
		mComponente = new MCampoTexto(tipo,formato);
		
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
			
		} else {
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
	 * Exposes the concrete MCampoTexto so callers can use text-field methods without casting.
	 */
	public MCampoTexto getMComponente(){return mComponente;}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setPosicao(int x, int y) {
		// Repositions the group only; child sizes and spacing are left alone.
		setLocation(x, y);
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// Spacing is applied to index 0 of the inherited componentes list, regardless of the
		// alignment chosen at construction.
		componentes.get(0).setEspacamento(espacamento);
		
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		
		// Kept after both setTamanho calls so the group size reflects the sizes just set.
		definirTamanhoGrupo();
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setHabilitado(boolean valor){
		// Disabling the container alone would not disable its children in Swing, so label and
		// field are switched individually.
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}
	//---------------------------------------------------------------------------------------------
}
