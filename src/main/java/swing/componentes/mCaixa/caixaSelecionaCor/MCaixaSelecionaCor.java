/*
 * Builds a label and a color selector as one group that is placed, sized and enabled as a unit.
 * Each constructor creates both children, picks the add order and the group direction from the
 * alignment value, and sets the label text last. setLimites then moves the group, sets the spacing
 * of the first-added child, sizes both children and calls definirTamanhoGrupo. setHabilitado
 * passes the enabled state to the group and to both children.
 */
package swing.componentes.mCaixa.caixaSelecionaCor;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.selecionaCor.MSelecionaCor;
import swing.containers.grupo.MGrupo;

/**
 * A label paired with a color selector in one group. The alignment value sets which of the two is
 * added first and the group alignment.
 */
public class MCaixaSelecionaCor extends MGrupo implements MCaixa 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Assigned only in the constructors; getMLabel returns this same instance, so changes made
	 * through it show in this box.
	 */
	private MLabel mLabel;
	/**
	 * Assigned only in the constructors, either with or without a title; getMComponente returns
	 * this same instance.
	 */
	private MSelecionaCor mComponente;
     
	/**
	 * Only LEFT right-aligns the label. LEFT and RIGHT use group alignment HORIZONTAL, and every
	 * other value uses VERTICAL. Any value other than LEFT, RIGHT or TOP adds the selector first
	 * and the label after it.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor();
		
		if(alinhamento==SwingConstants.LEFT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else if(alinhamento==SwingConstants.RIGHT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		else if(alinhamento==SwingConstants.TOP)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		// Set after the children are added, so the text is the same whichever order the branch
		// used.
		mLabel.setText(strLabel);
	}
	
	/**
	 * Same layout rules as the two-argument constructor, but espacamento goes only with the
	 * first-added child, which is the element setLimites later reaches at index 0. For example,
	 * RIGHT with 5 adds the selector with spacing 5 and then adds the label with no spacing
	 * argument.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, int espacamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor();
		
		if(alinhamento==SwingConstants.LEFT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else if(alinhamento==SwingConstants.RIGHT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		else if(alinhamento==SwingConstants.TOP)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Same branches as the two-argument constructor; the only difference is that titulo is passed
	 * when the selector is built.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, String titulo)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor(titulo);
		
		if(alinhamento==SwingConstants.LEFT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else if(alinhamento==SwingConstants.RIGHT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		else if(alinhamento==SwingConstants.TOP)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Combines the two variants above: the selector is built with titulo, and espacamento goes
	 * with whichever child the alignment adds first.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, String titulo, int espacamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor(titulo);
		
		if(alinhamento==SwingConstants.LEFT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
		}
		else if(alinhamento==SwingConstants.RIGHT)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		else if(alinhamento==SwingConstants.TOP)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	@Override
	public void setPosicao(int x, int y) 
	{
		// Moves the group only; neither child is resized, unlike setLimites.
		setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel,	int larguraComponente, int alturaComponente, int espacamento) 
	{
		setLocation(x, y);
		// Index 0 is the first element added. That is the label for LEFT and TOP, and the
		// selector for every other value.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Called last, after the spacing and both sizes are set, so any group size it derives uses
		// the new values.
		definirTamanhoGrupo();
	}

	@Override
	public void setHabilitado(boolean valor) 
	{
		// Changes the group itself as well as each child, so the label and the selector never
		// differ from the group in state.
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}

	@Override
	public MLabel getMLabel() 
	{
		return mLabel;
	}
	
	public MSelecionaCor getMComponente()
	{
		return mComponente;
	}	
}
