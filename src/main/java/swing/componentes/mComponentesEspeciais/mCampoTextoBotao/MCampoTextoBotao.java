package swing.componentes.mComponentesEspeciais.mCampoTextoBotao;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import swing.componentes.mComponente.botaoImagem.MBotaoImagem;
import swing.componentes.mComponente.campoTexto.MCampoTexto;
import swing.componentes.mComponente.campoTexto.mascaras.MCampoTextoMascaraBase;
import swing.containers.grupo.MGrupo;

/**
 * Text field followed by an image button, laid out in a horizontal MGrupo.
 */
public class MCampoTextoBotao extends MGrupo {

	private static final long serialVersionUID = 1L;
	
	// objetos de acesso
	private MCampoTexto mCampoTexto = new MCampoTexto(MCampoTexto.TIPO_LIVRE);
	private MBotaoImagem botaoImagem;
	
	// construtor
	public MCampoTextoBotao(String stringMascara, MCampoTextoMascaraBase mascara, ImageIcon imagem, ImageIcon imagemSel, ImageIcon imagemPress){
		mCampoTexto.setMascaraTexto(stringMascara);
		mCampoTexto.setMascara(mascara);
		botaoImagem = new MBotaoImagem(imagem, imagemSel, imagemPress);
		
		setAlinhamento(SwingConstants.HORIZONTAL); // botao ao lado do campo de texto, define orientacao horizontal
		// This gap is stored on the text field's entry, the space between it and the button.
		int espacamentoGrupo = 5; // espaco entre o campo de texto e o botao
		addComponente(mCampoTexto, espacamentoGrupo); // adiciona o componente no painel interno no caso o campo de texto
		addComponente(botaoImagem);
	}
	
	// metodos
	public void setPosicao(int x, int y){
		setLocation(x, y);
	}
	
	public void setLimites(int x, int y, int largura, int altura, int espacamento){
		setLocation(x, y); 
		// Index 0 is the text field, added first in the constructor, so this changes the gap
		// before the button.
		componentes.get(0).setEspacamento(espacamento); 
		mCampoTexto.setTamanho(largura, altura); 
		// Must run after the resize so the group bounds include the field's new size.
		definirTamanhoGrupo();
	}
	
	public void setHabilitado(boolean valor){
		setEnabled(valor);
		mCampoTexto.setHabilitado(valor); // seta habilitado do campo de texto
		botaoImagem.setHabilitado(valor); // seta habilitado do botao imagem
	}
	
	public void setTamanho(int largura, int altura){
		mCampoTexto.setTamanho(largura, altura);
		definirTamanhoGrupo();
	}

	public MCampoTexto getMCampoTexto() {
		return mCampoTexto;
	}

	public MBotaoImagem getBotaoImagem() {
		return botaoImagem;
	}

}
