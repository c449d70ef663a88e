/*
 * Builds a password-entry box that pairs an MLabel caption with an MCampoSenha field inside an
 * MGrupo and exposes both through the MCaixa operations. Each constructor creates the two
 * children, lets the alinhamento argument choose the group direction and the order in which they
 * are added, and sets the caption text last. Later, setLimites positions the group, assigns
 * spacing to its first entry, sizes both children and then has the group recompute its own size.
 * setHabilitado switches the group and both children together.
 */
package swing.componentes.mCaixa.caixaCampoSenha;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.campoSenha.MCampoSenha;
import swing.componentes.mComponente.label.MLabel;
import swing.containers.grupo.MGrupo;

/**
 * Classe que representa uma Caixa Campo de Senha (MLabel + MCampoSenha).
 */
public class MCaixaCampoSenha extends MGrupo implements MCaixa {
	//---------------------------------------------------------------------------------------------
	private static final long serialVersionUID = 1L;
	//---------------------------------------------------------------------------------------------
	private MLabel mLabel;
	/**
	 * Assigned only in the constructors, so getMComponente keeps returning the same field for the
	 * life of the box.
	 */
	private MCampoSenha mComponente;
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
	public MCaixaCampoSenha(String strLabel,int alinhamento){
		// The alinhamento value picks one of four layouts. Any value other than LEFT, RIGHT or
		// TOP, for example SwingConstants.CENTER, falls into the last branch: a vertical group
		// with the field above the label.
		super();
		
		mLabel = new MLabel();
		mComponente = new MCampoSenha();
		
		if (alinhamento == SwingConstants.LEFT) {
			// When the caption sits left of the field, its text is right-aligned so it ends next
			// to the field.
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			addComponente(mLabel);
			addComponente(mComponente);
			
		} else if (alinhamento == SwingConstants.RIGHT) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			
			// For RIGHT the field is added before the label, so the caption comes after the field
			// in the horizontal group.
			addComponente(mComponente);
			addComponente(mLabel);
			
		} else if (alinhamento == SwingConstants.TOP) {
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mLabel);
			addComponente(mComponente);
			
		} else {//Por padrão o MLabel vem em baixo (SwingConstants.BOTTOM)
			// The label text stays left-aligned in both vertical layouts, so caption and field
			// share a left edge.
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			
			addComponente(mComponente);
			addComponente(mLabel);
		}
		
		// The caption text is set only after the children are placed, and strLabel is handed to
		// setText unchanged.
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
	public MCaixaCampoSenha(String strLabel,int alinhamento,int espacamento){
		// The layouts match the two-argument constructor. The only difference is that espacamento
		// travels with whichever child is added first; the second child is added without a spacing
		// value.
		super();
		
		mLabel = new MLabel();
		mComponente = new MCampoSenha();
		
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
	 * Returns the concrete MCampoSenha type, so callers reach password-field methods without a
	 * cast.
	 */
	public MCampoSenha getMComponente(){return mComponente;}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setPosicao(int x, int y) {
		// Only moves the group; sizes and spacing stay as they were, unlike setLimites.
		setLocation(x, y);
	}
	//---------------------------------------------------------------------------------------------
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento) {
		setLocation(x, y);
		// The spacing goes to index 0 of the inherited componentes list, whatever alignment was
		// chosen at construction.
		componentes.get(0).setEspacamento(espacamento);
		
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		
		// Runs after both setTamanho calls so the group size is worked out from the new child
		// sizes.
		definirTamanhoGrupo();
	}
	//---------------------------------------------------------------------------------------------	
	@Override
	public void setHabilitado(boolean valor){
		// setEnabled on a Swing container does not reach its children, so each child is switched
		// through its own setHabilitado too.
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}
	//---------------------------------------------------------------------------------------------
}
