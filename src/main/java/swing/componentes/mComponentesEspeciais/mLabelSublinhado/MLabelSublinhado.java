package swing.componentes.mComponentesEspeciais.mLabelSublinhado;

import java.awt.Color;

import javax.swing.SwingConstants;

import swing.componentes.mCaixa.MCaixa;
import swing.componentes.mComponente.label.MLabel;
import swing.componentes.mComponente.separator.MSeparator;
import swing.containers.grupo.MGrupo;

public class MLabelSublinhado extends MGrupo implements MCaixa {

	private static final long serialVersionUID = 1L;
	
	// objetos de acesso
	private MLabel mLabel = new MLabel(); // objeto label
	private MSeparator mComponente; // objeto separator
	
	// construtor
	public MLabelSublinhado(String strLabel, int alinhamento){
		mLabel.setAutoSize(true); // define para redimensionar de acordo com o conteudo
		// The text is set before the branches because the line's length is taken from the label's
		// width or height.
		mLabel.setText(strLabel);
		
		if (alinhamento == SwingConstants.LEFT){ // label e componente
			mComponente = new MSeparator(SwingConstants.VERTICAL);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel);
			addComponente(mComponente);
			// Sizing happens after the label is sized: 2 pixels wide and as tall as the label.
			mComponente.setSize(2, mLabel.getHeight());
			
		} else if (alinhamento == SwingConstants.RIGHT){
			mComponente = new MSeparator(SwingConstants.VERTICAL);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente);
			addComponente(mLabel);
			mComponente.setSize(2, mLabel.getHeight());

		} else if (alinhamento == SwingConstants.TOP){
			mComponente = new MSeparator(SwingConstants.HORIZONTAL);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel);
			addComponente(mComponente);
			// 2 pixels high and as wide as the label text.
			mComponente.setSize(mLabel.getWidth(), 2);
			
		} else {
			mComponente = new MSeparator(SwingConstants.HORIZONTAL);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente);
			addComponente(mLabel);
			mComponente.setSize(mLabel.getWidth(), 2);
		}
		// The line was laid out at its default size, so the group is laid out again with its own.
		definirTamanhoGrupo();
	}
	
	/**
	 * Same layouts as the first constructor, plus a line color and the gap between label and line.
	 */
	public MLabelSublinhado(String strLabel, int alinhamento, int espacamento, Color cor){
		mLabel.setAutoSize(true); // define para redimensionar de acordo com o conteudo
		mLabel.setText(strLabel);
		
		if (alinhamento == SwingConstants.LEFT){ // label e componente
			mComponente = new MSeparator(SwingConstants.VERTICAL);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
			mComponente.setSize(2, mLabel.getHeight());
			
		} else if (alinhamento == SwingConstants.RIGHT){
			mComponente = new MSeparator(SwingConstants.VERTICAL);
			setAlinhamento(SwingConstants.HORIZONTAL);
			addComponente(mComponente, espacamento);
			addComponente(mLabel);
			mComponente.setSize(2, mLabel.getHeight());

		} else if (alinhamento == SwingConstants.TOP){
			mComponente = new MSeparator(SwingConstants.HORIZONTAL);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mLabel, espacamento);
			addComponente(mComponente);
			mComponente.setSize(mLabel.getWidth(), 2);
			
		} else {
			mComponente = new MSeparator(SwingConstants.HORIZONTAL);
			setAlinhamento(SwingConstants.VERTICAL);
			addComponente(mComponente, espacamento);
			addComponente(mLabel);
			mComponente.setSize(mLabel.getWidth(), 2);
		}
		definirTamanhoGrupo();
		
		mComponente.setForeground(cor);
	}
	
	// metodos
	public void setPosicao(int x, int y){
		setLocation(x, y);
	}
	
	public void setLimites(int x, int y, int larguraLabel, int alturaLabel, int larguraComponente, int alturaComponente, int espacamento){
		setLocation(x, y);
		// Entry 0 is whichever part was added first: the label for alinhamento LEFT or TOP, the line
		// otherwise.
		componentes.get(0).setEspacamento(espacamento);
		mLabel.setTamanho(larguraLabel, alturaLabel);
		mComponente.setTamanho(larguraComponente, alturaComponente);
		definirTamanhoGrupo();
	}
	
	public void setHabilitado(boolean valor){
		setEnabled(valor);
		mLabel.setHabilitado(valor);
		mComponente.setHabilitado(valor);
	}

	public MLabel getMLabel() {
		return mLabel;
	}

	public MSeparator getComponente() {
		return mComponente;
	}
}
