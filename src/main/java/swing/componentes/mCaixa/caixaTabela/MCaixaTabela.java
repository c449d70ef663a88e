package swing.componentes.mCaixa.caixaTabela;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.tabela.MTabela;
import swing.containers.grupo.MGrupo;

/**
 * A label paired with a table in one group. It uses the same alignment values as the color-selector
 * box.
 */
public class MCaixaTabela extends MGrupo implements MCaixa 
{
	private static final long serialVersionUID = 1L;

	private MLabel mLabel;
	private MTabela mComponente;
     
	/**
	 * Only LEFT right-aligns the label. LEFT and RIGHT use group alignment HORIZONTAL, and all
	 * others use VERTICAL. Values other than LEFT and TOP add the table first.
	 */
	public MCaixaTabela(String strLabel, int alinhamento)
	{
		mLabel = new MLabel();
		mComponente = new MTabela();
		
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
	 * Same layouts, but espacamento goes only to the first element added.
	 */
	public MCaixaTabela(String strLabel, int alinhamento, int espacamento)
	{
		mLabel = new MLabel();
		mComponente = new MTabela();
		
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
	
	@Override
	public void setPosicao(int x, int y) 
	{
		setLocation(x, y);
	}

	@Override
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel,	int larguraComponente, int alturaComponente, int espacamento) 
	{
		setLocation(x, y);
		// Index 0 is the label for LEFT and TOP, and the table otherwise.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		// Runs after both children are resized.
		definirTamanhoGrupo();
	}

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
	
	public MTabela getMComponente()
	{
		return mComponente;
	}	
}
