package swing.componentes.mCaixa.caixaSelecionaCor;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.selecionaCor.MSelecionaCor;
import swing.containers.grupo.MGrupo;

/**
 * A label paired with a color selector in one group. The alignment code sets which of the two is
 * added first and the group alignment.
 */
public class MCaixaSelecionaCor extends MGrupo implements MCaixa 
{
	private static final long serialVersionUID = 1L;

	private MLabel mLabel;
	private MSelecionaCor mComponente;
     
	/**
	 * Only code 2 right-aligns the label. Codes 2 and 4 use group alignment 0, and every other
	 * code uses 1. Any code other than 2, 4 or 1 adds the selector first and the label after it.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor();
		
		if(alinhamento==2)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(0);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else if(alinhamento==4)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(0);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		else if(alinhamento==1)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Same layouts as the two-argument constructor. Here espacamento goes only to whichever
	 * element is added first.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, int espacamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor();
		
		if(alinhamento==2)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(0);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else if(alinhamento==4)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(0);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		else if(alinhamento==1)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Same layouts as the two-argument constructor, with titulo passed to the color selector.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, String titulo)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor(titulo);
		
		if(alinhamento==2)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(0);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else if(alinhamento==4)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(0);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		else if(alinhamento==1)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mLabel);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mComponente);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	/**
	 * Combines titulo and espacamento. The spacing again goes only to the first element added.
	 */
	public MCaixaSelecionaCor(String strLabel, int alinhamento, String titulo, int espacamento)
	{
		mLabel = new MLabel();
		mComponente = new MSelecionaCor(titulo);
		
		if(alinhamento==2)
		{
			mLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			setAlinhamento(0);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
		}
		else if(alinhamento==4)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(0);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		else if(alinhamento==1)
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mLabel,espacamento);
			addComponente(mComponente);
		}
		else // rótulo abaixo do componente
		{
			mLabel.setHorizontalAlignment(SwingConstants.LEFT);
			setAlinhamento(1);
			addComponente(mComponente,espacamento);
			addComponente(mLabel);
		}
		mLabel.setText(strLabel);
	}
	
	@Override
	public void setPosicao(int x, int y) 
	{
		setLocation(x, y);
	}

	/**
	 * The sizes are applied to the label and selector directly, and the spacing to whichever of
	 * them was added first.
	 */
	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel,	int larguraComponente, int alturaComponente, int espacamento) 
	{
		setLocation(x, y);
		// Index 0 is the first element added. That is the label for codes 2 and 1, and the
		// selector for every other code.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Runs only after both children have their new sizes.
		definirTamanhoGrupo();
	}

	/**
	 * The group, the label and the selector always get the same state.
	 */
	@Override
	public void setHabilitado(boolean valor) 
	{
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
